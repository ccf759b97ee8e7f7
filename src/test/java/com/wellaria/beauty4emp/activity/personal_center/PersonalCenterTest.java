package com.wellaria.beauty4emp.activity.personal_center;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.finalteam.galleryfinal.PhotoActivity;
import stubs.host.HostApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonalCenterTest extends AppTest {

    /** The centre, opened from the home screen's avatar of a fresh login. */
    static PersonalCenterActivity openCentre(MainActivity main) {
        click(main, R.id.layout_left_btns);
        return waitForNext(main, PersonalCenterActivity.class);
    }

    /** The view of the centre's tab at index, once the user has tapped that tab. */
    static View tab(PersonalCenterActivity centre, int index, Class<? extends Fragment> type) {
        ((TabLayout) centre.findViewById(R.id.tab_layout)).getTabAt(index).select();
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    /** What the object store holds at a public URL that the app got from an upload. */
    public static byte[] stored(String url) {
        return HostApplication.oss.get(Uri.parse(url).getPath().substring(1));
    }

    /** A small real JPEG of one colour in a temp file. */
    public static File jpeg(int color) throws IOException {
        File file = File.createTempFile("photo", ".jpg");
        file.deleteOnExit();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** In the open picker dialog the user chooses the gallery and picks the file there. */
    public static void pickFromGallery(File photo) {
        ((AlertDialog) dialog()).getListView().performItemClick(null, 1, 1);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());
        PhotoActivity photoActivity = Robolectric.buildActivity(PhotoActivity.class, open).setup().get();
        Intent picker = shadowOf(photoActivity).getNextStartedActivity();
        shadowOf(photoActivity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    @Test
    public void headerAndEvaluationsWithFilterAndNextPage() {
        PersonalCenterActivity centre = openCentre(login());
        assertEquals("林雅", text(centre, R.id.tv_name));
        assertEquals("高级发型师", text(centre, R.id.tv_title));
        assertTrue(text(centre, R.id.tv_price).endsWith("128"));
        assertTrue(text(centre, R.id.tv_pop).endsWith("36"));

        View evaluates = tab(centre, 0, PCEvaluatesFragment.class);
        ListView list = evaluates.findViewById(R.id.lv_evaluates);
        waitUntil(() -> list.getAdapter().getCount() == 10 && shown(evaluates).contains("差评 2"));
        String seen = shown(evaluates);
        assertTrue(seen, seen.contains("全部 12") && seen.contains("有图 4") && seen.contains("态度好"));

        // Scrolling to the end loads the second and last page.
        list.setSelection(9);
        waitUntil(() -> list.getAdapter().getCount() == 12);

        evaluates.findViewById(R.id.rb_negative).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 2);
        waitUntil(() -> shown(list).contains("迟到了二十分钟。") && shown(list).contains("颜色和想要的有差距。"));
    }

    /** The controller text of a row's image view: it names the URI the view shows. */
    private static String image(View row, int id) {
        return String.valueOf(((SimpleDraweeView) row.findViewById(id)).getController());
    }

    @Test
    public void eachRowShowsItsOwnAvatarAndImagesWithAHeight() {
        String head = "http://127.0.0.1:" + backend().getPort() + "/img/employee.png";
        for (JsonElement e : backend().state().getAsJsonArray("evaluations")) {
            if ("VIP001".equals(e.getAsJsonObject().get("vipId").getAsString())) {
                e.getAsJsonObject().addProperty("commentPersonHead", head);
            }
        }
        View evaluates = tab(openCentre(login()), 0, PCEvaluatesFragment.class);
        ListView list = evaluates.findViewById(R.id.lv_evaluates);
        waitUntil(() -> list.getAdapter().getCount() == 10 && list.getChildCount() > 0);
        // The newest evaluation is VIP001's, with two images.
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_img1).getHeight() > 0);
        assertTrue(image(list.getChildAt(0), R.id.iv_avatar).contains(head));

        // Its row is reused for VIP004's evaluation, which has one image and no avatar.
        evaluates.findViewById(R.id.rb_negative).performClick();
        waitUntil(() -> list.getAdapter().getCount() == 2 && shown(list.getChildAt(0)).contains("颜色和想要的有差距。"));
        assertFalse(image(list.getChildAt(0), R.id.iv_avatar).contains(head));
        assertFalse(image(list.getChildAt(0), R.id.iv_img2).contains("evaluation.png"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        View evaluates = tab(openCentre(login()), 0, PCEvaluatesFragment.class);
        ListView list = evaluates.findViewById(R.id.lv_evaluates);
        waitUntil(() -> list.getAdapter().getCount() == 10);
        // A table the backend cannot read makes it answer the next page with an error.
        JsonElement evaluations = backend().state().get("evaluations");
        JsonArray unreadable = new JsonArray();
        unreadable.add(0);
        synchronized (backend()) {
            backend().state().add("evaluations", unreadable);
        }
        list.setSelection(9);
        waitUntil(() -> String.valueOf(toast()).startsWith("服务器错误"));
        synchronized (backend()) {
            backend().state().add("evaluations", evaluations);
        }
        list.setSelection(9);
        waitUntil(() -> list.getAdapter().getCount() == 12);
    }
}
