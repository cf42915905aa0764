/*
 * Holds the name TextView and progress ImageView of list_goal_statistics and offers static
 * factories that inflate or bind that layout. Overloads without a component look up
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.list_goal_statistics. The protected
 * constructor takes name before progress, and a subclass must pass them in that order.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_goal_statistics that GoalsStatisticsAdapter reads. Each field is set once
 * by ListGoalStatisticsBindingImpl.
 */
public abstract class ListGoalStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Despite its name this is an ImageView, so ProgressBar methods are not available on it.
   */
  @NonNull
  public final ImageView progress;

  protected ListGoalStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name, ImageView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.progress = progress;
  }

  @NonNull
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the result is not added to it.
    return ViewDataBinding.<ListGoalStatisticsBinding>inflateInternal(inflater, R.layout.list_goal_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoalStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes get no layout params at inflation.
    return ViewDataBinding.<ListGoalStatisticsBinding>inflateInternal(inflater, R.layout.list_goal_statistics, null, false, component);
  }

  @NonNull
  public static ListGoalStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_goal_statistics layout.
   */
  @Deprecated
  @NonNull
  public static ListGoalStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoalStatisticsBinding)bind(component, view, R.layout.list_goal_statistics);
  }
}
