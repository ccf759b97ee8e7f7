/*
 * Tests the profile editing screen, reached from the home avatar through the personal centre. The
 * screen loads the employee's nick and price. On tv_right it sends nick, sex, price, introduction
 * and a picked avatar to the backend. Results are read from the backend's E001 record, and avatar
 * bytes are compared with the backend's stored copy using PersonalCenterTest's jpeg,
 * pickFromGallery and stored helpers. Other tests check that an empty nick, a non-integer price
 * and an empty introduction are refused. They also check that a large picked photo is stored
 * smaller while the picked file stays unchanged.
 */
package com.wellaria.beauty4emp.activity.modify;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.activity.common.MainActivity;
import com.wellaria.beauty4emp.activity.personal_center.PersonalCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;

import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.jpeg;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.pickFromGallery;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.stored;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ModifyInfosTest extends AppTest {

    /**
     * Looks E001 up again on each call, so polling lambdas see the backend's latest record.
     */
    private static JsonObject employee() {
        for (com.google.gson.JsonElement e : backend().state().getAsJsonArray("employees")) {
            if (e.getAsJsonObject().get("id").getAsString().equals("E001")) return e.getAsJsonObject();
        }
        throw new AssertionError("no E001");
    }

    /**
     * Depth-first search through a view tree; returns the first ListView found, or null when there
     * is none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void profileSavedAndShownOnHomeAndCentre() throws Exception {
        MainActivity main = login();
        click(main, R.id.layout_left_btns);
        PersonalCenterActivity centre = waitForNext(main, PersonalCenterActivity.class);
        click(centre, R.id.layout_employee);
        ModifyInfosActivity modify = next(centre, ModifyInfosActivity.class);
        assertEquals("林雅", text(modify, R.id.input_nick));
        assertEquals("128", text(modify, R.id.input_price));

        // A small solid-colour JPEG used as the picked avatar.
        File avatar = jpeg(Color.CYAN);
        tap(modify, R.id.layout_avatar);
        pickFromGallery(avatar);
        setText(modify, R.id.input_nick, "雅雅");
        tap(modify, R.id.layout_sex);
        // The sex choices appear as a ListView under the screen's window; the first one found is
        // used.
        ListView sexes = listIn(modify.getWindow().getDecorView());
        for (int i = 0; i < sexes.getCount(); i++) {
            // Clicks each item equal to "男", passing no row view and the position as the id.
            if ("男".equals(sexes.getItemAtPosition(i))) sexes.performItemClick(null, i, i);
        }
        assertEquals("男", text(modify, R.id.tv_sex));
        setText(modify, R.id.input_price, "150");
        setText(modify, R.id.input_intro, "专注日系短发。");
        click(modify, R.id.tv_right);

        // The save is asynchronous; the nick changing in the backend marks it done before the
        // other fields are read.
        waitUntil(() -> employee().get("nickName").getAsString().equals("雅雅"));
        JsonObject emp = employee();
        // The chosen "男" is stored as "M".
        assertEquals("M", emp.get("sex").getAsString());
        assertEquals(150, emp.get("price").getAsInt());
        assertEquals("专注日系短发。", emp.get("introduction").getAsString());
        String photo = emp.get("photo").getAsString();
        assertTrue(photo, photo.contains("employee/photo/"));
        // A small avatar is stored byte for byte as picked.
        assertArrayEquals(Files.readAllBytes(avatar.toPath()), stored(photo));

        // The personal centre shows the new nick once the save returns to it.
        waitUntil(() -> text(centre, R.id.tv_name).equals("雅雅"));
        // The home avatar is the first child of layout_left_btns; its controller's text names the
        // image URL it loads.
        SimpleDraweeView homeAvatar = (SimpleDraweeView) ((ViewGroup) main.findViewById(R.id.layout_left_btns)).getChildAt(0);
        assertTrue(String.valueOf(homeAvatar.getController()).contains(photo));
    }

    @Test
    public void emptyNickBadPriceAndEmptyIntroAreRefused() {
        login();
        // Builds the screen directly after login, without going through home and the centre.
        ModifyInfosActivity modify = Robolectric.buildActivity(ModifyInfosActivity.class).setup().get();
        setText(modify, R.id.input_nick, "");
        click(modify, R.id.tv_right);
        // Each refusal shows its toast at once, without a request, so the next check follows
        // straight away.
        assertEquals("请输入昵称", toast());

        setText(modify, R.id.input_nick, "雅雅");
        // "12.5" is refused because the price must be a whole number.
        setText(modify, R.id.input_price, "12.5");
        click(modify, R.id.tv_right);
        assertEquals("请输入整数价格", toast());

        setText(modify, R.id.input_price, "150");
        setText(modify, R.id.input_intro, "");
        click(modify, R.id.tv_right);
        assertEquals("请输入个人简介", toast());
    }

    @Test
    public void aLargeAvatarIsSentCompressedAndThePickedPhotoKept() throws Exception {
        login();
        ModifyInfosActivity modify = Robolectric.buildActivity(ModifyInfosActivity.class).setup().get();
        // A photo of 800 x 800 random pixels: well over 500 KB as a JPEG.
        Bitmap bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[800 * 800];
        Random random = new Random(1);
        // Setting the top byte makes every pixel fully opaque; the fixed seed 1 makes the image
        // the same on each run.
        for (int i = 0; i < pixels.length; i++) pixels[i] = random.nextInt() | 0xff000000;
        bitmap.setPixels(pixels, 0, 800, 0, 0, 800, 800);
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Quality 100 keeps the random image large, about 800 x 800 pixels of noise.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        byte[] picked = Files.readAllBytes(photo.toPath());
        // 500 * 1024 = 512000 bytes is the size the picked photo must exceed.
        assertTrue(picked.length > 500 * 1024);

        tap(modify, R.id.layout_avatar);
        pickFromGallery(photo);
        // Picking must not rewrite the picked file; its bytes stay the same.
        assertArrayEquals(picked, Files.readAllBytes(photo.toPath()));
        click(modify, R.id.tv_right);
        waitUntil(() -> employee().get("photo").getAsString().contains("employee/photo/"));
        // The backend's stored copy is smaller than the picked file, so the photo was compressed
        // before sending.
        assertTrue(stored(employee().get("photo").getAsString()).length < picked.length);
    }
}
