/*
 * Exposes the goals RecyclerView, a LinearLayout and a Button of fragment_select_goal, and the
 * static inflate and bind ways to get the binding. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and pass to the deprecated ones, which call
 * ViewDataBinding with R.layout.fragment_select_goal. FragmentSelectGoalBindingImpl fills the
 * three final fields through the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_select_goal that SelectGoalFragment reads. Each field is set once by
 * FragmentSelectGoalBindingImpl.
 */
public abstract class FragmentSelectGoalBinding extends ViewDataBinding {
  @NonNull
  public final Button addActivityBtn;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final RecyclerView rvGoals;

  /**
   * Alphabetical order puts addActivityBtn first, though the Impl finds it last, in slot 3.
   */
  protected FragmentSelectGoalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addActivityBtn, LinearLayout noDataContainer, RecyclerView rvGoals) {
    // The Impl passes 0 as _localFieldCount; no observable field is tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.addActivityBtn = addActivityBtn;
    this.noDataContainer = noDataContainer;
    this.rvGoals = rvGoals;
  }

  @NonNull
  public static FragmentSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; attachToRoot true also adds the tree to it.
    return ViewDataBinding.<FragmentSelectGoalBinding>inflateInternal(inflater, R.layout.fragment_select_goal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach yield a detached tree.
    return ViewDataBinding.<FragmentSelectGoalBinding>inflateInternal(inflater, R.layout.fragment_select_goal, null, false, component);
  }

  @NonNull
  public static FragmentSelectGoalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_select_goal layout.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectGoalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind finds the class for the layout id, and the cast gives it this type.
    return (FragmentSelectGoalBinding)bind(component, view, R.layout.fragment_select_goal);
  }
}
