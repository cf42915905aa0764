/*
 * Shows the terms and conditions page in a JavaScript-enabled WebView under a toolbar with a title
 * and a close button, and hides the loading progress bar once the page finishes loading.
 */
package com.fendalor.testahel.parent.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.databinding.ActivityTermsAndConditionsBinding;
import com.fendalor.testahel.parent.ui.widget.BaseActivity;
import com.fendalor.testahel.parent.ui.widget.BaseFragment;

public class TermsAndConditionsActivity extends BaseActivity implements View.OnClickListener {

    //Activity Views
    ActivityTermsAndConditionsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditions);
        // The load starts before the WebViewClient is attached below; onCreate finishes before any
        // callback can run, so onPageFinished still reaches that client.
        binding.webView.loadUrl("http://terms-host.example/terms.html");
        binding.toolbar.closeContainer.setVisibility(View.VISIBLE);
        binding.toolbar.closeContainer.setOnClickListener(this);
        binding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        binding.toolbar.tvTitle.setText(R.string.terms_and_conditions_title);
        // Enable javascript on web view
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // The custom client keeps navigation inside the WebView and hides the spinner on each
        // onPageFinished, including for any later pages.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }


    /**
     * The close container is the only view given this listener, so any click closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * No fragments are hosted here, so the BaseActivity hook is left empty.
     */
    @Override
    public void addFragment(BaseFragment fragmentToAttach, BaseFragment fragmentToDetach) {

    }
}
