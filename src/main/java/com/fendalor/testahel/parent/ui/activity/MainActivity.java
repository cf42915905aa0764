/*
 * Hosts the main screen: a four-tab bar that drives a five-page fragment pager, plus live Firebase
 * Realtime Database listeners that feed a MainViewModel. onCreate builds the view model, observes
 * its sync and profile LiveData, registers for NYBus channels and builds the tabs. It then
 * attaches the database listeners either at once, if a Firebase user already exists, or after the
 * sign-in publisher reports success. Each listener deserializes its node and hands the result to a
 * matching view model sync method. The selected tab is kept in selectedTab, which back navigation
 * and openAddActivity read, and onDestroy detaches listeners, disposes the sign-in subscription
 * and unregisters from the bus.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.mindorks.nybus.NYBus;
import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.AnnouncementFirebase;
import com.fendalor.testahel.parent.data.model.ApiResponse;
import com.fendalor.testahel.parent.data.model.RelativeSubscription;
import com.fendalor.testahel.parent.data.model.SyncModel;
import com.fendalor.testahel.parent.data.model.User;
import com.fendalor.testahel.parent.data.model.UserDataResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.bottomSheet.AddActivityBottomSheet;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.fragment.ActivitiesFragment;
import com.fendalor.testahel.parent.ui.fragment.HomeFragment;
import com.fendalor.testahel.parent.ui.fragment.RewardsContainerFragment;
import com.fendalor.testahel.parent.ui.fragment.StatisticsFragment;
import com.fendalor.testahel.parent.ui.viewModel.MainViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager;
import com.fendalor.testahel.parent.utils.Constants;
import com.fendalor.testahel.parent.utils.FirebaseAuthHelper;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;
import com.fendalor.testahel.parent.utils.SharedPrefHelper;
import com.fendalor.testahel.parent.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that owns the tab bar, the pager and every database listener it attaches, so their
 * lifetimes end together in onDestroy.
 */
public class MainActivity extends BaseActivity {
    private TabLayout tabLayout;
    private NonSwipeableViewPager pageContainer;

    /**
     * Tab icon views; the tab listener tints the selected tab's icon white and the other three
     * whiteWithOpacity.
     */
    public ImageView imgTabOne;
    public ImageView imgTabTwo;
    public ImageView imgTabThree;
    public ImageView imgTabFour;
    /**
     * Opens CartActivity when tapped, wired in initializeView.
     */
    public ImageView cartButton;

    /**
     * Single instance created in onCreate and returned by the adapter for pager page 4, so it must
     * exist before initializeView sets the adapter.
     */
    private RewardsContainerFragment rewardsContainerFragment;

    /**
     * Index of the selected tab, 0 to 3 as written by the tab listener; the default 0 matches the
     * first tab, which TabLayout selects by itself when tabs are added.
     */
    public int selectedTab;

    private MainViewModel mViewModel;

    /**
     * Whether the last network_change event saw a connection; starting at false makes the first
     * connected event trigger a resync.
     */
    private boolean networkBoolean;

    /**
     * Underline views under each tab; the tab listener makes exactly the selected tab's indicator
     * VISIBLE and sets the other three to GONE.
     */
    public View indicator1;
    public View indicator2;
    public View indicator3;
    public View indicator4;

    /**
     * Each database reference is paired with the listener attached to it, so onDestroy can remove
     * exactly that listener; all stay null until initializeFirebaseDatabase runs.
     */
    private DatabaseReference parentDBRef = null;
    private ValueEventListener parentListener = null;
    private DatabaseReference suggestedNamesDBRef = null;
    private ValueEventListener suggestedNamesListener = null;
    private DatabaseReference suggestedIconsDBRef = null;
    private ValueEventListener suggestedIconsListener = null;
    private DatabaseReference suggestedCategoriesDBRef = null;
    private ValueEventListener suggestedCategoriesListener = null;
    private DatabaseReference suggestedBehaviorDBRef = null;
    private ValueEventListener suggestedBehaviorListener = null;
    private DatabaseReference suggestedSkillDBRef = null;
    private ValueEventListener suggestedSkillListener = null;
    private DatabaseReference suggestedGoalDBRef = null;
    private ValueEventListener suggestedGoalListener = null;
    private DatabaseReference suggestedBehaviorCategoryDBRef = null;
    private ValueEventListener suggestedBehaviorCategoryListener = null;
    private DatabaseReference announcementStatusFirebaseDB = null;
    private ValueEventListener announcementStatusListener = null;
    private DatabaseReference announcementButtonActiveFirebaseDB = null;
    private ValueEventListener announcementButtonActiveListener = null;

