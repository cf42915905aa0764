/*
 * Dialog with two choices that share one click handler. The handler closes the dialog and reports
 * SOURCE_GALLERY for the gallery row, or SOURCE_CAMERA otherwise.
 */
package com.fendalor.testahel.parent.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.listener.ImageSourceListener;

/**
 * Lets the user take the picture with the camera or pick it from the gallery. The choice is
 * reported as the request code the callers use: 1100 camera, 1101 gallery.
 */
public class SelectImageSourceDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Callers also use these values as request codes, so they must stay distinct from the callers'
     * other codes.
     */
    public static final int SOURCE_CAMERA = 1100;
    public static final int SOURCE_GALLERY = 1101;
    private ImageSourceListener imageSourceListener;

    public static SelectImageSourceDialog newInstance(ImageSourceListener imageSourceListener) {
        SelectImageSourceDialog dialog = new SelectImageSourceDialog();
        dialog.imageSourceListener = imageSourceListener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_image_source, container, false);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        // This fragment handles both rows, and onClick tells them apart by view id.
        view.findViewById(R.id.tv_gallery).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // Dismiss runs before the callback. The listener field stays set after dismiss, so the
        // call still goes out.
        dismiss();
        // Any view other than tv_gallery maps to the camera. For example, a tap on tv_camera
        // reports 1100.
        imageSourceListener.onSourceSelected(view.getId() == R.id.tv_gallery ? SOURCE_GALLERY : SOURCE_CAMERA);
    }
}
