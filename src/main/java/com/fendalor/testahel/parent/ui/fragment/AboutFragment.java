/*
 * Shows the app's about text on a screen whose toolbar has a close button. onCreateView inflates
 * and wires the layout. onActivityCreated builds a Repository, passes it through a
 * ViewModelFactory to get an AboutViewModel, observes its response and then calls getAbout(). Each
 * response's status drives the host BaseActivity's progress indicator and picks Arabic or English
 * content, with a string-resource fallback. Bus events on the network channel toggle a connection
 * warning.
 */
package com.fendalor.testahel.parent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.mindorks.nybus.annotation.Subscribe;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.data.model.AboutResponse;
import com.fendalor.testahel.parent.data.remote.ApiCallService;
import com.fendalor.testahel.parent.data.remote.Repository;
import com.fendalor.testahel.parent.ui.event.TestahelChangeEvent;
import com.fendalor.testahel.parent.ui.viewModel.AboutViewModel;
import com.fendalor.testahel.parent.ui.viewModel.ViewModelFactory;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;
import com.fendalor.testahel.parent.utils.LocaleHelper;
import com.fendalor.testahel.parent.utils.NetworkUtil;
import com.fendalor.testahel.parent.utils.ResourceProvider;

import javax.annotation.Nullable;

public class AboutFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Root view from onCreateView, kept so the network event handler can look up the connection
     * warning inside it.
     */
    private View view;
    private TextView tvContent;
    private AboutViewModel mViewModel;

    public AboutFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the title into the argument bundle under "tool_bar_title", and arguments are restored
     * along with the fragment.
     */
    public static AboutFragment newInstance(String tootBarTitle) {
        AboutFragment fragment = new AboutFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tool_bar_title", tootBarTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_about, container, false);
        initializeView(view);
        return view;
    }

    /**
     * The event carries no state, so connectivity is checked again here and the warning is hidden
     * only when connected.
     */
    @Subscribe(channelId = TestahelChangeEvent.NETWORK_CHANGE_EVENT)
    public void onNetworkChangeEvent(TestahelChangeEvent event){
        if (NetworkUtil.isConnected(getActivity()) )
            view.findViewById(R.id.connection_warning).setVisibility(View.GONE);
        else
            view.findViewById(R.id.connection_warning).setVisibility(View.VISIBLE);
    }

    private void initializeView(View view) {
        tvContent = view.findViewById(R.id.tv_content);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The close container starts hidden or shown depending on the layout, so it is forced
        // visible here and routed to onClick, which goes back.
        LinearLayout block_container = toolbar.findViewById(R.id.close_container);
        block_container.setOnClickListener(this);
        block_container.setVisibility(View.VISIBLE);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.about_the_app));
    }

    @Override
    public void onActivityCreated(@javax.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Repository repository = new Repository(
                new ResourceProvider(getContext()),
                ApiCallService.getInstance(getActivity()).getAPI());

        // The factory supplies the repository built above. ViewModelProviders returns the same
        // AboutViewModel for this fragment across configuration changes.
        mViewModel = ViewModelProviders.of(this, new ViewModelFactory(repository)).get(AboutViewModel.class);

        // The observer is attached before getAbout() is called, so the responses that call
        // produces reach handleResponse. Null values are skipped.
        mViewModel.response().observe(this, new Observer<AboutResponse>() {
            @Override
            public void onChanged(@Nullable AboutResponse aboutResponse) {
                if (aboutResponse != null) {
                    handleResponse(aboutResponse);
                }
            }
        });
        mViewModel.getAbout();
    }

    /**
     * The host is cast to BaseActivity for the progress calls, so the fragment must live in a
     * BaseActivity. Content comes from getAbout() only on SUCCESS with a non-null value. A null
     * value or SERVER_ERROR shows the bundled about_content string instead.
     */
    private void handleResponse(AboutResponse aboutResponse){
        switch (aboutResponse.getStatus()){
            case LOADING:
                ((BaseActivity) getActivity()).showProgress();
                break;
            case SUCCESS:
                ((BaseActivity) getActivity()).hideProgress();
                if (aboutResponse.getAbout() != null){
                    // The match ignores case, so "ar" or "AR" selects getContentAr(). Any other
                    // language, such as "en", selects getContentEn().
                    if (LocaleHelper.getLanguage(getActivity()).equalsIgnoreCase("ar"))
                        tvContent.setText(aboutResponse.getAbout().getContentAr());
                    else
                        tvContent.setText(aboutResponse.getAbout().getContentEn());
                }
                else
                    tvContent.setText(R.string.about_content);
                break;
            case SERVER_ERROR:
                ((BaseActivity) getActivity()).hideProgress();
                tvContent.setText(R.string.about_content);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // In this fragment, only the close container is registered with this listener.
        if (view.getId() == R.id.close_container) {
            getActivity().onBackPressed();
        }
    }
}
