/*
 * Shows the edit form for one child. onCreate reads child_id from the intent and opens an
 * EditChildFragment for it as the root of a NavigationManager, and a back press either finishes
 * the activity or steps back through that manager. A NYBus subscriber on the network_change
 * channel shows or hides the connection warning on each event.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.fragment.EditChildFragment;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NavigationManager;
import com.fendalor.testahel.parent.utils.NetworkUtil;

public class EditChildActivity extends BaseActivity {

    private String childId;
    private NavigationManager navigationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_child);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            childId = bundle.getString("child_id");
        }
        navigationManager = new NavigationManager();
        navigationManager.init(getSupportFragmentManager());
        // Skipped after recreation, when the fragment manager has already restored the fragment.
        if (savedInstanceState == null)
            navigationManager.openAsRoot(EditChildFragment.newInstance(childId));
    }

    @Override
    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(TestahelChangeEvent testahelChangeEvent) {
        // The event object is not read; connectivity is checked afresh each time so the warning
        // follows the current state.
        if(NetworkUtil.isConnected(this)){
            findViewById(R.id.connection_warning).setVisibility(View.GONE);
        }else{
            findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Left empty, so requests from fragments to push another screen have no effect here.
     */
    @Override
    public void addFragment(BaseFragment baseFragment, BaseFragment topFragment) {

    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            navigationManager.navigateBack(this);
        }
    }
}
