/*
 * Holds the views of the orders screen, which include two progress bars, a spinner inside a
 * FrameLayout, a RecyclerView inside a SwipeRefreshLayout, two text views and an included toolbar
 * binding. All of its inflate and bind entry points are tied to R.layout.activity_orders. The
 * class is abstract, so instances come from a subclass that passes the views to the protected
 * constructor, which stores them in public final fields. The overloads without a component fall
 * back to DataBindingUtil's default.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class ActivityOrdersBinding extends ViewDataBinding {
  /**
   * Views arrive by position, so any reordering of these parameters needs the same reordering of
   * the subclass's arguments. _localFieldCount goes to ViewDataBinding as the number of observed
   * local fields.
   */
  protected ActivityOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, ProgressBar centerProgressBar, FrameLayout filterParent,
      Spinner filterSpinner, TextView noInternetText, RecyclerView recycler,
      SwipeRefreshLayout refreshLayout, ToolbarContainerBinding toolbar, TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.filterParent = filterParent;
    this.filterSpinner = filterSpinner;
    this.noInternetText = noInternetText;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tryAgainText = tryAgainText;
  }

  public final ProgressBar bottomProgressBar;

  public final ProgressBar centerProgressBar;

  public final FrameLayout filterParent;

  public final Spinner filterSpinner;

  public final TextView noInternetText;

  public final RecyclerView recycler;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * This holds the binding of an included layout, not a view, so the toolbar's views are reached
   * through it.
   */
  public final ToolbarContainerBinding toolbar;

  public final TextView tryAgainText;

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. When attachToRoot is true, the inflated layout is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOrdersBinding)ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, com.fendalor.testahel.parent.R.layout.activity_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned
    // binding's root view in a hierarchy.
    return (ActivityOrdersBinding)ViewDataBinding.<ActivityOrdersBinding>inflateInternal(inflater, com.fendalor.testahel.parent.R.layout.activity_orders, null, false, component);
  }

  public static ActivityOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for a view already inflated from
    // R.layout.activity_orders, and the result is cast to this type.
    return (ActivityOrdersBinding)bind(component, view, com.fendalor.testahel.parent.R.layout.activity_orders);
  }
}
