/*
 * Hosts a three-page ViewPager (MarketplaceFragment, RewardsFragment, WalaPlusRetailersFragment)
 * switched by a SegmentedButtonGroup, plus a header of buttons that open the cart, profile
 * editing, orders and wish list. A fragment-scoped OrderDetailsViewModel is asked in onStart for
 * the cart count and the orders-read flag, and two observers turn the answers into the cart badge
 * and the orders indicator. onResume reads a "navigation" int extra from the activity's intent to
 * jump to a page, then swaps in an empty intent so the jump happens once. Each segment position
 * sets which arrow, add button and header containers are visible.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.google.android.material.tabs.TabLayout;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.CartResponseModel;
import com.fendalor.testahel.parent.data.model.OrdersIsReadResponseModel;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.activity.AddActivity;
import com.fendalor.testahel.parent.ui.activity.CartActivity;
import com.fendalor.testahel.parent.ui.activity.MainActivity;
import com.fendalor.testahel.parent.ui.activity.OrdersActivity;
import com.fendalor.testahel.parent.ui.activity.WishListActivity;
import com.fendalor.testahel.parent.ui.adapter.TabsAdapter;
import com.fendalor.testahel.parent.ui.viewModel.OrderDetailsViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;

import javax.annotation.Nullable;

public class RewardsContainerFragment extends BaseFragment {

    public int currentTap = 0;
    public boolean first = true;
    /**
     * Package-private; set in initTabs and driven from onResume so the selected segment matches
     * the page chosen there.
     */
    SegmentedButtonGroup segmentedControl;
    private TextView numberOfItems;
    private TextView numberOfItemsOrders;
    /**
     * Created in onCreateView, before onStart calls into it.
     */
    private OrderDetailsViewModel mViewModel;

    private TabsAdapter tabsAdapter;
    private TabLayout tabs;
    private ViewPager tabPager;
    private ImageView cartImage;
    private View addContainer;
    private View addContainer2;
    private View addContainer3;
    private View addContainer4;

    public RewardsContainerFragment() {
        // Required empty public constructor
    }

    /**
     * An empty Bundle is attached, so getArguments() returns a non-null Bundle for instances made
     * here.
     */
    public static RewardsContainerFragment newInstance() {
        RewardsContainerFragment fragment = new RewardsContainerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_rewards_container, container, false);
        // initViews has to run first, because the view model's handlers write into the badge views
        // it looks up.
        initViews(v);
        Repository repository =
                new Repository(new ResourceProvider(getContext()), ApiCallService.getInstance(getActivity()).getAPI());

        // Scoped to this fragment (of(this)), not to the activity, so this view model is not
        // shared with sibling fragments. The factory here is built without an Application.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(OrderDetailsViewModel.class);
        // Cart-count responses drive the cart badge and icon tint via
        // handleResponse(CartResponseModel).
        mViewModel.response().observe(getViewLifecycleOwner(), new Observer<CartResponseModel>() {
            @Override
            public void onChanged(@Nullable CartResponseModel orderDetailsResponseModel) {
                if (orderDetailsResponseModel != null)
                    RewardsContainerFragment.this.handleResponse(orderDetailsResponseModel);
            }
        });

        // The orders-read flag drives the orders indicator via
        // handleResponse(OrdersIsReadResponseModel).
        mViewModel.getOrdersIsReadLiveData().observe(getViewLifecycleOwner(), new Observer<OrdersIsReadResponseModel>() {
            @Override
            public void onChanged(OrdersIsReadResponseModel ordersIsReadResponseModel) {
                if (ordersIsReadResponseModel != null) {
                    RewardsContainerFragment.this.handleResponse(ordersIsReadResponseModel);
                }
            }
        });
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from, for example, CartActivity or OrdersActivity
        // refreshes both indicators.
        mViewModel.callCountApi();
        mViewModel.callOrdersIsReadApi();
    }

    @Override
    public void onResume() {
        super.onResume();
        // NAVIGATION_WISH_LIST selects page 2 and NAVIGATION_MARKETPLACE page 0, matching the
        // order in getTabAdapter. Any other value leaves the page and the intent unchanged.
        if (getActivity().getIntent().hasExtra("navigation")) {
            if (getActivity().getIntent().getIntExtra("navigation", -1) == BaseActivity.NAVIGATION_WISH_LIST) {
                tabPager.setCurrentItem(2);
                segmentedControl.setPosition(2, false);
                // Swapping in an empty intent drops the "navigation" extra, so a later onResume
                // does not force the same page again.
                getActivity().setIntent(new Intent());
            } else if (getActivity().getIntent().getIntExtra("navigation", -1) == BaseActivity.NAVIGATION_MARKETPLACE) {
                tabPager.setCurrentItem(0);
                segmentedControl.setPosition(0, false);
                getActivity().setIntent(new Intent());
            }
        }
    }

    /**
     * On SUCCESS a count of 0 hides the badge and tints the cart white; any other count shows it,
     * for example 3 shows "3" with cartColor. Non-success statuses hide the badge and leave the
     * tint as it was.
     */
    private void handleResponse(CartResponseModel orderDetailsResponseModel) {
        assert orderDetailsResponseModel != null;
        switch (orderDetailsResponseModel.getStatus()) {
            case SUCCESS:
                if (orderDetailsResponseModel.getNumberOfProduct() == 0) {
                    numberOfItems.setVisibility(View.GONE);
                    cartImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                } else {
                    numberOfItems.setVisibility(View.VISIBLE);
                    cartImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.cartColor));
                    numberOfItems.setText(String.valueOf(orderDetailsResponseModel.getNumberOfProduct()));
                }
                break;
            default:
                numberOfItems.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * On SUCCESS, true hides the orders indicator and false shows it. Any other status hides it.
     */
    private void handleResponse(OrdersIsReadResponseModel ordersIsReadResponseModel) {
        assert ordersIsReadResponseModel != null;
        switch (ordersIsReadResponseModel.getStatus()) {
            case SUCCESS:
                if (ordersIsReadResponseModel.getIsRead()) {
                    numberOfItemsOrders.setVisibility(View.GONE);
                } else {
                    numberOfItemsOrders.setVisibility(View.VISIBLE);
                }
                break;
            default:
                numberOfItemsOrders.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * ACTION_SENDTO with a bare "mailto:" URI limits the choice to apps that send e-mail. The
     * resolveActivity check means nothing starts when no such app is installed, instead of
     * throwing.
     */
    public void composeEmail(String[] addresses) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, addresses);
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Looks up the badge views and the four header containers and wires their clicks. Cart opens
     * CartActivity, notification opens OrdersActivity, wish list opens WishListActivity, and
     * finger_print_container asks the host activity to open profile editing. That last handler
     * casts to MainActivity, so it requires the host to be one.
     */
    private void initViews(View v) {
        numberOfItems = v.findViewById(R.id.number_of_items);
        cartImage = v.findViewById(R.id.cart_image);
        numberOfItemsOrders = v.findViewById(R.id.number_of_items_orders);
        addContainer = v.findViewById(R.id.cart_container);
        addContainer2 = v.findViewById(R.id.finger_print_container);
        addContainer3 = v.findViewById(R.id.notification_container);
        addContainer4 = v.findViewById(R.id.wish_list_container);
        addContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), CartActivity.class));
            }
        });
        addContainer3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), OrdersActivity.class));
            }
        });
        addContainer2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openEditProfileActivity();
            }
        });
        addContainer4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(requireContext(), WishListActivity.class));
            }
        });
        // Tabs come last, because the segment listener toggles the containers found above.
        initTabs(v);
    }

    /**
     * Binds the pager to the adapter and connects the segmented control to it. The three arrow
     * images and the add button are captured as finals for the listener.
     */
    private void initTabs(View v) {
        tabs = v.findViewById(R.id.rewards_tabs);
        tabPager = v.findViewById(R.id.rewards_vp_tabs);
        tabsAdapter = getTabAdapter();
        segmentedControl = v.findViewById(R.id.buttonGroup_lordOfTheRings);
        final ImageView skillsArrow = v.findViewById(R.id.skills_arrow);
        final ImageView behaviorsArrow = v.findViewById(R.id.behaviors_arrow);
        final ImageView goalsArrow = v.findViewById(R.id.goals_arrow);
        final ImageView add = v.findViewById(R.id.add_btn);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireContext(), AddActivity.class);
                // Starts AddActivity with "navigation" set to NAVIGATION_ADD_REWARD, the same
                // extra key this fragment reads in onResume.
                intent.putExtra("navigation", BaseActivity.NAVIGATION_ADD_REWARD);
                startActivity(intent);
            }
        });
        tabPager.setAdapter(tabsAdapter);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // segments does not recreate the child fragments.
        tabPager.setOffscreenPageLimit(2);

        // Segment positions map to pager pages 0 to 2, and each shows exactly one arrow: goals for
        // 0, skills for 1, behaviors for 2. Only position 1 shows the add button, and it hides the
        // cart, orders and wish-list containers that 0 and 2 show. The profile container
        // (addContainer2) is never toggled, and positions outside 0 to 2 change nothing.
        segmentedControl.setOnPositionChangedListener(new SegmentedButtonGroup.OnPositionChangedListener() {
            @Override
            public void onPositionChanged(int position) {
                switch (position) {
                    case 0:
                        tabPager.setCurrentItem(0);
                        behaviorsArrow.setVisibility(View.INVISIBLE);
                        skillsArrow.setVisibility(View.INVISIBLE);
                        goalsArrow.setVisibility(View.VISIBLE);
                        add.setVisibility(View.GONE);
                        addContainer.setVisibility(View.VISIBLE);
                        addContainer3.setVisibility(View.VISIBLE);
                        addContainer4.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        tabPager.setCurrentItem(1);
                        behaviorsArrow.setVisibility(View.INVISIBLE);
                        skillsArrow.setVisibility(View.VISIBLE);
                        goalsArrow.setVisibility(View.INVISIBLE);
                        add.setVisibility(View.VISIBLE);
                        addContainer.setVisibility(View.GONE);
                        addContainer3.setVisibility(View.GONE);
                        addContainer4.setVisibility(View.GONE);
                        break;
                    case 2:
                        tabPager.setCurrentItem(2);
                        behaviorsArrow.setVisibility(View.VISIBLE);
                        skillsArrow.setVisibility(View.INVISIBLE);
                        goalsArrow.setVisibility(View.INVISIBLE);
                        add.setVisibility(View.GONE);
                        addContainer.setVisibility(View.VISIBLE);
                        addContainer3.setVisibility(View.VISIBLE);
                        addContainer4.setVisibility(View.VISIBLE);
                        break;
                }
            }

        });
    }

    /**
     * Built once per fragment instance and reused afterwards. Children go through
     * getChildFragmentManager so they belong to this fragment. The order of addFragments fixes the
     * page indices used by onResume and the segment listener.
     */
    private TabsAdapter getTabAdapter() {
        if (tabsAdapter == null) {
            tabsAdapter = new TabsAdapter(getChildFragmentManager());
            tabsAdapter.addFragments(MarketplaceFragment.newInstance());
            tabsAdapter.addFragments(RewardsFragment.newInstance());
            tabsAdapter.addFragments(WalaPlusRetailersFragment.newInstance());
        }
        return tabsAdapter;
    }

    /**
     * Gives each tab a custom TextView with the neo_sans_arabic font at size 12. The first tab is
     * colored outer_space and the rest dark_gray, and a listener recolors tabs as the selection
     * changes. At the end it selects tab 0.
     */
    private void changeTabsFont() {
        for (int i = 0; i < tabs.getTabCount(); i++) {//Loop through all tabs and set font
            TabLayout.Tab tab = tabs.getTabAt(i);//Get the tab
            if (tab != null) {
                TextView textView = new TextView(getContext());//Create a new textview
                // setCustomView must come before the getLayoutParams calls, because a TextView not
                // yet added to a parent has no layout params to edit.
                tab.setCustomView(textView);//Set the custom view to the textview
                textView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;//Set the width to wrap
                textView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;//Set the height to wrap
                textView.setText(tab.getText());//Set the textview text
                textView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.neo_sans_arabic));
                textView.setTextSize(12);//Set size
                if (i == 0) {//Color the first tab as selected
                    textView.setTextColor(getContext().getResources().getColor(R.color.outer_space));
                } else {
                    textView.setTextColor(getContext().getResources().getColor(R.color.dark_gray));
                }
            }
        }
        // Selection recolors to outer_space and unselection back to dark_gray. This keeps the
        // colors set in the loop above in step with the current tab.
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Get the top ViewGroup(LinearLayout). This is the first childview in TabLayout
                ViewGroup slidingTabStrip = (ViewGroup) tabs.getChildAt(0);
                //From the ViewGroup, get the secondary ViewGroup by selected tab position
                ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
                //Loop through secondary ViewGroup to find the textview; Set the text color when iterated item is textview
                int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = tabView.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextColor(getContext().getResources().getColor(R.color.outer_space));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //Get the top ViewGroup(LinearLayout). This is the first childview in TabLayout
                ViewGroup slidingTabStrip = (ViewGroup) tabs.getChildAt(0);
                //From the ViewGroup, get the secondary ViewGroup by unselected tab position
                ViewGroup tabView = (ViewGroup) slidingTabStrip.getChildAt(tab.getPosition());
                //Loop through secondary ViewGroup to find the textview; Set the text color when iterated item is textview
                int tabChildCount = tabView.getChildCount();
                for (int i = 0; i < tabChildCount; i++) {
                    View tabViewChild = tabView.getChildAt(i);
                    if (tabViewChild instanceof TextView) {
                        ((TextView) tabViewChild).setTextColor(getContext().getResources().getColor(R.color.dark_gray));
                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        };
        tabs.addOnTabSelectedListener(listener);//Add our newly created listener to our tabLayout above.
        // Selecting tab 0 after attaching the listener puts the selection on the tab the loop
        // already colored as selected.
        tabs.getTabAt(0).select();

    }

}
