/*
 * Lists the parent's children in a two-column grid, filters them by name as the user types, and
 * opens a password screen for the child that is tapped. onActivityCreated starts observing all
 * children. The first text change detaches that observer, and from then on only the latest name
 * query fills the shared children list, which the adapter reads directly. isHasChildren, set by
 * the all-children observer, lets the search observer choose between two empty-state messages.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.databinding.ChildrenFragmentBinding;
import com.fendalor.testahel.parent.ui.adapter.GridChildAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnChildSelectListener;
import com.fendalor.testahel.parent.ui.viewModel.ChildrenViewModel;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildrenFragment extends BaseFragment implements OnChildSelectListener, TextWatcher, View.OnClickListener {
    /**
     * Shared with GridChildAdapter; every observer clears and refills this list and then notifies
     * the adapter.
     */
    private List<Child> children;
    private GridChildAdapter childAdapter;
    private ChildrenViewModel mViewModel;
    private ChildrenFragmentBinding fragmentBinding;
    private LiveData<List<Child>> allChildrenLiveData;
    private LiveData<List<Child>> searchLiveData;
    /**
     * True when the last all-children emission held at least one child; search results never
     * change it.
     */
    private boolean isHasChildren;

    public static ChildrenFragment newInstance(String title) {
        ChildrenFragment fragment = new ChildrenFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tool_bar_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        children = new ArrayList<>();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.children_fragment, container, false);
        fragmentBinding.toolbar.imgBack.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        fragmentBinding.toolbar.closeContainer.setOnClickListener(this);
        fragmentBinding.toolbar.tvTitle.setText(getTitle());
        fragmentBinding.rvChildren.setLayoutManager(new GridLayoutManager(getContext(), 2));
        fragmentBinding.rvChildren.setHasFixedSize(true);
        // ItemDecoration offsets are in pixels, so this spacing is 25 px and is not scaled by
        // screen density.
        fragmentBinding.rvChildren.addItemDecoration(new SpacesItemDecoration(25));
        fragmentBinding.edSearch.addTextChangedListener(this);
        childAdapter = new GridChildAdapter(getActivity(), children, this);
        fragmentBinding.rvChildren.setAdapter(childAdapter);
        // Sets the starting warning state; later changes arrive through onNetworkChangeEvent.
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
        return fragmentBinding.getRoot();
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(@NonNull TestahelChangeEvent testahelChangeEvent) {
        if (NetworkUtil.isConnected(getActivity())) {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.GONE);
        } else {
            fragmentBinding.toolbar.connectionWarning.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewModel = ViewModelProviders.of(this).get(ChildrenViewModel.class);

        allChildrenLiveData = mViewModel.getAllChildren();
        // Observed with the view lifecycle owner, so the observer is dropped when the view is
        // destroyed; onTextChanged removes it using the same owner.
        allChildrenLiveData.observe(getViewLifecycleOwner(), childrenList -> {
            children.clear();
            if (childrenList != null && childrenList.size() > 0) {
                isHasChildren = true;
                fragmentBinding.tvNoDataFound.setVisibility(View.GONE);
                children.addAll(childrenList);
            } else {
                isHasChildren = false;
                // The message text is not set here, so it keeps whatever text it last had, either
                // from the layout or from a search.
                fragmentBinding.tvNoDataFound.setVisibility(View.VISIBLE);
            }
            childAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onChildSelected(Child child, int patchNumber) {

    }

    /**
     * Opens the password screen for this child's id through the hosting activity, which must be a
     * BaseActivity for the cast to succeed.
     */
    @Override
    public void onChildSelected(Child child) {
        ((BaseActivity) getActivity()).addFragment(GeneratePasswordFragment.newInstance(child.getId()), ChildrenFragment.this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every keystroke. The full list stops updating once the user starts typing, even
        // after the field is cleared again; an empty query then goes to getAllChildrenByName
        // instead.
        if (allChildrenLiveData != null)
            allChildrenLiveData.removeObservers(getViewLifecycleOwner());
        // Search observers use the fragment as their owner, so they are removed with that same
        // owner, which keeps only one query live at a time.
        if (searchLiveData != null)
            searchLiveData.removeObservers(this);
        searchLiveData = mViewModel.getAllChildrenByName(charSequence.toString());
        searchLiveData.observe(this, childrenList -> {
            children.clear();
            if (childrenList != null && childrenList.size() > 0) {
                fragmentBinding.tvNoDataFound.setVisibility(View.GONE);
                children.addAll(childrenList);
            } else if (!charSequence.toString().isEmpty()) {
                fragmentBinding.tvNoDataFound.setText(isHasChildren ? getString(R.string.no_data_found) : getString(R.string.no_child_found));
                fragmentBinding.tvNoDataFound.setVisibility(View.VISIBLE);
            } else {
                fragmentBinding.tvNoDataFound.setText(getString(R.string.no_child_found));
                fragmentBinding.tvNoDataFound.setVisibility(View.VISIBLE);
            }
            childAdapter.notifyDataSetChanged();
        });
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The getActivity check skips the back press when the fragment is no longer attached.
        if (id == R.id.close_container && getActivity() != null)
            getActivity().onBackPressed();
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {

            // Both neighbours in a row add their own side offset, so the two columns sit 50 px
            // apart while the outer edges get 25 px.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Top spacing only for the first row of the two-column grid
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1)
                outRect.top = space;

        }
    }
}
