/*
 * Shows a child's login id and password with a QR code of both, and lets the parent ask for a new
 * password. The child id given to newInstance goes through the fragment arguments into onCreate.
 * onActivityCreated then builds the view model, which feeds the fragment through two LiveData
 * streams: the stored child and the result of each password-generation request. Both streams end
 * in fillData, which asks for generation when credentials are missing and otherwise shows them.
 * handleResponse maps each request status onto the host BaseActivity's progress and message calls,
 * so the host must be a BaseActivity.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.GeneratePasswordFragmentBinding;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.GeneratePasswordViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.QRUtils.QRCodeEncoder;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

public class GeneratePasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Arguments key shared by newInstance and onCreate; both must use the same string for the
     * child id to arrive.
     */
    private static final String PARAM_CHILD_ID = "child_id";
    private GeneratePasswordViewModel mViewModel;
    private GeneratePasswordFragmentBinding fragmentBinding;
    private String childId;
    private Child currentChild;

    /**
     * The id goes into the arguments bundle rather than a field, so the framework restores it when
     * it recreates the fragment.
     */
    public static GeneratePasswordFragment newInstance(String childId) {
        GeneratePasswordFragment fragment = new GeneratePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CHILD_ID, childId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance; childId then
        // stays null and is passed on as null to getChildById.
        if (getArguments() != null) {
            childId = getArguments().getString(PARAM_CHILD_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.generate_password_fragment,
                container, false);
        // The credential fields start hidden and stay hidden until fillData finds both a login id
        // and a password.
        fragmentBinding.toolbar.imgBack.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.tvTitle.setText(requireContext().getString(R.string.generate_password));

        fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.changePasswordContainer.setOnClickListener(this);
        fragmentBinding.tvVerifiedNumber.setVisibility(View.GONE);

        fragmentBinding.toolbar.detailsContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.detailsContainer.setOnClickListener(this);

        fragmentBinding.tvPassword.setVisibility(View.GONE);

        // Sets the warning from the connection state when the view is created; later changes
        // arrive through onNetworkChangeEvent.
        if (NetworkUtil.isConnected(getActivity()))
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        else
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);

        return fragmentBinding.getRoot();
    }

    /**
     * Handles events posted on the "network_change" channel and checks connectivity again itself
     * without reading the event, so the event only acts as a trigger.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Shows currentChild and does nothing while it is null; it is called by the child observer and
     * after a successful generation.
     */
    private void fillData() {
        if (currentChild != null) {

            // A missing or empty login id or password starts a generation request. Its result
            // reaches handleResponse, which replaces currentChild and calls this method again.
            if (currentChild.getLoginId() == null || currentChild.getLoginId().isEmpty() ||
                    currentChild.getPassword() == null || currentChild.getPassword().isEmpty())
                mViewModel.generatePassword(currentChild);

            fragmentBinding.tvName.setText(currentChild.getName());
            // The same test inverted: the fields, image and QR code appear only when both values
            // are non-empty. For example, login "ab" with password "" takes the else branch and
            // hides them.
            if (currentChild.getLoginId() != null && !currentChild.getLoginId().isEmpty() &&
                    currentChild.getPassword() != null && !currentChild.getPassword().isEmpty()) {
                fragmentBinding.tvVerifiedNumber.setVisibility(View.VISIBLE);
                fragmentBinding.tvPassword.setVisibility(View.VISIBLE);

                Utils.loadImage(requireContext(), fragmentBinding.imgProfile,
                        currentChild.getImageUrl(), R.drawable.im_placeholder);
                fragmentBinding.tvVerifiedNumber.setText(currentChild.getLoginId());
                fragmentBinding.tvPassword.setText(currentChild.getPassword());
                // The QR payload joins the login id and password with a comma, so "ab" and "123"
                // give "ab,123"; 800 is passed to the encoder as the requested size.
                if (getActivity() != null) {
                    QRCodeEncoder qrCodeEncoder = new QRCodeEncoder(currentChild.getLoginId() + "," +
                            currentChild.getPassword(), null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), 800);
                    // An encoding failure is reported through the host activity, and imgQr keeps
                    // whatever it showed before.
                    try {
                        Bitmap bitmap = qrCodeEncoder.encodeAsBitmap();
                        fragmentBinding.imgQr.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        ((BaseActivity)getActivity()).showFailedMessage(getString(R.string.server_error));
                    }
                }
            } else {
                fragmentBinding.tvVerifiedNumber.setVisibility(View.GONE);
                fragmentBinding.tvPassword.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The repository is built from a resource provider and the API instance, then handed to
        // the factory so the view model receives it. ViewModelProviders keeps the same view model
        // for this fragment across configuration changes.
        Repository repository = new Repository(new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository))
                .get(GeneratePasswordViewModel.class);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed while
        // the view model lives on. Null children are ignored so a record that has not loaded yet
        // does not clear the screen.
        mViewModel.getChildById(childId)
                .observe(getViewLifecycleOwner(), child -> {
                    if (child != null) {
                        currentChild = child;
                        fillData();
                    }
                });


        mViewModel.generatePasswordResponse().observe(getViewLifecycleOwner(), this::handleResponse);
    }

    @Override
    public void onClick(View view) {
        // Picks the action by view id, covering the three containers registered in onCreateView.
        switch (view.getId()) {
            case R.id.close_container:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;

            case R.id.change_password_container:
                // Asks for a fresh password even when one already exists; the outcome comes back
                // through handleResponse.
                mViewModel.generatePassword(currentChild);
                break;

            case R.id.details_container:
                ((BaseActivity) getActivity()).addFragment(ChildDetailsFragment.newInstance(childId), this);
                break;
        }
    }

    /**
     * Drops responses that arrive with no host activity or no payload, since every branch needs
     * the activity.
     */
    private void handleResponse(ChildResponse childResponse) {
        if(getActivity() == null || childResponse == null)
            return;
        // Every status other than LOADING hides the progress indicator first, pairing with the
        // showProgress call in the LOADING branch.
        switch (childResponse.getStatus()) {
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;

            case ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(childResponse.getError());
                break;

            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                // The child returned in the response replaces the local copy before fillData shows
                // it, so the new credentials and QR code appear.
                currentChild = childResponse.getChild();
                ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.done_successfully));
                fillData();
                break;

            case NO_INTERNET:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
                break;

            case SERVER_ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.server_error));
                break;
        }
    }
}
