/*
 * Base fragment giving subclasses a blocking progress dialog, an RxJava CompositeDisposable that
 * is disposed on destroy, and a title read from the EXTRA_TOOLBAR_TITLE argument; it also joins
 * the NYBus "network_change" channel from onCreate to onDestroy.
 */
package com.fendalor.testahel.parent.ui.widget;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mindorks.nybus.NYBus;
import com.fendalor.testahel.parent.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment that handles showing progress dialog and hide it
 */

public class BaseFragment extends Fragment {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TOOLBAR_TITLE = "tool_bar_title";
    public static final String EXTRA_SUB_TITLE = "sub_title";
    public static final String EXTRA_PAGE_IMAGE = "page_image";
    private ProgressDialog mProgressDialog;
    /**
     * Subclasses add their subscriptions here; once onDestroy disposes it, anything added later is
     * disposed at once.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    private String title;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            // Stays null when no arguments or no title are supplied; setTitle can overwrite it.
            title = getArguments().getString(EXTRA_TOOLBAR_TITLE);
        }
        NYBus.get().register(this, "network_change");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
        NYBus.get().unregister(this, "network_change");
        hideProgress();
    }

    public void showProgress() {
        if (mProgressDialog == null) {
            // The dialog is built on the host activity, so the fragment must be attached.
            mProgressDialog = new ProgressDialog(getActivity(), R.style.MyTheme);
            try {
                mProgressDialog.show();
            } catch (WindowManager.BadTokenException e) {

            }

            mProgressDialog.setCancelable(false);
            mProgressDialog.setContentView(R.layout.progress_dialog_layout);
            mProgressDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        }

        try {
            // Runs on every call, the first included, each time ignoring a BadTokenException from
            // a window that can no longer show dialogs.
            mProgressDialog.show();
        } catch (WindowManager.BadTokenException e) {

        }
    }

    public void hideProgress() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
