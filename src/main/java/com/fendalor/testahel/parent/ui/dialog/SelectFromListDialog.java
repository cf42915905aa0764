/*
 * Dialog that shows a list of objects through ListAdapter. A tap reports the tapped object and its
 * position to the listener, then closes the dialog. The items and the listener are plain fields
 * set by newInstance.
 */
package com.fendalor.testahel.parent.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.adapter.ListAdapter;
import com.fendalor.testahel.parent.ui.listener.OnSelectFromListListener;

import java.util.List;

/**
 * Shows the items (genders, relatives, languages, behavior types) in a list. A tap reports the item
 * and its position to the listener and closes the dialog.
 */
public class SelectFromListDialog extends DialogFragment {

    private List<Object> items;
    private OnSelectFromListListener onSelectFromListListener;

    /**
     * The list is kept as given, not copied, and it is read again on every tap.
     */
    public static SelectFromListDialog newInstance(List<Object> items, OnSelectFromListListener onSelectFromListListener) {
        SelectFromListDialog dialog = new SelectFromListDialog();
        dialog.items = items;
        dialog.onSelectFromListListener = onSelectFromListListener;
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
        View view = inflater.inflate(R.layout.dialog_select_from_list, container, false);
        ListView lvItems = view.findViewById(R.id.lv_items);
        lvItems.setAdapter(new ListAdapter(requireContext(), items));
        // position indexes items directly, so the adapter's rows must follow the list's order with
        // nothing inserted.
        lvItems.setOnItemClickListener((parent, row, position, id) -> {
            onSelectFromListListener.onSelect(items.get(position), position);
            // The listener is called first, then the dialog is dismissed.
            dismiss();
        });
        return view;
    }
}
