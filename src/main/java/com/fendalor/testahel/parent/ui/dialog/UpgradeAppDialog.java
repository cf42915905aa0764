/*
 * Shows an upgrade prompt whose message and second button depend on a mandatory flag, and sends
 * each button press to a listener given at creation. newInstance puts the flag in the fragment
 * arguments and keeps the listener in a field. onCreate reads the flag back and turns off
 * cancelling. onCreateView picks the texts from the flag. onClick dismisses the dialog first and
 * then calls exactly one listener method.
 */
package com.fendalor.testahel.parent.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.listener.OnUpgradeSelectListener;

/**
 * Tells the user a new version exists. A mandatory upgrade offers upgrade or exit, an optional one
 * upgrade or continue. The dialog cannot be cancelled, so one of the two buttons always answers.
 */
public class UpgradeAppDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the flag and onCreate reads it back.
     */
    private static final String IS_MANDATORY = "is_mandatory";
    private boolean isMandatory;
    private OnUpgradeSelectListener onUpgradeSelectListener;

    public static UpgradeAppDialog newInstance(boolean isMandatory, OnUpgradeSelectListener onUpgradeSelectListener) {
        UpgradeAppDialog dialog = new UpgradeAppDialog();
        Bundle args = new Bundle();
        args.putBoolean(IS_MANDATORY, isMandatory);
        dialog.setArguments(args);
        // The listener is kept only in this field, not in the arguments bundle.
        dialog.onUpgradeSelectListener = onUpgradeSelectListener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments isMandatory keeps its default false, so the dialog acts as the
        // optional prompt.
        if (getArguments() != null) {
            isMandatory = getArguments().getBoolean(IS_MANDATORY);
        }
        setStyle(STYLE_NO_TITLE, 0);
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_upgrade_app, container, false);
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        Button btnSecond = view.findViewById(R.id.btn_second);
        // The same flag picks both texts, so the message and the second button always match:
        // mandatory pairs with exit, optional with continue.
        tvMsg.setText(isMandatory ? R.string.upgrade_mandatory_message : R.string.upgrade_optional_message);
        btnSecond.setText(isMandatory ? R.string.exit : R.string.continue_without_upgrade);
        view.findViewById(R.id.btn_upgrade).setOnClickListener(this);
        btnSecond.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // dismissAllowingStateLoss still dismisses after the host's state has been saved, where
        // dismiss would throw; the dialog closes before the listener acts.
        dismissAllowingStateLoss();
        if (view.getId() == R.id.btn_upgrade) {
            onUpgradeSelectListener.onUpgrade();
        } else if (isMandatory) {
            onUpgradeSelectListener.exit();
        } else {
            onUpgradeSelectListener.continueWithoutUpgrate();
        }
    }
}
