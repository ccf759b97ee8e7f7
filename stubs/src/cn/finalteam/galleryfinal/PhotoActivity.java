// Stand-in for the GalleryFinal library (cn.finalteam.galleryfinal), which no registry serves here:
// a transparent activity that starts the system camera or picker, turns what comes back into a file
// and hands it to GalleryFinal's callback. Manifest: <activity android:name="cn.finalteam.galleryfinal.PhotoActivity"
// android:theme="@android:style/Theme.Translucent.NoTitleBar" />
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PhotoActivity extends Activity {

    static final String EXTRA_MODE = "mode";
    static final String MODE_CAMERA = "camera";
    static final String MODE_GALLERY = "gallery";

    private static final int REQUEST_PHOTO = 1;
    private static final String STATE_OUTPUT_URI = "output_uri";
    private static final String STATE_PHOTO_FILE = "photo_file";

    /** Where the camera writes (a MediaStore entry), and the file its photo is copied to. */
    private Uri mOutputUri;
    private File mPhotoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mOutputUri = savedInstanceState.getParcelable(STATE_OUTPUT_URI);
            String photoFile = savedInstanceState.getString(STATE_PHOTO_FILE);
            mPhotoFile = photoFile == null ? null : new File(photoFile);
            return;
        }
        if (MODE_CAMERA.equals(getIntent().getStringExtra(EXTRA_MODE))) {
            startCamera();
        } else {
            startGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_OUTPUT_URI, mOutputUri);
        outState.putString(STATE_PHOTO_FILE, mPhotoFile == null ? null : mPhotoFile.getPath());
    }

    private void startCamera() {
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        mPhotoFile = new File(takePhotoFolder(), name);
        // The camera app is given a MediaStore entry to write into, since a file:// Uri may not
        // leave the app; the photo is copied from it into the take-photo folder afterwards.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            mOutputUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            mOutputUri = null;
        }
        if (mOutputUri == null) {
            fail("无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputUri);
        launch(intent, "无法打开相机");
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        launch(intent, "无法打开相册");
    }

    private void launch(Intent intent, String errorMsg) {
        try {
            startActivityForResult(intent, REQUEST_PHOTO);
        } catch (ActivityNotFoundException | SecurityException e) {
            dropOutput();
            fail(errorMsg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO) {
            return;
        }
        if (resultCode != RESULT_OK) {
            dropOutput();
            fail("已取消");
            return;
        }
        String path;
        try {
            if (mOutputUri != null) {
                copy(mOutputUri, mPhotoFile);
                path = mPhotoFile.getPath();
            } else if (data != null && data.getData() != null) {
                path = toPath(data.getData());
            } else {
                fail("没有选择图片");
                return;
            }
        } catch (IOException | RuntimeException e) {
            fail("读取图片失败");
            return;
        } finally {
            dropOutput();
        }
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setPhotoPath(path);
        List<PhotoInfo> resultList = new ArrayList<>();
        resultList.add(photoInfo);
        finish();
        GalleryFinal.deliverSuccess(resultList);
    }

    private void fail(String errorMsg) {
        finish();
        GalleryFinal.deliverFailure(errorMsg);
    }

    /**
     * A file Uri is used where it is; anything else is copied into the cache folder, named with the
     * extension of its type, since callers take the suffix of the path as the image's type.
     */
    private String toPath(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String type;
        try {
            type = getContentResolver().getType(uri);
        } catch (RuntimeException e) {
            // A provider that cannot tell the type still serves the stream.
            type = null;
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null) {
            extension = "jpg";
        }
        File file = new File(getCacheDir(), "IMG_" + System.currentTimeMillis() + "." + extension);
        copy(uri, file);
        return file.getPath();
    }

    private void copy(Uri uri, File file) throws IOException {
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no stream for " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /** Removes the camera's MediaStore entry once its photo is copied or the camera gave none. */
    private void dropOutput() {
        if (mOutputUri != null) {
            try {
                getContentResolver().delete(mOutputUri, null, null);
            } catch (RuntimeException ignored) {
            }
            mOutputUri = null;
        }
    }

    /** The configured folder, or the cache folder where that one cannot be made or written. */
    private File takePhotoFolder() {
        File folder = GalleryFinal.getCoreConfig().getTakePhotoFolder();
        if (folder == null || !(folder.isDirectory() || folder.mkdirs()) || !folder.canWrite()) {
            folder = getCacheDir();
        }
        return folder;
    }
}
