/*
 * Shows one child's statistics. The header (picture, name, score) is filled from a LiveData that
 * StatisticDetailsViewModel returns for the child id. Four statistics fragments sit in a ViewPager
 * driven by a four-position button group. The header buttons open history or editing, share a
 * screenshot, or, after a confirmation dialog, reset or delete the child through the ViewModel. A
 * second LiveData reports the update request's status as progress and messages, and a null child
 * from the first closes the screen. Screenshot sharing follows the same permission round trip with
 * request code 1200 as DetailsActivity.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.ActivityNewStatisticsBinding;
import com.fendalor.testahel.parent.ui.fragment.GoalsStatisticsFragment;
import com.fendalor.testahel.parent.ui.fragment.GoodBehaviorsStatisticsFragment;
import com.fendalor.testahel.parent.ui.fragment.SkillsStatisticsFragment;
import com.fendalor.testahel.parent.ui.listener.ScreenshotListener;
import com.fendalor.testahel.parent.ui.viewModel.StatisticDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.ScreenshotManager;
import com.fendalor.testahel.parent.utils.Utils;

public class NewStatisticsActivity extends BaseActivity implements View.OnClickListener, ScreenshotListener {

    private String childId;
    private StatisticDetailsViewModel mViewModel;
    private ActivityNewStatisticsBinding binding;
    private ScreenshotManager screenshotManager;
    private boolean isDeleted = false;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_statistics);


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            childId = bundle.getString("child_id");
        }


        // The factory passes this Repository into the ViewModel; ViewModelProviders keeps one
        // instance per activity across configuration changes, so on recreation the stored
        // ViewModel is returned and this repository goes unused.
        Repository repository = new Repository(new ResourceProvider(this),
                ApiCallService.getInstance(this).getAPI());
        ViewModelFactory factory = new ViewModelFactory(repository);
        mViewModel = ViewModelProviders.of(this, factory).get(StatisticDetailsViewModel.class);

        // A null child closes the screen with the child-deleted message whatever isDeleted holds;
        // a non-null one refreshes the header each time the data changes.
        mViewModel.getChildById(childId).observe(this, child -> {
            if (child != null) {
                fillData(child);
            } else {
                if (!isDeleted) {
                    finish();
                    showFailedMessage(getString(R.string.child_deleted));
                } else {
                    finish();
                    showFailedMessage(getString(R.string.child_deleted));
                }
            }
        });
        // The reset's answer: progress while it runs, then its message.
        mViewModel.updateChildResponse().observe(this, response -> {
            if (response == null) return;
            // Hiding first clears any earlier spinner, so a LOADING update shows exactly one and a
            // later SUCCESS or failure leaves none.
            hideProgress();
            if (response.getStatus() == Status.LOADING) showProgress();
            else if (response.getStatus() == Status.SUCCESS) showSuccessMessage(getString(R.string.done_successfully));
            else showFailedMessage(getString(R.string.server_error));
        });
        screenshotManager = new ScreenshotManager(this, this);
        initializeView();


    }

    private void initializeView() {
        binding.closeContainer.setOnClickListener(this);
        binding.tvTitle.setText(getString(R.string.statistics));


        View deleteView = binding.deleteContainer;
        View resetView = binding.resetBtn;
        View historyView = binding.historyBtn;
        View editView = binding.editContainer;
        View shareView = binding.shareContainer;

        editView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        resetView.setOnClickListener(this);
        historyView.setOnClickListener(this);
        shareView.setOnClickListener(this);

        // Each button position selects the pager page of the same index and shows only that
        // group's arrow; for example position 2 shows page 2, the skills statistics, with the
        // skills arrow.
        binding.buttonGroupLordOfTheRings.setOnPositionChangedListener(position -> {
            switch (position) {
                // Child Best Behaviors Statistics
                case 0:
                    binding.vpTabs.setCurrentItem(0);
                    binding.negativesArrow.setVisibility(View.INVISIBLE);
                    binding.positivesArrow.setVisibility(View.VISIBLE);
                    binding.goalsArrow.setVisibility(View.INVISIBLE);
                    binding.skillsArrow.setVisibility(View.INVISIBLE);
                    break;
                // Child worst Behaviors Statistics
                case 1:
                    binding.vpTabs.setCurrentItem(1);
                    binding.positivesArrow.setVisibility(View.INVISIBLE);
                    binding.goalsArrow.setVisibility(View.INVISIBLE);
                    binding.skillsArrow.setVisibility(View.INVISIBLE);
                    binding.negativesArrow.setVisibility(View.VISIBLE);
                    break;
                case 2:  // Child Skills Statistics
                    binding.negativesArrow.setVisibility(View.INVISIBLE);
                    binding.vpTabs.setCurrentItem(2);
                    binding.positivesArrow.setVisibility(View.INVISIBLE);
                    binding.goalsArrow.setVisibility(View.INVISIBLE);
                    binding.skillsArrow.setVisibility(View.VISIBLE);
                    break;
                case 3: // Child Goals Statistics
                    binding.skillsArrow.setVisibility(View.INVISIBLE);
                    binding.negativesArrow.setVisibility(View.INVISIBLE);
                    binding.positivesArrow.setVisibility(View.INVISIBLE);
                    binding.vpTabs.setCurrentItem(3);
                    binding.goalsArrow.setVisibility(View.VISIBLE);

                    break;

            }
        });
        NewStatisticsActivity.StatisticsPagerAdapter tabsPagerAdapter = new NewStatisticsActivity.StatisticsPagerAdapter(getSupportFragmentManager());
        binding.vpTabs.setAdapter(tabsPagerAdapter);
        // With four pages and a limit of 2, page 0 keeps pages 1 and 2 alive while page 3 is
        // created on demand; from page 1 or 2 all four stay loaded.
        binding.vpTabs.setOffscreenPageLimit(2);
    }


    @Override
    public void onClick(View v) {

        // The switch below still runs after this check, but none of its cases matches the close
        // container, so only the back press happens.
        if (v.getId() == R.id.close_container) {
            onBackPressed();
        }

        switch (v.getId()) {

            case R.id.reset_btn:
                // Nothing is sent until the dialog callback runs, which then marks isDeleted and
                // asks the ViewModel to reset this child.
                Utils.showAlertDialog(this, "", getString(R.string.reset_child_confirmation), getString(R.string.no), getString(R.string.yes), (dialog, which) -> {
                    isDeleted = true;
                    mViewModel.resetChild(childId);
                });
                break;

            case R.id.history_btn:
                Intent intent = new Intent(this, ChildHistoryActivity.class);
                // This extra key is childId, unlike the child_id key used for EditChildActivity
                // below.
                intent.putExtra("childId", childId);
                startActivity(intent);
                break;

            case R.id.edit_container:
                Intent intentEdit = new Intent(this, EditChildActivity.class);
                // EditChildActivity reads its child from this exact child_id key.
                intentEdit.putExtra("child_id", childId);
                startActivity(intentEdit);
                break;

            case R.id.share_container:
                takeScreenshot();

                break;

            case R.id.delete_container:
                // The success message and finish follow the delete call directly, without waiting
                // on any response from the ViewModel.
                Utils.showAlertDialog(this, "", getString(R.string.delete_child_confirmation), getString(R.string.no), getString(R.string.yes), (dialog, which) -> {
                    isDeleted = true;
                    mViewModel.delete(childId);
                    showSuccessMessage(getString(R.string.delete_child_successfully));
                    finish();
                });
                break;

        }

    }

    public void takeScreenshot() {
        // Captures immediately when checkPermission returns true; otherwise the capture waits for
        // onRequestPermissionsResult with code 1200.
        if (screenshotManager.checkPermission(findViewById(R.id.btn_temp), 1200)) {
            screenshotManager.takeScreenshot();
        }
    }

    @Override
    public void addFragment(BaseFragment baseFragment, BaseFragment topFragment) { }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Takes the screenshot only for request code 1200 with one granted result; any denial
        // leaves the screen unchanged.
        if (requestCode == 1200 && grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            screenshotManager.takeScreenshot();
        }
    }


    @Override
    public void setScreenshotSelected(Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/jpeg");
        // Gives the app chosen in the chooser read access to the screenshot URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT,
                "الاحصائيات بينت تغيّر واضح لطفلي بالأرقام ليس مجرد كلام في تطبيق تستاهل 🤩💜\n" +
                        "انصحكم تحملوا التطبيق بيساعدكم كثير في تربية اطفالكم وتعويدهم على السلوكيات الصحيحة 👌🏻 \n" +
                        "http://share.example/");
        startActivity(Intent.createChooser(share, "Share Image"));
    }


    private void fillData(Child child) {

        Utils.loadRoundedImage(this, binding.imgProfile, child.getImageUrl());
        binding.tvName.setText(child.getName());
        // String concatenation turns the score into text, so setText takes a CharSequence rather
        // than treating a number as a string resource id.
        binding.tvPoints.setText(child.getScore() + "");


    }

    /**
     * Non-static so getItem can read the activity's childId; FragmentPagerAdapter calls getItem
     * only when a page's fragment is not already held by the fragment manager, so a page's
     * fragment is normally built once and then reused.
     */
    public class StatisticsPagerAdapter extends FragmentPagerAdapter {

        private StatisticsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public BaseFragment getItem(int position) {
            switch (position) {
                case 0:
                    // Pages 0 and 1 use the same fragment class and differ only in the good or bad
                    // argument.
                    return GoodBehaviorsStatisticsFragment.newInstance(childId, "good");
                case 1:
                    return GoodBehaviorsStatisticsFragment.newInstance(childId, "bad");
                case 2:
                    return SkillsStatisticsFragment.newInstance(childId);
                case 3:
                    return GoalsStatisticsFragment.newInstance(childId);
                // getCount returns 4, so the pager asks only for positions 0 to 3 and the pager
                // never reaches this branch.
                default:
                    return SkillsStatisticsFragment.newInstance(childId);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            return 4;
        }
    }
}
