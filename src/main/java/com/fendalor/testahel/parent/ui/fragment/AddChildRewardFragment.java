/*
 * Lists the parent's children in a two-column grid so that the reward whose id was given to
 * newInstance can be assigned to them, with a search box that filters the grid by name. The
 * fragment owns one list, children, which it hands to SelectRewardAdapter; the full-list observer
 * and the search observer both clear and refill that same list in place and then notify the
 * adapter, so the grid shows whichever source emitted last. The Done button sends that list to the
 * ViewModel. The assign call's LiveData then drives the progress display, the messages and the
 * closing of the screen through handleResponse. A network-change event shows or hides a connection
 * warning.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.Child;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.adapter.SelectRewardAdapter;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.listener.OnRewardAssignedListener;
import com.fendalor.testahel.parent.ui.viewModel.AddChildRewardViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public class AddChildRewardFragment extends BaseFragment implements View.OnClickListener, OnRewardAssignedListener, TextWatcher {

    private AddChildRewardViewModel mViewModel;
    private EditText edSearch;
    private RecyclerView rvChildren;
    /**
     * Created in onCreate, before initializeView passes this instance to the adapter, and
     * afterwards only cleared and refilled, never reassigned.
     */
    private List<Child> children;
    private int currentPatchNumber;
    /**
     * Kept so onNetworkChangeEvent can find the warning view after onCreateView has returned.
     */
    private View view;
    private SelectRewardAdapter selectRewardAdapter;
    private String rewardId;
    private TextView tvNoDataFound;
    /**
     * True when the last full-list load was non-empty; the search observer uses it to pick the
     * empty-result text.
     */
    private boolean isHasChildren;
    /**
     * The LiveData of the most recent search, kept so its observer can be removed before the next
     * query starts.
     */
    private LiveData<List<Child>> searchResults;

    public AddChildRewardFragment() {
    }

    /**
     * The id goes into the arguments Bundle under "reward_id", so it survives re-creation;
     * onCreate reads it back from there.
     */
    public static AddChildRewardFragment newInstance(String rewardId) {
        AddChildRewardFragment addRewardFragment = new AddChildRewardFragment();
        Bundle bundle = new Bundle();
        bundle.putString("reward_id", rewardId);
        addRewardFragment.setArguments(bundle);
        return addRewardFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        children = new ArrayList<>();
        // Without arguments, rewardId stays null and is passed as null to the adapter and to
        // assignRewards.
        if (getArguments() != null)
            rewardId = getArguments().getString("reward_id");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.add_child_reward_fragment, container, false);

        initializeView(view);
        return view;
    }

    /**
     * Ignores the event's contents and checks connectivity at call time; it uses the view field,
     * so it only works after onCreateView has run.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout backBtn = toolbar.findViewById(R.id.close_container);
        LinearLayout doneBtn = toolbar.findViewById(R.id.done_container);
        backBtn.setVisibility(View.VISIBLE);
        doneBtn.setVisibility(View.VISIBLE);
        backBtn.setOnClickListener(this);
        doneBtn.setOnClickListener(this);

        TextView tvTitle = toolbar.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.child_list));

        edSearch = view.findViewById(R.id.ed_search);
        tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
        rvChildren = view.findViewById(R.id.rv_children);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rvChildren.setLayoutManager(layoutManager);
        // Adds 25 px around each cell; see SpacesItemDecoration for how the sides add up.
        rvChildren.addItemDecoration(new SpacesItemDecoration(25));
        rvChildren.setHasFixedSize(true);
        // Each edit of the search box runs onTextChanged, which starts a new name query.
        edSearch.addTextChangedListener(this);

        // The adapter gets this fragment as its listener, which is how onNotDeserve is called.
        selectRewardAdapter = new SelectRewardAdapter(getActivity(), rewardId, children, this);
        rvChildren.setAdapter(selectRewardAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        // ViewModelProviders returns the ViewModel already scoped to this fragment if there is
        // one, so the new Repository and factory are only used the first time.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(AddChildRewardViewModel.class);

        mViewModel.getAllChildren().observe(this, new Observer<List<Child>>() {
            @Override
            public void onChanged(List<Child> children) {
                AddChildRewardFragment.this.children.clear();
                // Example: an empty result sets isHasChildren to false, shows the no-data label
                // and leaves the grid empty after the notify.
                if (children.size() > 0) {
                    isHasChildren = true;
                    tvNoDataFound.setVisibility(View.GONE);
                    AddChildRewardFragment.this.children.addAll(children);
                } else {
                    isHasChildren = false;
                    tvNoDataFound.setVisibility(View.VISIBLE);
                }
                selectRewardAdapter.notifyDataSetChanged();
            }
        });

        mViewModel.assignResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                // Null emissions are skipped, so handleResponse always gets a response object.
                if (apiResponse != null)
                    handleResponse(apiResponse);
            }
        });
    }


    /**
     * Every branch casts the host to BaseActivity, so any other host activity throws
     * ClassCastException. SUCCESS hides the progress, shows the success message and then leaves
     * the screen through onBackPressed. An ERROR with a null error text only hides the progress.
     */
    private void handleResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case SUCCESS: {
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showSuccessMessage(getString(R.string.reward_assigned_successfully));
                getActivity().onBackPressed();
            }
            break;
            case LOADING: {
                ((BaseActivity) getActivity()).showProgress();
            }
            break;
            case ERROR: {
                ((BaseActivity) getActivity()).hideProgress();
                if (response.getError() != null)
                    ((BaseActivity) getActivity()).showFailedMessage(response.getError());
            }
            break;
            case NO_INTERNET: {
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
            }
            break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_container: {
                getActivity().onBackPressed();
            }
            break;
            case R.id.done_container: {
                // Nothing is sent while the list is empty, for example after a search that matched
                // no child.
                if (children != null && children.size() > 0)
                    mViewModel.assignRewards(rewardId, children);
            }
            break;
        }
    }

    @Override
    public void onNotDeserve() {
        ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.child_point_not_enough));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Dropping the previous query's observer stops an earlier, slower search from emitting
        // later and overwriting the newer results.
        if (searchResults != null)
            searchResults.removeObservers(this);
        searchResults = mViewModel.getAllChildrenByName(s.toString());
        searchResults.observe(this, new Observer<List<Child>>() {
            @Override
            public void onChanged(List<Child> children) {
                AddChildRewardFragment.this.children.clear();
                if (children.size() > 0) {
                    tvNoDataFound.setVisibility(View.GONE);
                    AddChildRewardFragment.this.children.addAll(children);
                } else {
                    // The label depends on the query. A non-empty query with no match shows
                    // no_data_found if the full list had children, or no_child_found if it had
                    // none. An empty query with no result also shows no_child_found.
                    if (!s.toString().isEmpty()) {
                        if (isHasChildren)
                            tvNoDataFound.setText(getString(R.string.no_data_found));
                        else
                            tvNoDataFound.setText(getString(R.string.no_child_found));
                        tvNoDataFound.setVisibility(View.VISIBLE);
                    } else {
                        tvNoDataFound.setText(getString(R.string.no_child_found));
                        tvNoDataFound.setVisibility(View.VISIBLE);
                    }
                }
                selectRewardAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            // Example with space 25: two cells side by side are 50 px apart, and each outer edge
            // gets 25 px. Rows are 25 px apart, because every later row adds only its bottom
            // offset.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first row (two columns) to avoid double space between items
            if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
                outRect.top = space;
            }
        }
    }
}
