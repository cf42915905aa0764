/*
 * Holds final references to a progress bar, a WebView and the nested toolbar binding of the
 * activity_terms_and_conditions layout, and offers static factories for them. The inflate
 * overloads build that layout, and the bind overloads wrap a root that already exists. The forms
 * without a component fill in DataBindingUtil's default component and defer to the deprecated
 * forms, which pass the layout id to ViewDataBinding. Both routes end in the protected
 * constructor, which sets each field once.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.activity_terms_and_conditions that TermsAndConditionsActivity reads. Each
 * field is set once by ActivityTermsAndConditionsBindingImpl.
 */
public abstract class ActivityTermsAndConditionsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding of the included toolbar_container layout, not a View.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final WebView webView;

  protected ActivityTermsAndConditionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, ToolbarContainerBinding toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root, but the binding returned still belongs to
    // the layout's own root view.
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached; the caller must attach it.
    return ViewDataBinding.<ActivityTermsAndConditionsBinding>inflateInternal(inflater, R.layout.activity_terms_and_conditions, null, false, component);
  }

  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the activity_terms_and_conditions layout.
   */
  @Deprecated
  @NonNull
  public static ActivityTermsAndConditionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds only for the root of
    // activity_terms_and_conditions.
    return (ActivityTermsAndConditionsBinding)bind(component, view, R.layout.activity_terms_and_conditions);
  }
}
