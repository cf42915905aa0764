/*
 * Bottom sheet that shows three strings passed to newInstance. They travel in the fragment
 * arguments, so they are still there when the sheet is re-created. The close button only dismisses
 * it.
 */
package com.fendalor.testahel.parent.ui.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.databinding.FragmentMessageBottomSheetBinding;

/**
 * Shows a wish-list item's product, the child who wished for it and the child's message.
 */
public class MessageBottomSheet extends BottomSheetDialogFragment {

    /**
     * Argument keys shared by newInstance and onCreateView.
     */
    private static final String PRODUCT_NAME = "product_name";
    private static final String CHILD_NAME = "child_name";
    private static final String MESSAGE = "message";

    public static MessageBottomSheet newInstance(String productName, String childName, String message) {
        MessageBottomSheet fragment = new MessageBottomSheet();
        Bundle args = new Bundle();
        args.putString(PRODUCT_NAME, productName);
        args.putString(CHILD_NAME, childName);
        args.putString(MESSAGE, message);
        // Arguments must be set before the fragment is attached, because requireArguments in
        // onCreateView throws when there are none.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMessageBottomSheetBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_bottom_sheet, container, false);
        // getString returns null for an absent key, and TextView.setText shows null as empty text.
        binding.productName.setText(requireArguments().getString(PRODUCT_NAME));
        binding.childName.setText(requireArguments().getString(CHILD_NAME));
        binding.message.setText(requireArguments().getString(MESSAGE));
        // Close only dismisses, and nothing is reported back.
        binding.close.setOnClickListener(view -> dismiss());
        return binding.getRoot();
    }
}
