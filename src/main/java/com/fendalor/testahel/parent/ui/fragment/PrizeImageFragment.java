/*
 * Shows one image loaded from an address passed in the arguments. newInstance stores the address,
 * and onCreateView passes it to Utils.loadImage together with the about-logo drawable and the
 * inflated image view.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.databinding.FragmentPrizeImageBinding;
import com.fendalor.testahel.parent.utils.Utils;

/**
 * One page of the prize image pager: the image at the given address.
 */
public class PrizeImageFragment extends Fragment {

    /**
     * Argument key written by newInstance and read in onCreateView.
     */
    private static final String IMAGE_URL = "image_url";

    public static PrizeImageFragment newInstance(String imageUrl) {
        PrizeImageFragment fragment = new PrizeImageFragment();
        Bundle args = new Bundle();
        args.putString(IMAGE_URL, imageUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPrizeImageBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_prize_image, container, false);
        // requireArguments throws IllegalStateException when the fragment has no arguments, so it
        // must be built through newInstance.
        Utils.loadImage(requireContext(), binding.image, requireArguments().getString(IMAGE_URL), R.drawable.about_logo_icon);
        return binding.getRoot();
    }
}
