package com.fendalor.testahel.parent.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gets a picture from the camera (request 1100) or the gallery (request 1101). Requests go through
 * the fragment, so its onRequestPermissionsResult and onActivityResult receive the answers; the
 * fragment passes the results back to onRequestResult.
 */
public class ImageAdderManager {

    public interface ImageAdderListener {
        void setSelectedImage(Bitmap image, String fileName);
    }

    private static final int CAMERA_REQUEST = 1100;
    private static final int GALLERY_REQUEST = 1101;

    private final Activity activity;
    private final Fragment fragment;
    private final ImageAdderListener listener;
    private File cameraFile;

    public ImageAdderManager(Activity activity, Fragment fragment, ImageAdderListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.listener = listener;
    }

    /**
     * True when the camera may be used. Otherwise the camera permission is requested with
     * requestCode and false is returned.
     */
    public boolean checkPermission(View anchor, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, requestCode);
        return false;
    }

    public void startGalleryIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, GALLERY_REQUEST);
    }

    /**
     * The camera app writes the full picture to a file in the app's cache.
     */
    public void startCameraIntent() {
        File directory = new File(activity.getCacheDir(), "images");
        directory.mkdirs();
        cameraFile = new File(directory, newFileName());
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        fragment.startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Decodes the picture of a successful result and gives it to the listener with a new file name.
     */
    public void onRequestResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) return;
        Bitmap bitmap = null;
        if (requestCode == CAMERA_REQUEST && cameraFile != null) {
            bitmap = Utils.getWellRotatedBitmap(cameraFile.getPath());
        } else if (requestCode == GALLERY_REQUEST && data != null && data.getData() != null) {
            try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bitmap != null) listener.setSelectedImage(bitmap, newFileName());
    }

    private static String newFileName() {
        return "IMG_" + System.currentTimeMillis() + ".jpg";
    }
}
