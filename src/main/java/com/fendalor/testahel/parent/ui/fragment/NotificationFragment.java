/*
 * Shows a paged list of notifications with pull-to-refresh and endless scrolling, and opens
 * another screen when a notification is selected. onCreateView builds the views and adapter, and
 * onActivityCreated then creates the view model and starts the first fetch; every non-null result
 * from the view model's response LiveData reaches handleResponse, which branches on its status.
 * The fragment and view model share the paging state notificationPageNumber, isLoadMore,
 * isRefreshed and isHasLoadMore. onLoadMore and onRefresh set these before calling
 * getNotifications, and handleResponse reads and resets them when the answer arrives.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.NotificationResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.activity.ActivationDetailsActivity;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.PrizeDetailsActivity;
import com.fendalor.testahel.parent.ui.adapter.NotificationFlexAdapter;
import com.fendalor.testahel.parent.ui.adapter.ProgressItem;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.NotificationViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseFragment implements
        FlexibleAdapter.EndlessScrollListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private View view;
    private RecyclerView rvNotifications;
    private NotificationViewModel mViewModel;
    /**
     * Backing list handed to the adapter when it is built in initializeRecyclerView; it is created
     * in onCreate, so it exists before onCreateView runs.
     */
    private List<AbstractFlexibleItem> notificationFlexibleItems;
    private NotificationFlexAdapter notificationFlexAdapter;
    private SwipeRefreshLayout swipeContainer;
    private TextView tvNoDataFound;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        notificationFlexibleItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in a field because onNetworkChangeEvent looks up the warning
        // banner through it later.
        view = inflater.inflate(R.layout.notification_fragment, container, false);

        tvNoDataFound = view.findViewById(R.id.tv_no_data_found);
        rvNotifications = view.findViewById(R.id.rv_notifications);
        swipeContainer = view.findViewById(R.id.swipe_container);

        Toolbar toolbar = view.findViewById(R.id.toolbar);
        LinearLayout flCloseContainer = toolbar.findViewById(R.id.close_container);

        flCloseContainer.setOnClickListener(this);
        flCloseContainer.setVisibility(View.VISIBLE);

        ((TextView) view.findViewById(R.id.tv_title)).setText(getString(R.string.notifications));

        initializeRecyclerView();

        swipeContainer.setOnRefreshListener(this);

        return view;
    }

    /**
     * Ignores the event's contents and checks the current connectivity instead, so it shows the
     * banner when offline and hides it when online; it needs onCreateView to have run, since it
     * reads the view field.
     */
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar's close container is registered with this listener, so closing acts
        // like the back button.
        if (v.getId() == R.id.close_container) {
            getActivity().onBackPressed();
        }
    }

    private void initializeRecyclerView() {


        notificationFlexAdapter = new NotificationFlexAdapter(notificationFlexibleItems, this);

        rvNotifications.setLayoutManager(new SmoothScrollLinearLayoutManager(getActivity()));
        rvNotifications.setAdapter(notificationFlexAdapter);
        rvNotifications.setHasFixedSize(true);
        rvNotifications.setItemAnimator(new DefaultItemAnimator());

        // Turns off drag, swipe and sticky headers, caps endless loading at 1000 items and
        // registers this fragment for the endless callbacks and as an adapter listener.
        notificationFlexAdapter.setLongPressDragEnabled(false)
                .setHandleDragEnabled(false)
                .setSwipeEnabled(false)
                .setStickyHeaders(false)
                .addListener(this)
                .setEndlessTargetCount(1000)
                .setEndlessProgressItem(new ProgressItem())
                .setEndlessScrollListener(this, new ProgressItem());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Repository repository = new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(NotificationViewModel.class);


        // The observer is tied to the fragment's lifecycle rather than its view, and the view
        // model is kept for this fragment, so without this guard a second run of onActivityCreated
        // would add a duplicate observer and each response would be handled twice.
        if (!mViewModel.response().hasObservers())
        mViewModel.response().observe(this, new Observer<NotificationResponse>() {
            @Override
            public void onChanged(NotificationResponse response) {
                if (response != null) {
                    handleResponse(response);
                }
            }
        });

        ((BaseActivity) getActivity()).showProgress();
        // The first fetch uses whatever page number the view model holds; the progress shown just
        // before is hidden on SUCCESS, NO_INTERNET or SERVER_ERROR.
        mViewModel.getNotifications();
    }

    private void handleResponse(NotificationResponse model) {

        switch (model.getStatus()) {
            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                swipeContainer.setRefreshing(false);
                // Computed before the branch below clears isLoadMore, so the empty-label check can
                // still tell that this response was an appended page.
                boolean loadedMore = !mViewModel.isRefreshed && mViewModel.isLoadMore;
                if (!mViewModel.isRefreshed) {
                    if (mViewModel.isLoadMore) {
                        mViewModel.isLoadMore = false;
                        // Appends the new page and removes the endless progress item.
                        notificationFlexAdapter.onLoadMoreComplete(model.getFlexibleItems());
                    } else {
                        // A plain first load replaces the whole data set.
                        notificationFlexAdapter.updateDataSet(model.getFlexibleItems());
                    }
                } else {
                    // A refresh empties the adapter first and then resets the flag and the page
                    // number, so the next load-more asks for page 2.
                    notificationFlexAdapter.clear();
                    notificationFlexAdapter.updateDataSet(model.getFlexibleItems(), true);
                    mViewModel.isRefreshed = false;
                    mViewModel.notificationPageNumber = 1;
                }

                // Follows the size of this response, except that an empty later page keeps the
                // label hidden.
                if (loadedMore || model.getFlexibleItems().size() > 0)
                    tvNoDataFound.setVisibility(View.GONE);
                else
                    tvNoDataFound.setVisibility(View.VISIBLE);

                break;
            case SELECT:
                // The action depends on the payload type string. "whislist" opens prize details
                // with the product and variant ids sent as strings, "redeem" opens activation
                // details with the order id, and "home" and "marketplace" open MainActivity. Any
                // other type does nothing.
                if (model.getSelectedNotification().getPayload().getType().equals("whislist")) {
                    Intent intent = new Intent(getContext(),PrizeDetailsActivity.class);
                    intent.putExtra("product_id",String.valueOf(model.getSelectedNotification().getPayload().getProductId()));
                    intent.putExtra("variant_id",String.valueOf(model.getSelectedNotification().getPayload().getVariantId()));
                    startActivity(intent);
                } else if (model.getSelectedNotification().getPayload().getType().equals("redeem")) {
                    Intent intent = new Intent(getContext(),ActivationDetailsActivity.class);
                    intent.putExtra("order_id",model.getSelectedNotification().getPayload().getOrderId());
                    startActivity(intent);
                } else if (model.getSelectedNotification().getPayload().getType().equals("home")) {
                    Intent intent = new Intent(getContext(),MainActivity.class);
                    startActivity(intent);
                } else if (model.getSelectedNotification().getPayload().getType().equals("marketplace")) {
                    Intent intent = new Intent(getContext(),MainActivity.class);
                    intent.putExtra("navigation",22);
                    startActivity(intent);
                }
                break;
            // Both error paths stop the refresh spinner and the progress indicator. A failed
            // load-more also steps the page number back.
            case NO_INTERNET:
                cancelLoadMore();
                swipeContainer.setRefreshing(false);
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.no_internet_connection));
                break;
            case SERVER_ERROR:
                cancelLoadMore();
                swipeContainer.setRefreshing(false);
                ((BaseActivity) getActivity()).hideProgress();
                ((BaseActivity) getActivity()).showFailedMessage(getString(R.string.server_error));
                break;
            default:
                break;
        }
    }

    /**
     * Acts only while a load-more is in flight. It takes back the increment made in onLoadMore, so
     * the next scroll asks for the same page again: a failed page 3 sets the number back to 2, and
     * the retry raises it to 3. Passing null removes the progress item without adding rows.
     */
    private void cancelLoadMore() {
        if (mViewModel.isLoadMore) {
            mViewModel.isLoadMore = false;
            mViewModel.notificationPageNumber--;
            notificationFlexAdapter.onLoadMoreComplete(null);
        }
    }

    @Override
    public void noMoreLoad(int newItemsSize) {

    }

    @Override
    public void onLoadMore(int lastPosition, int currentPage) {
        // While a filter is active no page is fetched; the load is finished at once with no items.
        if (notificationFlexAdapter.hasFilter()) {
            notificationFlexAdapter.onLoadMoreComplete(null);
            return;
        }

        // When the view model reports more pages, the page number is raised before the fetch, and
        // isLoadMore tells handleResponse to append rather than replace. Otherwise the progress
        // item is removed.
        if (mViewModel.isHasLoadMore) {
            mViewModel.notificationPageNumber++;
            mViewModel.isLoadMore = true;
            mViewModel.getNotifications();
        } else
            notificationFlexAdapter.onLoadMoreComplete(null);


    }

    @Override
    public void onRefresh() {
        // handleResponse sees isRefreshed and replaces the list on success; the page number is set
        // to 1 here so the fetch asks for the first page.
        mViewModel.notificationPageNumber = 1;
        mViewModel.isRefreshed = true;
        mViewModel.getNotifications();
    }

}
