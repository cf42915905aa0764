/*
 * Dialog that validates the typed name and points and then builds a Behavior with a generated id,
 * the typed name, the type's code and the current time. The behavior is passed to the listener
 * before the dialog closes. Nothing is stored here, and invalid input only marks the offending
 * field with an error.
 */
package com.fendalor.testahel.parent.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Behavior;
import com.fendalor.testahel.parent.data.model.BehaviorType;
import com.fendalor.testahel.parent.ui.listener.OnBehaviorListener;
import com.fendalor.testahel.parent.utils.Utils;

/**
 * Adds a behavior of the given type from a typed name and points; the new behavior goes to
 * listener.onAdded.
 */
public class AddBehaviorDialog extends DialogFragment {

    private BehaviorType behaviorType;
    private OnBehaviorListener onBehaviorListener;

    /**
     * behaviorType and the listener are plain fields. onCreateView calls behaviorType.getName
     * without a null check.
     */
    public static AddBehaviorDialog newInstance(BehaviorType behaviorType, OnBehaviorListener onBehaviorListener) {
        AddBehaviorDialog dialog = new AddBehaviorDialog();
        dialog.behaviorType = behaviorType;
        dialog.onBehaviorListener = onBehaviorListener;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar. Theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_behavior, container, false);
        TextView tvType = view.findViewById(R.id.tv_type);
        EditText edName = view.findViewById(R.id.ed_name);
        EditText edPoint = view.findViewById(R.id.ed_point);
        tvType.setText(behaviorType.getName());
        view.findViewById(R.id.btn_add).setOnClickListener(v -> {
            // Both inputs are trimmed, so a name of only spaces counts as empty and " 12" is
            // checked as "12".
            String name = edName.getText().toString().trim();
            String points = edPoint.getText().toString().trim();
            if (name.isEmpty()) {
                edName.setError(getString(R.string.please_enter_behavior_name));
            } else if (!Utils.isInteger(points)) {
                edPoint.setError(getString(R.string.points_not_valid));
            } else {
                Behavior behavior = new Behavior();
                // The id is generated before any other field is set, so the string passed is that
                // of a still-empty Behavior.
                behavior.setId(Utils.getNewId(requireContext(), Behavior.TABLE_NAME, behavior.toString()));
                // Both language names get the same typed text, because the dialog has a single
                // name input.
                behavior.setNameAr(name);
                behavior.setNameEn(name);
                behavior.setPoints(Integer.parseInt(points));
                behavior.setType(behaviorType.getCode());
                behavior.setCreatedAt(Utils.getTime());
                // The listener receives the behavior before dismiss closes the dialog.
                onBehaviorListener.onAdded(behavior);
                dismiss();
            }
        });
        return view;
    }
}
