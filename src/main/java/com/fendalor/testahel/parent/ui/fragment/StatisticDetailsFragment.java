/*
 * Shows one child's statistics screen: a header with photo, name and score, a four-page ViewPager
 * that a segmented button group drives, and toolbar and body buttons for close, edit, delete,
 * share, reset and history. The child id comes in through the arguments in onCreate.
 * onActivityCreated then builds the view model and observes both the child and the reset response.
 * The id is also handed to each page fragment and to the activities this screen opens. Views are
 * wired in onCreateView, so they exist before the observers in onActivityCreated first fill them.
 * A "network_change" bus event shows or hides the connection warning.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.StatisticDetailsFragmentBinding;
import com.fendalor.testahel.parent.ui.activity.ChildHistoryActivity;
import com.fendalor.testahel.parent.ui.activity.DetailsActivity;
import com.fendalor.testahel.parent.ui.activity.EditChildActivity;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.StatisticDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.data.model.utils.Status;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.Utils;

public class StatisticDetailsFragment extends BaseFragment implements View.OnClickListener {

    private StatisticDetailsViewModel mViewModel ;
    private View view ;
    private StatisticDetailsFragmentBinding binding;
    private ImageView imgProfile ;
    private TextView tvName , tvPoints ;
    private ViewPager vpTabs ;
    /**
     * Read from the "child_id" argument in onCreate; stays null when the fragment was created
     * without arguments.
     */
    private String childId ;
    /**
     * Set to true only when the user confirms a reset or a delete; the child observer checks it
     * when the child comes back null.
     */
    private boolean isDeleted  =false;
    private SegmentedButtonGroup segmentedButtonGroup ;


    public StatisticDetailsFragment() {
    }

    /**
     * Stores the id under "child_id", the same key onCreate reads back.
     */
    public static StatisticDetailsFragment newInstance(String childId) {
        StatisticDetailsFragment fragment = new StatisticDetailsFragment();
        Bundle args = new Bundle();
        args.putString("child_id",childId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments childId keeps its null value and is passed as-is to the view model,
        // the pages and the launched activities.
        if (getArguments() != null) {
            childId = getArguments().getString("child_id");
        }
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root to the
        // container itself.
        binding = StatisticDetailsFragmentBinding.inflate(inflater , container, false);
        // Kept in a field so the bus handler can later look up the connection warning inside this
        // layout.
        view = binding.getRoot();
        initializeView(view);
        return view ;
    }

    /**
     * Ignores the event's contents and re-checks connectivity, so every event simply syncs the
     * warning with the current network state.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent){
        if (NetworkUtil.isConnected(getActivity()))
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }

    /**
     * Makes this fragment the click listener for all six action views; onClick tells them apart by
     * view id.
     */
    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout closeContainer = toolbar.findViewById(R.id.close_container);
        View shareContainer = toolbar.findViewById(R.id.share_container);
        TextView tvTitle = toolbar.findViewById(R.id.tv_title) ;
        segmentedButtonGroup = view.findViewById(R.id.buttonGroup_lordOfTheRings);
        View editContainer = toolbar.findViewById(R.id.edit_container) ;
        View deleteContainer = toolbar.findViewById(R.id.delete_container) ;
        View resetBtn = view.findViewById(R.id.reset_btn);
        View historyBtn = view.findViewById(R.id.history_btn) ;

        tvTitle.setText(getString(R.string.statistics));
        shareContainer.setVisibility(View.VISIBLE);
        closeContainer.setOnClickListener(this);
        editContainer.setOnClickListener(this);
        deleteContainer.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        historyBtn.setOnClickListener(this);
        shareContainer.setOnClickListener(this);

        imgProfile = view.findViewById(R.id.img_profile);
        tvName = view.findViewById(R.id.tv_name);
        tvPoints = view.findViewById(R.id.tv_points);
        vpTabs = view.findViewById(R.id.vp_tabs);

        // The child fragment manager nests the page fragments inside this fragment's lifecycle
        // rather than the activity's.
        StatisticsPagerAdapter adapter =
                new StatisticsPagerAdapter(getChildFragmentManager());
        vpTabs.setAdapter(adapter);
        // With four pages, a limit of 3 keeps every page alive, so switching segments never
        // recreates a page fragment.
        vpTabs.setOffscreenPageLimit(3);

        // Each segment position maps to the pager page with the same index and shows only the
        // matching arrow; for example, position 2 opens page 2, which getItem builds as GENERAL,
        // and makes generalArrow visible.
        segmentedButtonGroup.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int i) {
                switch (i) {
                    case 0:
                        vpTabs.setCurrentItem(0);
                        binding.generalArrow.setVisibility(View.INVISIBLE);
                        binding.monthlyArrow.setVisibility(View.INVISIBLE);
                        binding.weeklyArrow.setVisibility(View.VISIBLE);
                        binding.standingArrow.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        vpTabs.setCurrentItem(1);
                        binding.generalArrow.setVisibility(View.INVISIBLE);
                        binding.monthlyArrow.setVisibility(View.VISIBLE);
                        binding.weeklyArrow.setVisibility(View.INVISIBLE);
                        binding.standingArrow.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        vpTabs.setCurrentItem(2);
                        binding.generalArrow.setVisibility(View.VISIBLE);
                        binding.monthlyArrow.setVisibility(View.INVISIBLE);
                        binding.weeklyArrow.setVisibility(View.INVISIBLE);
                        binding.standingArrow.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        vpTabs.setCurrentItem(3);
                        binding.generalArrow.setVisibility(View.INVISIBLE);
                        binding.monthlyArrow.setVisibility(View.INVISIBLE);
                        binding.weeklyArrow.setVisibility(View.INVISIBLE);
                        binding.standingArrow.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repository gets a resource provider and the API from the shared ApiCallService
        // instance; the factory passes it into the view model.
        Repository repository = new Repository(new ResourceProvider(getActivity()) ,
                ApiCallService.getInstance(getActivity()).getAPI());
        ViewModelFactory viewModelFactory = new ViewModelFactory(repository);
        // Scoping the provider to this fragment keeps the same view model, and so its LiveData,
        // across configuration changes.
        mViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(StatisticDetailsViewModel.class);

        // The reset's answer: progress while it runs, then its message.
        mViewModel.updateChildResponse().observe(getViewLifecycleOwner(), response -> {
            // A null response is skipped, so the progress indicator is left as it was.
            if (response == null) return;
            ((BaseActivity) getActivity()).hideProgress();
            // Progress is hidden first so that LOADING shows it again while any other status
            // replaces it with a message; every status other than LOADING and SUCCESS is reported
            // as a server error.
            if (response.getStatus() == Status.LOADING) ((BaseActivity) getActivity()).showProgress();
            else if (response.getStatus() == Status.SUCCESS) ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.done_successfully));
            else ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.server_error));
        });

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed and
        // resume with a new view.
        mViewModel.getChildById(childId).observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(Child child) {
                // A non-null child refreshes the header; a null child finishes the host activity
                // and shows the child_deleted message.
                if (child != null) {
                    fillData(child);
                }
                else {
                    if(!isDeleted) {
                        getActivity().finish();
                        ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.child_deleted));
                    }
                    else {
                        getActivity().finish();
                        ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.child_deleted));
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

        // Dispatches on the id of the clicked view; the six ids are the ones registered in
        // initializeView.
        switch (v.getId()){
            case R.id.close_container:
                // Close defers to the activity's back handling instead of finishing directly.
                getActivity().onBackPressed();
                break;
            case R.id.reset_btn:
                // The listener passed to the dialog helper marks the child as changed and asks the
                // view model to reset it; the result arrives through the updateChildResponse
                // observer.
                Utils.showAlertDialog(getActivity(), "", getString(R.string.reset_child_confirmation), getString(R.string.no), getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isDeleted=true;
                        mViewModel.resetChild(childId);
                    }
                });
                break;
            case R.id.history_btn:
                // The history screen reads the id under "childId", while the edit screen uses
                // "child_id", so each key must match its receiving activity.
                Intent intent = new Intent(requireContext() , ChildHistoryActivity.class);
                intent.putExtra("childId" , childId) ;
                startActivity(intent);
                break;
            case R.id.edit_container :
                Intent editIntent = new Intent(getActivity(), EditChildActivity.class);
                editIntent.putExtra("child_id", childId);
                startActivity(editIntent);
                break ;
            case R.id.share_container :
                ((DetailsActivity) getActivity()).takeScreenshot();
                break ;
            case R.id.delete_container :
                Utils.showAlertDialog(getActivity(), "", getString(R.string.delete_child_confirmation), getString(R.string.no), getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The success message and finish follow the delete call right away,
                        // without waiting for any server response.
                        isDeleted=true;
                        mViewModel.delete(childId);
                        ((BaseActivity)getActivity()).showSuccessMessage(getString(R.string.delete_child_successfully));
                        getActivity().finish();
                    }
                });
        }
    }

    /**
     * Called for each non-null child emitted by the observer, so the header always shows the
     * latest data.
     */
    private void fillData(Child child) {
        Utils.loadRoundedImage(getActivity()
        , imgProfile , child.getImageUrl());
        tvName.setText(child.getName());
        // Concatenating with an empty string turns the score into text, so a score of 12 shows as
        // "12".
        tvPoints.setText("" + child.getScore());
    }

    /**
     * The int values are the type codes passed to StatisticTypeFragment. Pager order differs from
     * these values: page 0 is WEEKLY (2), page 1 MONTHLY (1), page 2 GENERAL (0) and page 3
     * CLASSIFICATION (3).
     */
    public enum StatisticType {
        GENERAL(0), MONTHLY(1), WEEKLY(2), CLASSIFICATION(3);

        private final int value;
        StatisticType(int value) {
            this.value = value;
        }

        public int getValue() { return value; }
    }

    /**
     * Inner, not static, so getItem can read the enclosing fragment's childId and getPageTitle can
     * use its getString.
     */
    public class StatisticsPagerAdapter extends FragmentPagerAdapter {

        /**
         * Private, so only the enclosing fragment creates it, with its child fragment manager.
         */
        private StatisticsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public BaseFragment getItem(int position) {
            // Builds a page fragment for the given position and the current child; any position
            // outside 0 to 3 falls back to the weekly page.
            switch (position) {
                case 0:
                    return StatisticTypeFragment.newInstance(StatisticType.WEEKLY.getValue() ,
                            childId);
                case 1:
                    return StatisticTypeFragment.newInstance(StatisticType.MONTHLY.getValue()
                            , childId);
                case 2:
                    return StatisticTypeFragment.newInstance(StatisticType.GENERAL.getValue() ,
                            childId);
                case 3:
                    return StatisticTypeFragment.newInstance(StatisticType.CLASSIFICATION.getValue()
                            , childId);
            }
            return StatisticTypeFragment.newInstance(StatisticType.WEEKLY.getValue() ,
                    childId);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the same position order as getItem; any other position gets no title.
            switch (position) {
                case 0:
                    return getString(R.string.weekly);

                case 1:
                    return getString(R.string.monthly);
                case 2:
                    return getString(R.string.general_statistics);
                case 3:
                    return getString(R.string.classification_statistics);
            }
            return null;
        }


        @Override
        public int getItemPosition(Object object) {
            // Delegates to FragmentPagerAdapter, whose default reports POSITION_UNCHANGED, so
            // existing pages are kept when the data set changes.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Must stay in step with the four getItem cases, the four segment positions and the
            // offscreen limit of 3.
            return 4;
        }
    }

}
