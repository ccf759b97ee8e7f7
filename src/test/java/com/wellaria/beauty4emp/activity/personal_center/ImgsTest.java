/*
 * Checks the photo tab of the personal centre: its two seeded images and intro are shown, a photo
 * picked from the gallery is uploaded, and the grid grows to three. The uploaded entry must be the
 * backend's E001 image row under employee/image/, listed first, and the object store must hold
 * exactly the picked file's bytes.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.bean.EmployeeImg;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.jpeg;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.openCentre;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.pickFromGallery;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.stored;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ImgsTest extends AppTest {

    @Test
    public void pickedPhotoUploadedAndListed() throws Exception {
        PersonalCenterActivity centre = openCentre(login());
        View imgs = tab(centre, 3, PCImgsFragment.class);
        AdapterView<?> grid = imgs.findViewById(R.id.gv_imgs);
        // The grid fills after a reply, so its count is polled until the two seeded images show.
        waitUntil(() -> grid.getCount() == 2);
        assertEquals("从业十年，擅长短发造型与烫染设计。", ((android.widget.TextView) imgs.findViewById(R.id.tv_intro)).getText().toString());

        File photo = jpeg(Color.MAGENTA);
        imgs.findViewById(R.id.fab_add).performClick();
        pickFromGallery(photo);
        // A count of three means the upload finished and the list was fetched again.
        waitUntil(() -> grid.getCount() == 3);

        String url = null;
        for (JsonElement e : backend().state().getAsJsonArray("employeeImgs")) {
            JsonObject img = e.getAsJsonObject();
            // Only E001's rows whose URL contains employee/image/ are matched; if several match,
            // the last one wins.
            if (img.get("employeeId").getAsString().equals("E001") && img.get("employeeImg").getAsString().contains("employee/image/")) {
                url = img.get("employeeImg").getAsString();
            }
        }
        // The new image is listed first in the grid.
        assertEquals(url, ((EmployeeImg) grid.getItemAtPosition(0)).getEmployeeImg());
        // The stored bytes must equal the JPEG file exactly, so the upload did not re-encode it.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), stored(url));
    }
}
