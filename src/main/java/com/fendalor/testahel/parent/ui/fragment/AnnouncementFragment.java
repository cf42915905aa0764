/*
 * Shows one announcement, passed in as a Parcelable argument, using Arabic or English text
 * depending on the app language, and keeps it current through an application-wide announcement
 * publisher. onCreate reads the argument, and onCreateView inflates the layout, fills it and
 * subscribes to the publisher. The subscription is added to compositeDisposable from BaseFragment.
 * A pushed announcement whose status is false finishes the host activity, and the action button
 * reopens MainActivity on the marketplace navigation target.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.TestahelApplication;
import com.fendalor.testahel.parent.data.model.Announcement;
import com.fendalor.testahel.parent.databinding.FragmentAnnouncementBinding;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnnouncementFragment extends BaseFragment implements View.OnClickListener {

    private static final String ARG_ANNOUNCEMENT = "announcement";
    private Announcement announcement;
    private FragmentAnnouncementBinding fragmentBinding;

    /**
     * Stores the announcement in the arguments bundle so onCreate can read it back, including when
     * the fragment is recreated from saved state.
     */
    public static AnnouncementFragment newInstance(Announcement announcement) {
        AnnouncementFragment fragment = new AnnouncementFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ANNOUNCEMENT, announcement);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            announcement = getArguments().getParcelable(ARG_ANNOUNCEMENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_announcement, container, false);
        initViews();
        fillAnnouncementViews(announcement);
        observeOnAnnouncementFirebaseChanges();
        return fragmentBinding.getRoot();
    }

    private void initViews() {
        fragmentBinding.toolbar.tvTitle.setText(R.string.announcement);
        fragmentBinding.toolbar.imgBack.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.announcementStartChallengeBtn.setOnClickListener(this);
    }

    /**
     * Does nothing for null; otherwise picks Arabic fields when the language is "ar" and English
     * fields for any other language, turning null text into "" before it reaches Html.fromHtml.
     */
    private void fillAnnouncementViews(Announcement announcement) {
        if (announcement != null) {
            String title = "";
            String body = "";

            if (LocaleHelper.getLanguage(getContext()).equals("ar")) {
                title = announcement.getTitleAr() == null ? "" : announcement.getTitleAr();
                body = announcement.getBodyAr() == null ? "" : announcement.getBodyAr();
            } else {
                title = announcement.getTitleEn() == null ? "" : announcement.getTitleEn();
                body = announcement.getBodyEn() == null ? "" : announcement.getBodyEn();
            }

            fragmentBinding.announcementTitle.setText(title);
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N);
            // older devices use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragmentBinding.announcementDescription.setText(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT));
            } else {
                fragmentBinding.announcementDescription.setText(Html.fromHtml(body));
            }

            // The image view is hidden when the photo URL is null or empty, so no blank space is
            // left for it.
            if (announcement.getPhoto() != null && !announcement.getPhoto().isEmpty()) {
                fragmentBinding.announcementImage.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(announcement.getPhoto()).into(fragmentBinding.announcementImage);
            } else {
                fragmentBinding.announcementImage.setVisibility(View.GONE);
            }

            if (announcement.isButtonStatus()) {
                fragmentBinding.announcementStartChallengeBtn.setVisibility(View.VISIBLE);
            } else {
                fragmentBinding.announcementStartChallengeBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread, so each pushed announcement
     * can update views directly.
     */
    private void observeOnAnnouncementFirebaseChanges() {
        // observe on real time change of announcement
        compositeDisposable.add(
                ((TestahelApplication) getContext().getApplicationContext())
                .getAnnouncementPublisher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(announcement -> {
                    // An active announcement redraws the screen; an inactive one ends the host
                    // activity, so the user cannot keep viewing a withdrawn announcement.
                    if (announcement.isStatus()) {
                        fillAnnouncementViews(announcement);
                        if (announcement.isButtonStatus()) {
                            fragmentBinding.announcementStartChallengeBtn.setVisibility(View.VISIBLE);
                        } else {
                            fragmentBinding.announcementStartChallengeBtn.setVisibility(View.GONE);
                        }
                    } else {
                        getActivity().finish();
                    }
                })
        );
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                getActivity().onBackPressed();
                break;
            case R.id.announcement_start_challenge_btn:
                openAddBehaviorActivity();
                break;
        }
    }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and hands it this
     * intent instead of stacking a new copy; the "navigation" extra names the marketplace target.
     */
    private void openAddBehaviorActivity() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("navigation", BaseActivity.NAVIGATION_MARKETPLACE);
        startActivity(intent);
    }
}
