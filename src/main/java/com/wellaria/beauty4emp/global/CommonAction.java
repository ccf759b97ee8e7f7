package com.wellaria.beauty4emp.global;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Actions shared by several screens: picking a photo through GalleryFinal and preparing it.
 */
public class CommonAction {

    private static final String TAG = "CommonAction";

    /**
     * The request code each picker hands to GalleryFinal and gets back in the callback.
     */
    public static final int REQUEST_CODE_PICK = 888;

    private static final String[] PICKER_ITEMS = {"拍照", "从相册选择"};

    /**
     * One photo for the avatar, cropped square.
     */
    public static void showAvatarPickerDialog(Activity activity, GalleryFinal.OnHanlderResultCallback callback) {
        showPickerDialog(activity, buildFunctionConfig(true), callback);
    }

    /**
     * One photo for the employee's images.
     */
    public static void showImgPickerDialog(Context context, GalleryFinal.OnHanlderResultCallback callback) {
        showPickerDialog(context, buildFunctionConfig(false), callback);
    }

    /**
     * One photo for a slot of a work.
     */
    public static void showWorksPickerDialog(Activity activity, GalleryFinal.OnHanlderResultCallback callback) {
        showPickerDialog(activity, buildFunctionConfig(false), callback);
    }

    private static FunctionConfig buildFunctionConfig(boolean crop) {
        return new FunctionConfig.Builder().setEnableCamera(true)
                .setEnableEdit(false)
                .setEnableCrop(crop)
                .setEnableRotate(false)
                .setCropSquare(crop)
                .setEnablePreview(true)
                .build();
    }

    /**
     * A list of two choices: take a photo, or pick one from the gallery. The result goes to the
     * callback with REQUEST_CODE_PICK.
     */
    private static void showPickerDialog(Context context, final FunctionConfig config,
                                         final GalleryFinal.OnHanlderResultCallback callback) {
        new AlertDialog.Builder(context)
                .setItems(PICKER_ITEMS, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == 0) {
                            GalleryFinal.openCamera(REQUEST_CODE_PICK, config, callback);
                        } else {
                            GalleryFinal.openGallerySingle(REQUEST_CODE_PICK, config, callback);
                        }
                    }
                })
                .show();
    }

    /**
     * The file's size in whole kilobytes; 0 for a missing file.
     */
    public static long getFileSizeByKB(String path) {
        return new File(path).length() / 1024;
    }

    /**
     * Writes src to dst as a JPEG, scaled down so that it still covers width x height. dst may be
     * src itself. On failure dst is left as it was.
     */
    public static void compressImage(String src, String dst, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(src, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            Log.e(TAG, "compressImage: cannot decode " + src);
            return;
        }

        // Halve while both sides stay at or above the asked size.
        int sampleSize = 1;
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(src, options);
        if (bitmap == null) {
            Log.e(TAG, "compressImage: cannot decode " + src);
            return;
        }

        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        if (scale < 1) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }

        File dstFile = new File(dst);
        if (dstFile.getParentFile() != null) {
            dstFile.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dstFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (IOException e) {
            Log.e(TAG, "compressImage: cannot write " + dst, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "compressImage: cannot close " + dst, e);
                }
            }
            bitmap.recycle();
        }
    }

    /**
     * Shows the image at uri in view, decoded at no more than width x height pixels.
     */
    public static void resizeImage(SimpleDraweeView view, Uri uri, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request)
                .build();
        view.setController(controller);
    }
}
