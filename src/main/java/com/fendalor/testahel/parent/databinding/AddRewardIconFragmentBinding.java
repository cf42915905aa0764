/*
 * Typed handle to the views of the add_reward_icon_fragment layout: a select button, two
 * RecyclerViews, a subtitle, a plain View and the toolbar include as a nested binding. The
 * protected constructor stores each view that a subclass passes in. The static inflate and bind
 * overloads supply DataBindingUtil's default component when none is given, and forward to
 * ViewDataBinding with R.layout.add_reward_icon_fragment.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

public abstract class AddRewardIconFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final RecyclerView rvSuggestedIcons;

  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View view;

  /**
   * The subclass must pass the views in exactly this parameter order.
   */
  protected AddRewardIconFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelect, RecyclerView categoryRecycler,
      RecyclerView rvSuggestedIcons, ToolbarContainerBinding toolbar, TextView tvSubTitle,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.categoryRecycler = categoryRecycler;
    this.rvSuggestedIcons = rvSuggestedIcons;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.view = view;
  }

  @NonNull
  public static AddRewardIconFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach flag and adds the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRewardIconFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AddRewardIconFragmentBinding>inflateInternal(inflater, R.layout.add_reward_icon_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AddRewardIconFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRewardIconFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddRewardIconFragmentBinding>inflateInternal(inflater, R.layout.add_reward_icon_fragment, null, false, component);
  }

  public static AddRewardIconFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddRewardIconFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding that is returned for this layout id.
    return (AddRewardIconFragmentBinding)bind(component, view, R.layout.add_reward_icon_fragment);
  }
}
