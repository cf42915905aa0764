/*
 * Lists the recorded patches of one child and opens ChildHistoryDetailsFragment for the entry the
 * user taps. onCreate reads the child id and creates the one list that backs the adapter.
 * onCreateView builds the RecyclerView and its adapter around that list. onActivityCreated
 * observes the child through the ChildDetailsViewModel shared with the activity. Each emission
 * refills the list in place, notifies the adapter and toggles the empty-history message. The
 * selection callback reads the patch number from that same list.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.model.ChildPatches;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.databinding.FragmentChildHistoryBinding;
import com.fendalor.testahel.parent.ui.adapter.ChildHistoryAdapter;
import com.fendalor.testahel.parent.ui.listener.OnChildHistorySelectListener;
import com.fendalor.testahel.parent.ui.viewModel.ChildDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class ChildHistoryFragment extends BaseFragment implements View.OnClickListener, OnChildHistorySelectListener {

    // ViewModel
    private ChildDetailsViewModel mViewModel;
    // Fragment Data binding
    private FragmentChildHistoryBinding fragmentBinding;
    //Adapter
    private ChildHistoryAdapter childHistoryAdapter;

    //Values
    private String childId;
    /**
     * A single instance is handed to the adapter and only ever cleared and refilled, never
     * reassigned, so the adapter keeps reading the current data.
     */
    private List<ChildPatches> childPatchesList;

    public ChildHistoryFragment() {
    }

    public static ChildHistoryFragment newInstance(String childId) {
        ChildHistoryFragment childDetailsFragment = new ChildHistoryFragment();
        Bundle args = new Bundle();
        args.putString("child_id", childId);
        childDetailsFragment.setArguments(args);
        return childDetailsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            childId = getArguments().getString("child_id");
        }

        // Created in onCreate, before onCreateView passes it to the adapter, so the adapter never
        // receives null.
        childPatchesList = new ArrayList<>();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Repository repository = new Repository(new ResourceProvider(getActivity()), ApiCallService.getInstance(getActivity()).getAPI());
        ViewModelFactory viewModelFactory = new ViewModelFactory(repository);
        // Activity scope lets the details screen opened from here share this same view model
        // instance.
        mViewModel = ViewModelProviders.of(getActivity(), viewModelFactory).get(ChildDetailsViewModel.class);

        // A null child is ignored here and the list keeps its last contents.
        mViewModel.getChildById(childId).observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(final Child child) {
                if (child != null) {
                    Log.e("Child", child.toString());
                    fillData(child);
                }

            }
        });
    }

    /**
     * Replaces the whole list on each emission rather than merging, so re-delivered data does not
     * create duplicate rows. For example, two patches give two rows and hide the message, while
     * zero patches clear the list and show the empty-history text.
     */
    private void fillData(Child child) {
        if (child != null) {
            childPatchesList.clear();
            childPatchesList.addAll(child.getChildPatches());
            childHistoryAdapter.notifyDataSetChanged();

            if (child.getChildPatches().isEmpty()) {
                fragmentBinding.emptyHistory.setVisibility(View.VISIBLE);
                fragmentBinding.emptyHistory.setText(R.string.empty_history);
            } else {
                fragmentBinding.emptyHistory.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is created here, before onActivityCreated starts observing, so fillData
        // always has an adapter to notify.
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_child_history, container, false);

        fragmentBinding.rvChildHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // data changes do not trigger a relayout of the list view itself.
        fragmentBinding.rvChildHistory.setHasFixedSize(true);
        fragmentBinding.toolbar.tvTitle.setText(getString(R.string.child_history));

        // Back navigation goes through an anonymous listener, not through this fragment's onClick.
        fragmentBinding.toolbar.closeContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        childHistoryAdapter = new ChildHistoryAdapter(getActivity(), childPatchesList, this);
        fragmentBinding.rvChildHistory.setAdapter(childHistoryAdapter);


        return fragmentBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container:
                if(getActivity()!=null)
                getActivity().onBackPressed();
                break;
        }
    }

    /**
     * The position indexes childPatchesList, so the chosen row's patch number selects the snapshot
     * to show. The last fragment in the activity's fragment manager is passed as the second
     * argument to addFragment.
     */
    @Override
    public void onHistoryItemSelected(int position) {
        ((BaseActivity) getActivity()).addFragment(ChildHistoryDetailsFragment.newInstance(childId,
                childPatchesList.get(position).getPatchNumber())
                ,
                (BaseFragment)
                        getActivity().getSupportFragmentManager().
                                getFragments().
                                get(getActivity().getSupportFragmentManager().
                                        getFragments()
                                        .size() - 1));
    }
}
