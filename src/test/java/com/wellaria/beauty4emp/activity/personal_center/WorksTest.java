/*
 * Tests of the personal centre's works tab. The first opens a seeded work, adds a comment, replies
 * to a customer's comment and deletes the work, checking each step against the backend's rows. The
 * second taps upload with each required choice still missing and checks that the app asks for
 * photos, intro, category and tags in that order. Then it uploads and checks the stored work, its
 * category, its single label and the bytes of the four photos. rows and comment read the backend's
 * tables fresh on every call, so they can be polled.
 */
package com.wellaria.beauty4emp.activity.personal_center;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;
import com.wellaria.beauty4emp.R;
import com.wellaria.beauty4emp.network.bean.Comment;
import com.wellaria.beauty4emp.network.bean.EmployeeWorks;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.jpeg;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.openCentre;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.pickFromGallery;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.stored;
import static com.wellaria.beauty4emp.activity.personal_center.PersonalCenterTest.tab;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorksTest extends AppTest {

    private static List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        // The list is new, but its elements are the backend's own row objects.
        for (JsonElement e : backend().state().getAsJsonArray(table)) rows.add(e.getAsJsonObject());
        return rows;
    }

    private static JsonObject comment(String content) {
        for (JsonObject c : rows("comments")) {
            if (content.equals(c.get("commentContent").getAsString())) return c;
        }
        // A null result means the comment has not been written yet; the callers poll for it.
        return null;
    }

    @Test
    public void workDetailCommentReplyAndDelete() {
        PersonalCenterActivity centre = openCentre(login());
        View works = tab(centre, 1, PCWorksFragment.class);
        AdapterView<?> grid = works.findViewById(R.id.gv_works);
        waitUntil(() -> grid.getCount() == 2);
        // The grid's order is not assumed: W01's index is taken from whichever of the two items
        // has that id.
        int w01 = ((EmployeeWorks) grid.getItemAtPosition(0)).getThisId().equals("W01") ? 0 : 1;
        // W01 holds four photos: photo to photo3.
        View cell = grid.getAdapter().getView(w01, null, (ViewGroup) grid);
        assertEquals("4", ((android.widget.TextView) cell.findViewById(R.id.tv_photo_count)).getText().toString());
        grid.performItemClick(null, w01, w01);
        PCWorksInfoActivity info = next(centre, PCWorksInfoActivity.class);

        ListView comments = info.findViewById(R.id.lv_comments);
        waitUntil(() -> comments.getCount() == 2 && text(info, R.id.tv_tags).contains("学生"));
        assertEquals("夏日清爽短发，适合学生。", text(info, R.id.tv_long_desc));
        assertTrue(text(info, R.id.tv_tags).contains("清新"));

        tap(info, R.id.btn_comment);
        // An empty comment is refused with a toast before anything is sent.
        assertEquals("请输入评论内容", toast());

        setText(info, R.id.input_comment, "发色很正");
        tap(info, R.id.btn_comment);
        // Both the backend row and the third list entry are waited for, because the list reloads
        // after the post.
        waitUntil(() -> comment("发色很正") != null && comments.getCount() == 3);
        assertEquals("WORKS", comment("发色很正").get("objectType").getAsString());
        assertEquals("W01", comment("发色很正").get("objectId").getAsString());

        // A reply to the customer's comment.
        for (int i = 0; i < comments.getCount(); i++) {
            // Clicking CM01 makes it the reply target for the next comment.
            if ("CM01".equals(((Comment) comments.getItemAtPosition(i)).getThisId())) comments.performItemClick(null, i, i);
        }
        setText(info, R.id.input_comment, "谢谢");
        tap(info, R.id.btn_comment);
        waitUntil(() -> comment("谢谢") != null && comments.getCount() == 4);
        // The reply is stored with replyCommentId set to CM01.
        assertEquals("CM01", comment("谢谢").get("replyCommentId").getAsString());
        waitUntil(() -> shown(comments).contains("回复张敏：谢谢"));

        click(info, R.id.tv_right);
        ((android.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(info::isFinishing);
        // Once the screen finishes, no row in the works table has id W01.
        for (JsonObject w : rows("works")) assertTrue(!"W01".equals(w.get("id").getAsString()));
    }

    @Test
    public void uploadWorkAskingForEachMissingChoiceInOrder() throws Exception {
        PersonalCenterActivity centre = openCentre(login());
        View works = tab(centre, 1, PCWorksFragment.class);
        works.findViewById(R.id.fab_add).performClick();
        Intent intent = shadowOf(centre).getNextStartedActivity();
        ActivityController<PCWorksUploadActivity> controller = Robolectric.buildActivity(PCWorksUploadActivity.class, intent).setup();
        PCWorksUploadActivity upload = controller.get();

        // Each tap on the toolbar's submit checks the next missing choice in turn, the four photos
        // first.
        click(upload, R.id.tv_right);
        assertEquals("请选择4张作品图片", toast());

        AdapterView<?> slots = upload.findViewById(R.id.gv_works);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        File[] photos = new File[4];
        for (int i = 0; i < 4; i++) {
            photos[i] = jpeg(colors[i]);
            slots.performItemClick(null, i, i);
            // Pausing around each pick mirrors the upload screen going to the background while the
            // picker runs.
            controller.pause();
            pickFromGallery(photos[i]);
            controller.resume();
        }
        click(upload, R.id.tv_right);
        assertEquals("请输入作品介绍", toast());

        setText(upload, R.id.input_intro, "层次短发");
        click(upload, R.id.tv_right);
        assertEquals("请选择作品分类", toast());

        ((ViewGroup) upload.findViewById(R.id.tagflow_categories)).getChildAt(1).performClick();
        click(upload, R.id.tv_right);
        assertEquals("请选择作品标签", toast());

        ListView kinds = upload.findViewById(R.id.lv_tags);
        waitUntil(() -> kinds.getChildCount() > 0);
        // 风格 is a single-choice kind: 复古 takes the place of 清新.
        ViewGroup style = kinds.getChildAt(0).findViewById(R.id.tagflow_tags);
        // Tapping 清新 then 复古 in the single-choice style kind leaves only 复古, stored as L02.
        style.getChildAt(0).performClick();
        style.getChildAt(1).performClick();
        click(upload, R.id.tv_right);

        waitUntil(upload::isFinishing);
        JsonObject work = null;
        for (JsonObject w : rows("works")) {
            if ("层次短发".equals(w.get("longDesc").getAsString())) work = w;
        }
        assertEquals("E001", work.get("employeeId").getAsString());
        assertEquals("C08", work.get("workCategoryId").getAsString());
        assertEquals(1, work.getAsJsonArray("labels").size());
        JsonObject label = work.getAsJsonArray("labels").get(0).getAsJsonObject();
        assertEquals("L02", label.get("labelId").getAsString());
        // Slot i is stored under keys[i], and each URL's stored bytes must match the file picked
        // for that slot.
        String[] keys = {"photo", "photo1", "photo2", "photo3"};
        for (int i = 0; i < 4; i++) {
            String url = work.get(keys[i]).getAsString();
            assertArrayEquals(url, Files.readAllBytes(photos[i].toPath()), stored(url));
        }
    }
}
