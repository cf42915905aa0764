/*
 * Shows the first screen of the parent app with two buttons: one adds the login fragment and the
 * other the sign-up fragment, through the host activity's addFragment, passing this fragment as
 * the second argument. The host activity must be a BaseActivity, or both click handlers fail on
 * the cast.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendalor.testahel.parent.databinding.FragmentWelcomeBinding;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;

public class WelcomeFragment extends BaseFragment {

    FragmentWelcomeBinding binding;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept in a field, while the click listeners below reach the host activity
        // through getActivity only when clicked.
        binding = FragmentWelcomeBinding.inflate(inflater, container, false);
        binding.loginParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).addFragment(LoginFragment.newInstance(), WelcomeFragment.this);
            }
        });

        binding.registerParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).addFragment(SignUpFragment.newInstance(), WelcomeFragment.this);

            }
        });
        return binding.getRoot();
    }
}
