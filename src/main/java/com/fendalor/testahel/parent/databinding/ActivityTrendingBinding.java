/*
 * Holds final references to the views of the trending list screen, including the nested toolbar
 * binding, and offers static factories for them. The inflate overloads build the activity_trending
 * layout, and the bind overloads wrap a root that already exists. The forms without a component
 * fill in DataBindingUtil's default component and call the deprecated forms, which pass
 * R.layout.activity_trending to ViewDataBinding. Either route ends in the protected constructor,
 * which sets every field once before the binding is returned.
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
 * Views of R.layout.activity_trending that TrendingActivity reads. Each field is set once by
 * ActivityTrendingBindingImpl.
 */
public abstract class ActivityTrendingBinding extends ViewDataBinding {
  /**
   * One of two progress bars on this screen; they are told apart only by their layout ids, and
   * this class never changes their visibility.
   */
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The binding of the included toolbar_container layout, not a View.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final RecyclerView trendingRecycler;

  @NonNull
  public final TextView tryAgainText;

  protected ActivityTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, ProgressBar centerProgressBar, TextView noInternetText,
      SwipeRefreshLayout refreshLayout, ToolbarContainerBinding toolbar,
      RecyclerView trendingRecycler, TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.noInternetText = noInternetText;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.trendingRecycler = trendingRecycler;
    this.tryAgainText = tryAgainText;
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root, but the binding returned belongs to the layout's
    // own root.
    return ViewDataBinding.<ActivityTrendingBinding>inflateInternal(inflater, R.layout.activity_trending, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give back a detached root, which the caller must attach.
    return ViewDataBinding.<ActivityTrendingBinding>inflateInternal(inflater, R.layout.activity_trending, null, false, component);
  }

  @NonNull
  public static ActivityTrendingBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the activity_trending layout.
   */
  @Deprecated
  @NonNull
  public static ActivityTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only for the root of
    // activity_trending.
    return (ActivityTrendingBinding)bind(component, view, R.layout.activity_trending);
  }
}
