/*
 * Shows one image chosen by its drawable name. newInstance stores the name in the arguments.
 * onCreateView asks Utils for the resource id with that name and sets it on the layout's root
 * view.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.utils.Utils;

/**
 * One tutorial page: the drawable whose name is passed in (im_tutorial_a … im_tutorial_e).
 */
public class TutorialPageFragment extends Fragment {

    private static final String DRAWABLE_NAME = "drawable_name";

    public static TutorialPageFragment newInstance(String drawableName) {
        TutorialPageFragment fragment = new TutorialPageFragment();
        Bundle args = new Bundle();
        args.putString(DRAWABLE_NAME, drawableName);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast expects the layout's root view to be an ImageView; any other root throws
        // ClassCastException.
        ImageView imgTutorial = (ImageView) inflater.inflate(R.layout.fragment_tutorial_page, container, false);
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        imgTutorial.setImageResource(Utils.getDrawableResourcesByName(requireContext(), requireArguments().getString(DRAWABLE_NAME)));
        return imgTutorial;
    }
}
