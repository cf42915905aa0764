/*
 * Shows a contact screen. Its toolbar close button goes back, and its email and website cards pass
 * the user to other apps through intents. onCreateView inflates the layout and keeps it in view
 * for the network-change subscriber, and initializeView attaches the click handlers. onClick then
 * routes each click by view id.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.NetworkUtil;

public class ContactUsFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Kept so that onNetworkChangeEvent can find the connection warning after inflation.
     */
    private View view;

    /**
     * The tool_bar_title argument is not read here; initializeView sets the title from the
     * contact_us string.
     */
    public static ContactUsFragment newInstance(String title) {
        ContactUsFragment fragment = new ContactUsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tool_bar_title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_contact_us, container, false);
        initializeView(view);
        return view;
    }

    @Subscribe(channelId = "network_change")
    public void onNetworkChangeEvent(@NonNull TestahelChangeEvent testahelChangeEvent) {
        if (NetworkUtil.isConnected(getActivity())) {
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
        }
    }

    private void initializeView(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // close_container is looked up inside the toolbar, while tv_title below is searched from
        // the root view.
        LinearLayout layout = toolbar.findViewById(R.id.close_container);
        layout.setOnClickListener(this);
        layout.setVisibility(View.VISIBLE);
        TextView title = view.findViewById(R.id.tv_title);
        title.setText(getString(R.string.contact_us));
        CardView cvAddress = view.findViewById(R.id.cv_address);
        CardView cvEmail = view.findViewById(R.id.cv_email);
        CardView cvWebsite = view.findViewById(R.id.cv_website);
        cvAddress.setOnClickListener(this);
        cvEmail.setOnClickListener(this);
        cvWebsite.setOnClickListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_container) {
            getActivity().onBackPressed();
        } else if (id == R.id.cv_address) {
            // The address card has no action
        }  else if (id == R.id.cv_email) {
            // Uri.fromParts builds a mailto URI from the configured address, and ACTION_SENDTO
            // with that scheme limits the handlers to email apps.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                    "mailto", getString(R.string.testahel_email), null));
            // The chooser asks the user to pick an app every time rather than using a saved
            // default.
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }  else if (id == R.id.cv_website) {
            // Uri.parse does not check the string; any app that handles ACTION_VIEW for it opens
            // it exactly as given.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.testahel_site)));
            startActivity(browserIntent);
        }
    }
}
