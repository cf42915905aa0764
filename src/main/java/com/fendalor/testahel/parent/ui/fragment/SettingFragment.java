/*
 * Runs the settings screen. It builds a language list from a string-array resource, shows the
 * stored name and the current language, and sends each row's click to a dialog, an activity or a
 * fragment. Logout goes through a confirmation dialog to SettingViewModel.logOut(). The result
 * comes back as LiveData that is observed from onActivityCreated and handled by handleResponse.
 * NYBus "update_profile" events refresh the shown name, with registration in onCreate matched by
 * unregistration in onDestroy.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.firebase.auth.FirebaseAuth;
import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Language;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.activity.EditProfileActivity;
import com.fendalor.testahel.parent.ui.activity.TermsAndConditionsActivity;
import com.fendalor.testahel.parent.ui.activity.WelcomeActivity;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.SettingViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class SettingFragment extends BaseFragment implements View.OnClickListener{

    private SettingViewModel mViewModel;

    private ConstraintLayout cvLanguage, cvEditProfile, cvChangePassword, cvContactUs, cvAbout,cvTermsAndConditions;
    private TextView cvLogout, tvName, languageName;
    /**
     * Holds Language objects built once in onCreate and handed unchanged to the activity's
     * language dialog.
     */
    private List<Object> languages;
    /**
     * Root view kept from onCreateView so the network-change handler can find the warning view
     * later.
     */
    private View view;

    public static SettingFragment newInstance() {
        return new SettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each array entry is split on commas, and only the first two parts are used. An entry
        // "a,b,c" gives Language("a", "b"). An entry with no comma makes split[1] throw
        // ArrayIndexOutOfBoundsException.
        languages = new ArrayList<>();
        String[] lang = getResources().getStringArray(R.array.languages);
        for (String value : lang) {
            String[] split = value.split(",");
            languages.add(new Language(split[0], split[1]));
        }
        // Registers on the same channel id that onDestroy unregisters, so profile events are
        // received from creation until destruction.
        NYBus.get().register(this, "update_profile");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.setting_fragment, container, false);
        initializeView(view);
        // Reads the same preference key that onUpdateProfileChangedEvent rereads, so both paths
        // show the same stored name.
        tvName.setText(SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.NAME_KEY));
        // Only the locale code "ar" selects the Arabic label. Every other code, including an unset
        // or unknown one, shows "English".
        if (LocaleHelper.getLanguage(requireContext()).equals("ar")) {
            languageName.setText("لغة عربية");
        } else {
            languageName.setText("English");
        }
        return view;
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent) {
        // Connectivity is queried each time an event arrives, and the event object itself is not
        // inspected. The warning is looked up through the saved root view.
        if (NetworkUtil.isConnected(getActivity()))
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NYBus.get().unregister(this, "update_profile");
    }

    /**
     * The fragment is the single click listener for the close button and every row, and onClick
     * tells them apart by view id.
     */
    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout closeContainer = toolbar.findViewById(R.id.close_container);
        closeContainer.setOnClickListener(this);
        closeContainer.setVisibility(View.VISIBLE);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.settings));

        cvLanguage = view.findViewById(R.id.cv_language);
        cvEditProfile = view.findViewById(R.id.cv_edit_profile);
        cvChangePassword = view.findViewById(R.id.cv_change_password);
        cvContactUs = view.findViewById(R.id.cv_contact_us);
        cvAbout = view.findViewById(R.id.cv_about);
        cvLogout = view.findViewById(R.id.cv_logout);
        cvTermsAndConditions = view.findViewById(R.id.cv_terms_and_conditions);
        tvName = view.findViewById(R.id.tv_name);
        languageName = view.findViewById(R.id.language_name);

        cvTermsAndConditions.setOnClickListener(this);
        cvLanguage.setOnClickListener(this);
        cvEditProfile.setOnClickListener(this);
        cvChangePassword.setOnClickListener(this);
        cvContactUs.setOnClickListener(this);
        cvAbout.setOnClickListener(this);
        cvLogout.setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new Repository and factory are built each time, but ViewModelProviders.of(this) reuses
        // an existing SettingViewModel for this fragment, so the factory only matters when none
        // exists yet.
        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());

        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(SettingViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // null values are ignored.
        mViewModel.logOutResponse().observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null)
                    handleResponse(apiResponse);
            }
        });
    }

    private void handleResponse(ApiResponse apiResponse) {
        // LOADING shows progress, and every other listed status hides it first. A status not
        // listed here does nothing.
        switch (apiResponse.getStatus()) {
            case LOADING:
                showProgress();
                break;
            case SUCCESS:
                hideProgress();
                // The Firebase session is ended only after the server reports a successful logout.
                FirebaseAuth.getInstance().signOut();
                openWelcomeActivity();
                break;
            case ERROR:
                hideProgress();
                // An ERROR without a message only hides progress and shows nothing to the user.
                if (apiResponse.getError() != null)
                    ((BaseActivity) getActivity()).showFailedMessage(apiResponse.getError());
                break;
            case NO_INTERNET:
                hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
                break;
            case SERVER_ERROR:
                hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.server_error));
                break;
        }
    }

    private void openWelcomeActivity() {
        // Preferences are wiped before the new screen starts. NEW_TASK together with CLEAR_TASK
        // removes the current task, so Back cannot return to settings.
        SharedPrefHelper.clearSharedPref(getActivity());
        Intent intent = new Intent(getActivity(), WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_container) {
            // The close button acts like the system Back action on the hosting activity.
            getActivity().onBackPressed();
        } else if (id == R.id.cv_language) {
            ((BaseActivity) getActivity()).openLanguagesDialog(getActivity(), languages);
        } else if (id == R.id.cv_edit_profile) {
            // Profile editing and password change open the same activity and differ only in the
            // value passed to openEditProfileActivity: 1 or 2.
            openEditProfileActivity(1);
        } else if (id == R.id.cv_change_password) {
            openEditProfileActivity(2);
        } else if (id == R.id.cv_contact_us) {
            ((BaseActivity) getActivity()).addFragment(ContactUsFragment.newInstance(getString(R.string.contact_us)), this);
        } else if (id == R.id.cv_about) {
            ((BaseActivity) getActivity()).addFragment(AboutFragment.newInstance(getString(R.string.about_the_app)), this);
        } else if (id == R.id.cv_logout) {
            // Logout is never called directly here, because the confirmation dialog comes first.
            showLogoutAlert();
        } else if (id == R.id.cv_terms_and_conditions) {
            startActivity(new Intent(requireContext(), TermsAndConditionsActivity.class));
        }
    }

    private void openEditProfileActivity(int navigation) {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        // The caller's number is stored under the "navigation" extra key.
        intent.putExtra("navigation", navigation);
        startActivity(intent);
    }

    private void showLogoutAlert() {
        // Button labels go in the order no, yes. The listener passed after them is the only place
        // that starts logout.
        Utils.showAlertDialog(getActivity(), getString(R.string.logout), getString(R.string.logout_note)
                , getString(R.string.no), getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The result does not come back here. It arrives through the LiveData
                        // observer registered in onActivityCreated.
                        mViewModel.logOut();
                    }
                });
    }

    @Subscribe(channelId = "update_profile")
    public void onUpdateProfileChangedEvent(TestahelChangeEvent testahelChangeEvent) {
        // Rereads the name from preferences rather than from the event, so the event only signals
        // that something changed.
        tvName.setText(SharedPrefHelper.getSharedString(getActivity(), SharedPrefHelper.NAME_KEY));
    }
}