    private static final String TAG = "MainActivity";
    /**
     * Holds the sign-in subscription made in observeOnSignIn; disposed in onDestroy so a late
     * sign-in result cannot attach listeners to a destroyed activity.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here: rewardsContainerFragment must exist before initializeView builds the
        // adapter, and observeOnSignIn must subscribe before checkUserSignedInFirebase can start a
        // sign-in that publishes its result.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ResourceProvider resourceProvider = new ResourceProvider(this, this);
        Repository repository = new Repository(resourceProvider, ApiCallService.getInstance(this).getAPI());
        ViewModelFactory mViewModelFactory = new ViewModelFactory(
                getApplication(), repository);
        // ViewModelProviders returns the same MainViewModel for this activity across configuration
        // changes, so the factory is only used the first time.
        mViewModel = ViewModelProviders.of(this, mViewModelFactory)
                .get(MainViewModel.class);

        // Runs on every creation, including the restart triggered by a language change.
        mViewModel.updateDevice();
        mViewModel.sendLastActive();
        // Observers are tied to this activity's lifecycle; null values are ignored so only real
        // responses reach the handlers.
        mViewModel.syncResponse().observe(this, new Observer<ApiResponse>() {
            @Override
            public void onChanged(ApiResponse apiResponse) {
                if (apiResponse != null) {
                    handleSyncResponse(apiResponse);
                }
            }
        });

        mViewModel.profileResponse().observe(this, new Observer<UserDataResponse>() {
            @Override
            public void onChanged(UserDataResponse userDataResponse) {
                if (userDataResponse != null) {
                    handleProfileResponse(userDataResponse);
                }
            }
        });

        rewardsContainerFragment = RewardsContainerFragment.newInstance();
        // The channel list here must match the one passed to unregister in onDestroy.
        NYBus.get().register(this, "update_language", "need_update", "new_fcm_token", "new_subscription");
        initializeView();
        observeOnSignIn();
        checkUserSignedInFirebase();
        NYBus.get().enableLogging();
        // Both the marketplace and the wish-list navigation values select tab 3, which the tab
        // listener maps to pager page 4, the rewards container. Tabs only exist after
        // initializeView, so this has to come after it.
        if (getIntent().hasExtra("navigation")) {
            if (getIntent().getIntExtra("navigation", -1) == NAVIGATION_MARKETPLACE) {
                tabLayout.getTabAt(3).select();
            } else if (getIntent().getIntExtra("navigation", -1) == NAVIGATION_WISH_LIST) {
                tabLayout.getTabAt(3).select();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent, so a later getIntent, such as the one used for the
        // language restart, sees the newest navigation extra.
        super.onNewIntent(intent);
        setIntent(intent);
        // Same tab routing as onCreate, applied when the activity is brought back with a new
        // intent instead of being recreated.
        if (intent.hasExtra("navigation")) {
            if (intent.getIntExtra("navigation", -1) == NAVIGATION_MARKETPLACE) {
                tabLayout.getTabAt(3).select();
            } else if (intent.getIntExtra("navigation", -1) == NAVIGATION_WISH_LIST) {
                tabLayout.getTabAt(3).select();
            }
        }
    }

    /**
     * With a current Firebase user, listeners are attached at once; otherwise sign-in is started,
     * and its result is delivered through the publisher that observeOnSignIn is already watching.
     */
    private void checkUserSignedInFirebase() {
        FirebaseUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
        if (firebaseUser != null) {
            initializeFirebaseDatabase();
        } else {
            FirebaseAuthHelper.signInToFirebase(this, mViewModel.getFirebaseSignInPublisher());
        }
    }

