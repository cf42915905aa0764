/*
 * Collects nine views of fragment_marketplace as final fields: two ProgressBars, four TextViews, a
 * RecyclerView, a SwipeRefreshLayout and an ImageView. Static inflate and bind overloads produce
 * the binding. The ones without a component look up DataBindingUtil's default component and
 * delegate to the component-taking ones, which give R.layout.fragment_marketplace to
 * ViewDataBinding. What they return is a subclass instance, such as
 * FragmentMarketplaceBindingImpl, that passes the found views into the protected constructor in
 * its parameter order.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_marketplace that MarketplaceFragment reads. Each field is set once by
 * FragmentMarketplaceBindingImpl.
 */
public abstract class FragmentMarketplaceBinding extends ViewDataBinding {
  /**
   * bottomProgressBar and centerProgressBar are two distinct ProgressBar views of the layout, each
   * with its own id.
   */
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final TextView categoryFilter;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView merchantFilter;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RecyclerView prizesRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView supportImageView;

  @NonNull
  public final TextView tryAgainText;

  /**
   * Parameters are in alphabetical field order, not layout order, so a subclass maps slots to them
   * explicitly. Swapping two arguments of the same type, such as the two ProgressBars or any of
   * the four TextViews, would still compile but bind the wrong view.
   */
  protected FragmentMarketplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, TextView categoryFilter, ProgressBar centerProgressBar,
      TextView merchantFilter, TextView noInternetText, RecyclerView prizesRecycler,
      SwipeRefreshLayout refreshLayout, ImageView supportImageView, TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.categoryFilter = categoryFilter;
    this.centerProgressBar = centerProgressBar;
    this.merchantFilter = merchantFilter;
    this.noInternetText = noInternetText;
    this.prizesRecycler = prizesRecycler;
    this.refreshLayout = refreshLayout;
    this.supportImageView = supportImageView;
    this.tryAgainText = tryAgainText;
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; attachToRoot true also adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_marketplace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and no attaching; the caller places the returned root.
    return ViewDataBinding.<FragmentMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_marketplace, null, false, component);
  }

  @NonNull
  public static FragmentMarketplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_marketplace layout.
   */
  @Deprecated
  @NonNull
  public static FragmentMarketplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation here: the tree under view is mapped to this layout's fields.
    return (FragmentMarketplaceBinding)bind(component, view, R.layout.fragment_marketplace);
  }
}
