/*
 * Two-button dialog. Download calls Utils.openChildApp with the activity given to newInstance and
 * then closes; cancel only closes.
 */
package com.fendalor.testahel.parent.ui.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.utils.Utils;

/**
 * Invites the parent to install the child app; download opens its store page.
 */
public class DownloadChildAppDialog extends DialogFragment {

    /**
     * The activity comes from newInstance rather than from the fragment's host, and only the
     * download button uses it.
     */
    private Activity activity;

    public static DownloadChildAppDialog newInstance(Activity activity) {
        DownloadChildAppDialog dialog = new DownloadChildAppDialog();
        dialog.activity = activity;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, with the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_download_child_app, container, false);
        view.findViewById(R.id.btn_download).setOnClickListener(v -> {
            // The store page is opened first, then the dialog closes.
            Utils.openChildApp(activity);
            dismiss();
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}
