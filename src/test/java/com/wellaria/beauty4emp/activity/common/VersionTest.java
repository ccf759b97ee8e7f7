/*
 * Makes the backend report a newer app version, then checks the prompt the main screen shows after
 * login. The prompt is a dialog that cannot be cancelled. Accepting it hands exactly one request
 * to the system download manager. That request uses the version's URL and saves the file as
 * beauty4emp.apk. The backend's version record is edited before login, so the version check made
 * after login already sees the change.
 */
package com.wellaria.beauty4emp.activity.common;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.google.gson.JsonObject;
import com.wellaria.beauty4emp.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VersionTest extends AppTest {

    @Test
    public void aNewerVersionAsksForTheUpdateAndDownloadsIt() {
        // Edits the first entry of the backend's "versions" array in place; number 18, the text
        // and the URL are what the dialog and the download must show.
        JsonObject version = backend().state().getAsJsonArray("versions").get(0).getAsJsonObject();
        version.addProperty("version", 18);
        version.addProperty("longDesc", "修复开单问题");
        version.addProperty("url", "http://127.0.0.1:9/download/beauty4emp-18.apk");

        MainActivity main = login();
        // The update prompt comes only after the asynchronous version check, so the test waits
        // until the latest dialog is a support AlertDialog.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = dialog();
        // On failure, the assertion message is the dialog's shown text.
        assertTrue(shown(dialog), shown(dialog).contains("修复开单问题"));
        // A non-cancelable dialog forces the user to choose a button.
        assertFalse(shadowOf(dialog).isCancelable());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        ShadowDownloadManager downloads = shadowOf((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE));
        // The download is queued asynchronously after the click, so the test polls the shadow's
        // request count.
        waitUntil(() -> downloads.getRequestCount() == 1);
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals("http://127.0.0.1:9/download/beauty4emp-18.apk", shadowOf(request).getUri().toString());
        // Only the last path segment of the destination is compared, not its directory.
        assertEquals("beauty4emp.apk", shadowOf(request).getDestination().getLastPathSegment());
    }
}
