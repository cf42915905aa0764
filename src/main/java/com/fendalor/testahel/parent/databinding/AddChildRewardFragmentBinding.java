/*
 * Gives typed access to the views of the add_child_reward_fragment layout: a search field, a list
 * of children, an empty-state text, the included toolbar binding and two plain container views.
 * The static inflate and bind methods pass the layout resource to ViewDataBinding, which builds
 * the concrete binding, and that binding's constructor passes the located views here to be stored.
 * The toolbar is a nested binding, not a view.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Abstract, so instances are made only through the static factories, which return the concrete
 * subclass.
 */
public abstract class AddChildRewardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rvChildren;

  /**
   * The binding of the included toolbar layout, which manages its own views.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tvNoDataFound;

  /**
   * A plain View, typed only as View, so only generic View methods can be called on it without a
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Stores the views supplied by the subclass after the base constructor has recorded the root and
   * the local field count.
   */
  protected AddChildRewardFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, EditText edSearch,
      RecyclerView rvChildren, ToolbarContainerBinding toolbar, TextView tvNoDataFound, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.edSearch = edSearch;
    this.rvChildren = rvChildren;
    this.toolbar = toolbar;
    this.tvNoDataFound = tvNoDataFound;
    this.view = view;
  }

  /**
   * Uses the default component from DataBindingUtil; it is null unless one was registered.
   */
  @NonNull
  public static AddChildRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddChildRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<AddChildRewardFragmentBinding>inflateInternal(inflater, R.layout.add_child_reward_fragment, root, attachToRoot, component);
  }

  /**
   * The single-argument form inflates without a parent container.
   */
  @NonNull
  public static AddChildRewardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddChildRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for root and attachToRoot.
    return ViewDataBinding.<AddChildRewardFragmentBinding>inflateInternal(inflater, R.layout.add_child_reward_fragment, null, false, component);
  }

  /**
   * Attaches a binding to a view tree that is already inflated.
   */
  public static AddChildRewardFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddChildRewardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind method resolves the binding from the layout id and returns the general type,
    // so the result is cast.
    return (AddChildRewardFragmentBinding)bind(component, view, R.layout.add_child_reward_fragment);
  }
}
