package com.fendalor.testahel.parent.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.fendalor.testahel.parent.ui.listener.ScreenshotListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Captures the activity's window as a JPEG in the app's cache and hands its content Uri (through
 * the FileProvider "<package>.fileprovider") to the listener, e.g. for sharing.
 */
public class ScreenshotManager {

    private final Activity activity;
    private final ScreenshotListener listener;

    public ScreenshotManager(Activity activity, ScreenshotListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * True when the screenshot may be taken now. Otherwise storage permission (needed up to API
     * 28) is requested with requestCode and false is returned.
     */
    public boolean checkPermission(View anchor, int requestCode) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        return false;
    }

    public void takeScreenshot() {
        View view = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        File directory = new File(activity.getCacheDir(), "screenshots");
        directory.mkdirs();
        File file = new File(directory, "screenshot_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        listener.setScreenshotSelected(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
    }
}
