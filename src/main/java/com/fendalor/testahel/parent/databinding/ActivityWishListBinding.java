/*
 * Gives typed access to the views of the activity_wish_list layout: the toolbar, the
 * pull-to-refresh container, the list, two progress bars and two message texts. The static
 * factories pass the layout resource to ViewDataBinding. It creates the concrete binding, whose
 * constructor hands the located views to this class's constructor to store. Callers then use the
 * public fields instead of looking views up by id.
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
 * Abstract, so instances come only from inflate and bind; the concrete subclass provides the view
 * lookup and the binding logic.
 */
public abstract class ActivityWishListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the binding of the included toolbar layout, not a plain view.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tryAgainText;

  /**
   * _localFieldCount is forwarded to the base class, which sizes its tracking of observed fields
   * from it.
   */
  protected ActivityWishListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar bottomProgressBar, ProgressBar centerProgressBar, TextView noInternetText,
      RecyclerView recycler, SwipeRefreshLayout refreshLayout, ToolbarContainerBinding toolbar,
      TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.noInternetText = noInternetText;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tryAgainText = tryAgainText;
  }

  /**
   * Delegates to the component-taking overload with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false and root is not null, root still supplies layout parameters for the
    // inflated root.
    return ViewDataBinding.<ActivityWishListBinding>inflateInternal(inflater, R.layout.activity_wish_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent container and does not attach the result.
    return ViewDataBinding.<ActivityWishListBinding>inflateInternal(inflater, R.layout.activity_wish_list, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated instead of creating a new one.
   */
  public static ActivityWishListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWishListBinding bind(@NonNull View view, @Nullable Object component) {
    // The base method looks up the binding by layout id and returns the general type, hence the
    // cast.
    return (ActivityWishListBinding)bind(component, view, R.layout.activity_wish_list);
  }
}
