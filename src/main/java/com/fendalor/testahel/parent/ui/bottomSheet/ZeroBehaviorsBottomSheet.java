package com.fendalor.testahel.parent.ui.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;

/**
 * Confirms adding a suggested behavior that carries no points. Add reports through the listener and
 * closes the sheet; cancel only closes it.
 */
public class ZeroBehaviorsBottomSheet extends BottomSheetDialogFragment {

    public interface OnAddClickListener {
        void onClick();
    }

    private OnAddClickListener onAddClickListener;

    public static ZeroBehaviorsBottomSheet newInstance(OnAddClickListener onAddClickListener) {
        ZeroBehaviorsBottomSheet sheet = new ZeroBehaviorsBottomSheet();
        sheet.onAddClickListener = onAddClickListener;
        return sheet;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zero_behaviors_bottom_sheet, container, false);
        view.findViewById(R.id.add_btn).setOnClickListener(v -> {
            // A sheet the system restored has lost its listener and only closes.
            if (onAddClickListener != null)
                onAddClickListener.onClick();
            dismiss();
        });
        view.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        return view;
    }
}