    private void observeOnSignIn() {
        // Work is subscribed on the io scheduler but results are observed on the main thread, so
        // initializeFirebaseDatabase always runs on the UI thread; false emissions attach nothing.
        compositeDisposable.add(mViewModel.getFirebaseSignInPublisher()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(hasSignedIn -> {
                    if (hasSignedIn) {
                        initializeFirebaseDatabase();
                    }
                }));
    }

    private void initializeFirebaseDatabase() {
        // Attaches nine value listeners, one per node, each storing its reference and listener in
        // the paired fields. A ValueEventListener fires once with the current value and again on
        // every change. getValue returns null for an absent node, and each callback skips null.
        FirebaseDatabase firebaseDatabase = FirebaseDatabase.getInstance();
        Log.d(TAG, "initializeFirebaseDatabase: "+SharedPrefHelper.getSharedString(this, SharedPrefHelper.ID_KEY));
        // The parent node is keyed by the id stored under ID_KEY at the moment this runs; a later
        // write of that key in updateProfile does not move an already-attached listener.
        parentDBRef = firebaseDatabase.getReference("parents").child(SharedPrefHelper.getSharedString(this, SharedPrefHelper.ID_KEY));
        parentListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                Log.d(TAG, "onDataChange: "+dataSnapshot.toString());
                // The parent's own node is read as a SyncModel and passed to partialSync, so every
                // server-side change to this parent triggers an incremental sync.
                SyncModel partialSyncModel = dataSnapshot.getValue(SyncModel.class);
                if (partialSyncModel != null) {
                    mViewModel.partialSync(partialSyncModel);
                }
            }

            // A cancelled listener, for example one refused by database rules, informs neither the
            // view model nor the UI, and nothing here reattaches it.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        parentDBRef.addValueEventListener(parentListener);

