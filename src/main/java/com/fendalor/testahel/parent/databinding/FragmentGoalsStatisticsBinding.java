/*
 * Holds the two views of fragment_goals_statistics that callers need, a RecyclerView and a
 * LinearLayout, as final fields, and supplies static ways to obtain a binding. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads that take one. Those overloads pass the layout id to ViewDataBinding's inflateInternal
 * or bind. These return an instance of a subclass such as FragmentGoalsStatisticsBindingImpl,
 * whose constructor hands the found views to the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_goals_statistics that GoalsStatisticsFragment reads. Each field is
 * set once by FragmentGoalsStatisticsBindingImpl.
 */
public abstract class FragmentGoalsStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView goals;

  @NonNull
  public final LinearLayout noDataFoundContainer;

  protected FragmentGoalsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView goals, LinearLayout noDataFoundContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.goals = goals;
    this.noDataFoundContainer = noDataFoundContainer;
  }

  @NonNull
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Per LayoutInflater, root supplies layout params and, when attachToRoot is true, also
    // receives the inflated tree as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoalsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_goals_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoalsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the inflated root view gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentGoalsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_goals_statistics, null, false, component);
  }

  @NonNull
  public static FragmentGoalsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_goals_statistics layout.
   */
  @Deprecated
  @NonNull
  public static FragmentGoalsStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoalsStatisticsBinding)bind(component, view, R.layout.fragment_goals_statistics);
  }
}
