/*
 * Bottom sheet that lists the prize's variants in VariantsAdapter with selectedVariantId ticked at
 * the start. The adapter tracks the user's choice. The done button reads getSelectedVariantId,
 * passes it to the listener and closes the sheet. The prize, listener and id are plain fields set
 * by newInstance.
 */
package com.fendalor.testahel.parent.ui.bottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.PrizeModel;
import com.fendalor.testahel.parent.databinding.FragmentVariantsBottomSheetBinding;
import com.fendalor.testahel.parent.ui.adapter.VariantsAdapter;
import com.fendalor.testahel.parent.ui.listener.SelectedVariantListener;

import java.util.ArrayList;

/**
 * Lists the prize's variants with the current one ticked. Done hands the ticked variant id to the
 * listener and closes the sheet.
 */
public class VariantsBottomSheet extends BottomSheetDialogFragment {

    private PrizeModel prizeModel;
    private SelectedVariantListener selectedVariantListener;
    private int selectedVariantId;

    /**
     * prizeModel and its variants list must not be null, because onCreateView copies that list.
     */
    public static VariantsBottomSheet newInstance(PrizeModel prizeModel, SelectedVariantListener selectedVariantListener, int selectedVariantId) {
        VariantsBottomSheet fragment = new VariantsBottomSheet();
        fragment.prizeModel = prizeModel;
        fragment.selectedVariantListener = selectedVariantListener;
        fragment.selectedVariantId = selectedVariantId;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentVariantsBottomSheetBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_variants_bottom_sheet, container, false);
        // A copy is passed, so the adapter and the prize no longer share one list object.
        VariantsAdapter adapter = new VariantsAdapter(new ArrayList<>(prizeModel.getVariants()), requireContext(), selectedVariantId);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
        binding.done.setOnClickListener(view -> {
            // Reports the adapter's current choice through onFilterSelected before the sheet is
            // dismissed.
            selectedVariantListener.onFilterSelected(adapter.getSelectedVariantId());
            dismiss();
        });
        return binding.getRoot();
    }
}
