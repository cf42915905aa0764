/*
 * Holds typed references to six views in the fragment_wala_plus layout: two ProgressBars, two
 * TextViews, a SwipeRefreshLayout and a RecyclerView. Static factories either inflate the layout
 * or attach to an existing root. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads, which give
 * ViewDataBinding the fixed layout id. The concrete binding that comes back is cast to this type.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Views of R.layout.fragment_wala_plus that WalaPlusRetailersFragment reads. Each field is set
 * once by FragmentWalaPlusBindingImpl.
 */
public abstract class FragmentWalaPlusBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tryAgainText;

  @NonNull
  public final RecyclerView walaPlusRecycler;

  /**
   * Parameters follow the field names alphabetically, so the two ProgressBars come first and the
   * RecyclerView last. A subclass must pass its slots in exactly this order, because same-typed
   * views, such as the two TextViews, would be swapped silently.
   */
  protected FragmentWalaPlusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, ProgressBar centerProgressBar, TextView noInternetText,
      SwipeRefreshLayout refreshLayout, TextView tryAgainText, RecyclerView walaPlusRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.noInternetText = noInternetText;
    this.refreshLayout = refreshLayout;
    this.tryAgainText = tryAgainText;
    this.walaPlusRecycler = walaPlusRecycler;
  }

  @NonNull
  public static FragmentWalaPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag. Only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalaPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalaPlusBinding>inflateInternal(inflater, R.layout.fragment_wala_plus, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalaPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalaPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root is returned detached and without container layout
    // params.
    return ViewDataBinding.<FragmentWalaPlusBinding>inflateInternal(inflater, R.layout.fragment_wala_plus, null, false, component);
  }

  @NonNull
  public static FragmentWalaPlusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_wala_plus layout.
   */
  @Deprecated
  @NonNull
  public static FragmentWalaPlusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by R.layout.fragment_wala_plus returning a subclass of this
    // type.
    return (FragmentWalaPlusBinding)bind(component, view, R.layout.fragment_wala_plus);
  }
}