        // The reward suggestion lists live under parents/rewardSuggestions, with one child each
        // for name, icon and category, and each child is read as a SyncModel.
        suggestedNamesDBRef = firebaseDatabase.getReference("parents").child("rewardSuggestions").child("name");
        suggestedNamesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                SyncModel suggestedNames = dataSnapshot.getValue(SyncModel.class);
                if (suggestedNames != null) {
                    mViewModel.syncSuggestedNames(suggestedNames);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        suggestedNamesDBRef.addValueEventListener(suggestedNamesListener);

        suggestedIconsDBRef = firebaseDatabase.getReference("parents").child("rewardSuggestions").child("icon");
        suggestedIconsListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                SyncModel suggestedIcons = dataSnapshot.getValue(SyncModel.class);
                if (suggestedIcons != null) {
                    mViewModel.syncSuggestedIcons(suggestedIcons);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };
        suggestedIconsDBRef.addValueEventListener(suggestedIconsListener);

        suggestedCategoriesDBRef = firebaseDatabase.getReference("parents").child("rewardSuggestions").child("category");
        suggestedCategoriesListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                SyncModel suggestedCategories = dataSnapshot.getValue(SyncModel.class);
                if (suggestedCategories != null) {
                    mViewModel.syncSuggestedCategories(suggestedCategories);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        };
        suggestedCategoriesDBRef.addValueEventListener(suggestedCategoriesListener);

        // Behavior, skill and goal suggestions and behavior categories are direct children of the
        // parents node rather than of rewardSuggestions.
        suggestedBehaviorDBRef = firebaseDatabase.getReference("parents").child("suggestedBehaviors");
        suggestedBehaviorListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                SyncModel syncModel = dataSnapshot.getValue(SyncModel.class);
                if (syncModel != null) {
                    mViewModel.syncSuggestedBehaviors(syncModel);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        suggestedBehaviorDBRef.addValueEventListener(suggestedBehaviorListener);

        suggestedSkillDBRef = firebaseDatabase.getReference("parents").child("suggestedSkills");
        suggestedSkillListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                SyncModel syncModel = dataSnapshot.getValue(SyncModel.class);
                if (syncModel != null) {
                    mViewModel.syncSuggestedSkills(syncModel);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        suggestedSkillDBRef.addValueEventListener(suggestedSkillListener);

        suggestedGoalDBRef = firebaseDatabase.getReference("parents").child("suggestedGoals");
        suggestedGoalListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                SyncModel syncModel = dataSnapshot.getValue(SyncModel.class);
                if (syncModel != null) {
                    mViewModel.syncSuggestedGoals(syncModel);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        suggestedGoalDBRef.addValueEventListener(suggestedGoalListener);

        suggestedBehaviorCategoryDBRef = firebaseDatabase.getReference("parents").child("behaviorsCategories");
        suggestedBehaviorCategoryListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                SyncModel syncModel = dataSnapshot.getValue(SyncModel.class);
                if (syncModel!=null){
                    mViewModel.syncSuggestedBehaviorsCategories(syncModel);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }

        };
        suggestedBehaviorCategoryDBRef.addValueEventListener(suggestedBehaviorCategoryListener);

        // Announcement state is read into its own AnnouncementFirebase model rather than a
        // SyncModel, and the node path comes from Constants instead of literals.
        announcementStatusFirebaseDB = firebaseDatabase.getReference(Constants.PARENTS).child(Constants.ANNOUNCEMENTS);
        announcementStatusListener = new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                AnnouncementFirebase announcementFirebase = dataSnapshot.getValue(AnnouncementFirebase.class);
                if (announcementFirebase != null) {
                    mViewModel.syncAnnouncementStatus(announcementFirebase);
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {

            }
        };
        announcementStatusFirebaseDB.addValueEventListener(announcementStatusListener);
    }

    @Override
    protected void onDestroy() {
        // Each removal checks for null because initializeFirebaseDatabase may never have run, for
        // example when sign-in had not finished. The IllegalArgumentException catch wraps all
        // removals together, so one failure skips the removals after it, but disposal and bus
        // unregistering below still run.
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        try {
            if (parentDBRef != null && parentListener != null)
                parentDBRef.removeEventListener(parentListener);
            if (suggestedNamesDBRef != null && suggestedNamesListener != null)
                suggestedNamesDBRef.removeEventListener(suggestedNamesListener);
            if (suggestedIconsDBRef != null && suggestedIconsListener != null)
                suggestedIconsDBRef.removeEventListener(suggestedIconsListener);
            if (suggestedCategoriesDBRef != null && suggestedCategoriesListener != null)
                suggestedCategoriesDBRef.removeEventListener(suggestedCategoriesListener);
            if (suggestedBehaviorDBRef != null && suggestedBehaviorListener != null)
                suggestedBehaviorDBRef.removeEventListener(suggestedBehaviorListener);
            if (suggestedSkillDBRef != null && suggestedSkillListener != null)
                suggestedSkillDBRef.removeEventListener(suggestedSkillListener);
            if (suggestedGoalDBRef != null && suggestedGoalListener != null)
                suggestedGoalDBRef.removeEventListener(suggestedGoalListener);
            if (suggestedBehaviorCategoryDBRef != null && suggestedBehaviorCategoryListener != null)
                suggestedBehaviorCategoryDBRef.removeEventListener(suggestedBehaviorCategoryListener);

            if (announcementStatusFirebaseDB != null && announcementStatusListener != null)
                announcementStatusFirebaseDB.removeEventListener(announcementStatusListener);

            if (announcementButtonActiveFirebaseDB != null && announcementButtonActiveListener != null)
                announcementButtonActiveFirebaseDB.removeEventListener(announcementButtonActiveListener);
        } catch (IllegalArgumentException ignored) {
        }
        // Stops the sign-in subscription so a result arriving after destruction cannot call
        // initializeFirebaseDatabase.
        compositeDisposable.dispose();
        // Uses the same channel list as the register call in onCreate.
        NYBus.get().unregister(this, "update_language", "need_update", "new_fcm_token", "new_subscription");
    }

    @Override
    public void onBackPressed() {
        // Back from any tab but the first returns to tab 0, which also moves the pager to page 0
        // through the tab listener; only on tab 0 does back ask to exit.
        if (selectedTab != 0) {
            tabLayout.getTabAt(0).select();
        } else {
            showExitAlert();
        }
    }

    private void showExitAlert() {
        // Title, message, then the two button labels; the supplied listener finishes the activity
        // when invoked.
        Utils.showAlertDialog(this, getString(R.string.exit),
                getString(R.string.exit_note),
                getString(R.string.cancel),
                getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
    }

    private void initializeView() {
        // Builds the pager and four custom tab views. The initial visual state is set by hand
        // because the selection listener is added after the tabs.
        pageContainer = findViewById(R.id.page_container);
        tabLayout = findViewById(R.id.tab_layout);
        cartButton = findViewById(R.id.cart_button);
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this,CartActivity.class));
            }
        });

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        pageContainer.setAdapter(sectionsPagerAdapter);
        // With five pages, a limit of 4 keeps every page's fragment alive from any position; for
        // example, from page 0 the pages up to index 4 stay loaded.
        pageContainer.setOffscreenPageLimit(4);
        // Each tab inflates its own copy of the same layout with no parent, so the four tabs get
        // independent icon, title and indicator views.
        ConstraintLayout tabOne = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        ConstraintLayout tabTwo = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        ConstraintLayout tabThree = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);
        ConstraintLayout tabFour = (ConstraintLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab_layout, null);

        imgTabOne = tabOne.findViewById(R.id.img_tab);
        TextView textView = tabOne.findViewById(R.id.title);
        textView.setText(getString(R.string.home));


        imgTabTwo = tabTwo.findViewById(R.id.img_tab);
        TextView textView2 = tabTwo.findViewById(R.id.title);
        textView2.setText(R.string.activities_main);

        imgTabThree = tabThree.findViewById(R.id.img_tab);
        TextView textView3 = tabThree.findViewById(R.id.title);
        textView3.setText(getString(R.string.statistics));

        imgTabFour = tabFour.findViewById(R.id.img_tab);
        TextView textView4 = tabFour.findViewById(R.id.title);
        textView4.setText(getString(R.string.rewards));

        textView4.setSelected(true);

        indicator1 = tabOne.findViewById(R.id.indicator);
        indicator2 = tabTwo.findViewById(R.id.indicator);
        indicator3 = tabThree.findViewById(R.id.indicator);
        indicator4 = tabFour.findViewById(R.id.indicator);
        // Matches the tab 0 state that the listener would produce; the listener is added later and
        // does not run for the first tab, which TabLayout selects automatically when it is added.
        indicator1.setVisibility(View.VISIBLE);
        imgTabOne.setImageResource(R.drawable.ic_icon_material_home);
        imgTabTwo.setImageResource(R.drawable.ic_icon_metro_target);
        imgTabThree.setImageResource(R.drawable.ic_icon_metro_chart_pie);
        imgTabFour.setImageResource(R.drawable.ic_icon_awesome_gift);

        imgTabOne.setColorFilter(ContextCompat.getColor(this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
        imgTabTwo.setColorFilter(ContextCompat.getColor(this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
        imgTabThree.setColorFilter(ContextCompat.getColor(this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
        imgTabFour.setColorFilter(ContextCompat.getColor(this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);

        // Positions are given explicitly, so tab indices 0 to 3 are what the selection switch
        // below expects.
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabOne), 0);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabTwo), 1);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabThree), 2);
        tabLayout.addTab(tabLayout.newTab().setCustomView(tabFour), 3);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab indices and pager pages differ: tab 0 shows page 0, tab 1 page 1, tab 2 page
                // 3 and tab 3 page 4. Each case records selectedTab, shows one indicator, switches
                // page without animation and re-tints all four icons.
                switch (tab.getPosition()) {
                    case 0:
                        selectedTab = 0;
                        indicator1.setVisibility(View.VISIBLE);
                        indicator2.setVisibility(View.GONE);
                        indicator3.setVisibility(View.GONE);
                        indicator4.setVisibility(View.GONE);
                        pageContainer.setCurrentItem(0, false);
                        imgTabOne.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabTwo.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabThree.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabFour.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        break;
                    case 1:
                        selectedTab = 1;
                        indicator2.setVisibility(View.VISIBLE);
                        indicator1.setVisibility(View.GONE);
                        indicator3.setVisibility(View.GONE);
                        indicator4.setVisibility(View.GONE);
                        pageContainer.setCurrentItem(1, false);
                        imgTabOne.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabTwo.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabThree.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabFour.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        break;
                    case 2:
                        selectedTab = 2;
                        indicator3.setVisibility(View.VISIBLE);
                        indicator1.setVisibility(View.GONE);
                        indicator2.setVisibility(View.GONE);
                        indicator4.setVisibility(View.GONE);
                        // Tab 2 skips to page 3, the statistics fragment in the adapter.
                        pageContainer.setCurrentItem(3, false);
                        imgTabOne.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabTwo.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabThree.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabFour.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        break;
                    case 3:
                        selectedTab = 3;
                        indicator4.setVisibility(View.VISIBLE);
                        indicator1.setVisibility(View.GONE);
                        indicator2.setVisibility(View.GONE);
                        indicator3.setVisibility(View.GONE);
                        // Tab 3 shows page 4, the shared rewardsContainerFragment.
                        pageContainer.setCurrentItem(4, false);
                        imgTabOne.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabTwo.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabThree.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.whiteWithOpacity), android.graphics.PorterDuff.Mode.SRC_IN);
                        imgTabFour.setColorFilter(ContextCompat.getColor(MainActivity.this, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Five-page adapter for pageContainer; page positions are the ones the tab listener passes to
     * setCurrentItem.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        private SectionsPagerAdapter(@NonNull FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public BaseFragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment is attached yet for a
            // position, so each call builds a new fragment, except position 4, which returns the
            // instance created in onCreate.
            switch (position) {
                case 0:
                    return HomeFragment.newInstance();
                case 1:
                    return ActivitiesFragment.newInstance();
                case 2:
                    return HomeFragment.newInstance();
                case 3:
                    return StatisticsFragment.newInstance();
                case 4:
                    return rewardsContainerFragment;
                default:
                    return HomeFragment.newInstance();
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // The base implementation reports every page as unchanged, so pages are never rebuilt
            // by notifyDataSetChanged.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Must cover every position used by the tab listener, which goes up to 4; with 5 the
            // default case of getItem is never reached.
            return 5;
        }
    }


//    *******************************************(EVENTS)*****************************************************//


    private void handleSyncResponse(ApiResponse response) {
        switch (response.getStatus()) {
            case SUCCESS:
                break;
            default:
                break;
        }
    }

    private void handleProfileResponse(UserDataResponse response) {
        // Only SUCCESS updates anything; other statuses leave the stored profile as it was.
        switch (response.getStatus()) {
            case SUCCESS:
                updateProfile(response.getUser());
                break;
            default:
                break;
        }
    }

    private void updateProfile(User user) {
        // Overwrites each stored profile field, including ID_KEY, the id the Firebase parent path
        // is built from, and TOKEN_KEY.
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.ID_KEY, user.getId());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.NAME_KEY, user.getName());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.EMAIL_KEY, user.getEmail());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.RELATION_KEY, user.getRelation());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.MOBILE_KEY, user.getPhone());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.GENDER_KEY, user.getSex());
        SharedPrefHelper.setSharedString(this, SharedPrefHelper.TOKEN_KEY, user.getToken());
        // Posted after every preference write, so update_profile subscribers read the new values.
        NYBus.get().post(new TestahelChangeEvent(), "update_profile");
    }

    public void openEditProfileActivity() {
        Intent intent = new Intent(this, EditProfileActivity.class);
        intent.putExtra("navigation", NAVIGATION_EDIT_PROFILE);
        startActivity(intent);
    }

    @Subscribe(channelId = "update_language")
    public void onLanguageStatusChangedEvent(TestahelChangeEvent event) {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }

    @Subscribe(channelId = "need_update")
    public void onAddAndDeleteUpdateChangedEvent(TestahelChangeEvent event) {
        // Only runs when connected; an event received offline is dropped, not queued, and the
        // network_change handler calls checkAddAndDeleteUpdates again once the connection returns.
        if (NetworkUtil.isConnected(this)) {
            mViewModel.checkAddAndDeleteUpdates();
            Log.d(TAG, "checkAddAndDeleteUpdates: skills update event");
        }
    }


    @Subscribe(channelId = "network_change")
    @Override
    public void onNetworkChangeEvent(TestahelChangeEvent event) {
        // Resyncs only on a change from offline to online. Example: connected, connected, offline,
        // connected triggers updateDevice and checkAddAndDeleteUpdates on the first and fourth
        // events only.
        if (NetworkUtil.isConnected(this)) {
            if (!networkBoolean) {
                networkBoolean = true;
                mViewModel.updateDevice();
                mViewModel.checkAddAndDeleteUpdates();
            }
        } else {
            networkBoolean = false;
        }
    }

    @Subscribe(channelId = "new_fcm_token")
    public void onNewFcmTokenEvent(TestahelChangeEvent event) {
        // A new messaging token is sent through the same device update used at startup.
        mViewModel.updateDevice();
    }

    @Subscribe(channelId = "new_subscription")
    public void onSubscriptionChangeEvent(TestahelChangeEvent event) {

        // Maps the stored relation code to a localized subscription name using the
        // relatives_subscription string array, then sends that name to the view model.
        String userRelation = SharedPrefHelper.getSharedString(this, SharedPrefHelper.RELATION_KEY);
        RelativeSubscription subscription = null;
        List<RelativeSubscription> relativeSubscriptionList = new ArrayList<>();
        String[] subscription_types = getResources().getStringArray(R.array.relatives_subscription);
        for (String s : subscription_types) {
            // Each entry must split into at least three comma-separated parts, with the first
            // compared as the code. Parts after the third are ignored, and split drops trailing
            // empty strings, so an entry such as "a,b," yields two tokens and throws
            // ArrayIndexOutOfBoundsException.
            String[] tokens = s.split(",");
            relativeSubscriptionList.add(new RelativeSubscription(tokens[0], tokens[1], tokens[2]));
        }
        for (RelativeSubscription relativeSubscription : relativeSubscriptionList) {
            // Case-insensitive, first match wins; a null stored relation matches nothing, so no
            // update is sent.
            if (relativeSubscription.getCode().equalsIgnoreCase(userRelation)) {
                subscription = relativeSubscription;
                break;
            }
        }
        if (subscription != null) {
            String name;
            String lang = LocaleHelper.getLanguage(this);
            // The Arabic name is used only when the app language is "ar"; every other language
            // gets the English name.
            if (lang.equalsIgnoreCase("ar")) {
                name = subscription.getNameAr();
            } else {
                name = subscription.getNameEn();
            }
            Log.d(TAG, "onSubscriptionChangeEvent: " + name);
            mViewModel.updateSubscription(name);
        }

    }

    private void openAddActivity() {
        // Branches on selectedTab: 1 shows the add-activity bottom sheet, 4 opens the cart, 5
        // starts AddActivity with the add-reward flag, and any other value starts AddActivity with
        // the add-child flag.
        Intent addIntent = new Intent(this, AddActivity.class);
        if (selectedTab == 1) {
            AddActivityBottomSheet.newInstance().show(getSupportFragmentManager(), "addActivitySheet");
        } else if (selectedTab == 4) {
            startActivity(new Intent(this, CartActivity.class));
        } else if (selectedTab == 5) {
            addIntent.putExtra("navigation", NAVIGATION_ADD_REWARD);
            startActivity(addIntent);
        } else {
            addIntent.putExtra("navigation", NAVIGATION_ADD_CHILD);
            startActivity(addIntent);
        }
    }

    @Override
    public void addFragment(BaseFragment fragment, BaseFragment currentFragment) {
    }
}
