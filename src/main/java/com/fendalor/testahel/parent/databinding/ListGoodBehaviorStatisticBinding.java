/*
 * Carries the name TextView and two RatingBars, progress and progressGood, of
 * list_good_behavior_statistic, plus static factories that inflate or bind that layout. Each
 * overload without a component argument fetches DataBindingUtil's default component and delegates
 * to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or bind with
 * R.layout.list_good_behavior_statistic. A subclass passes name, progress and progressGood to the
 * protected constructor in that order.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_good_behavior_statistic that BehaviorsStatisticsAdapter reads. Each field
 * is set once by ListGoodBehaviorStatisticBindingImpl.
 */
public abstract class ListGoodBehaviorStatisticBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  @NonNull
  public final RatingBar progress;

  /**
   * Both RatingBar fields share one type, so swapping their arguments compiles but binds the wrong
   * widget.
   */
  @NonNull
  public final RatingBar progressGood;

  protected ListGoodBehaviorStatisticBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView name, RatingBar progress, RatingBar progressGood) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.progress = progress;
    this.progressGood = progressGood;
  }

  @NonNull
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; false only borrows root for layout params.
    return ViewDataBinding.<ListGoodBehaviorStatisticBinding>inflateInternal(inflater, R.layout.list_good_behavior_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListGoodBehaviorStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with no attachment, so no layout params come from inflation.
    return ViewDataBinding.<ListGoodBehaviorStatisticBinding>inflateInternal(inflater, R.layout.list_good_behavior_statistic, null, false, component);
  }

  @NonNull
  public static ListGoodBehaviorStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_good_behavior_statistic layout.
   */
  @Deprecated
  @NonNull
  public static ListGoodBehaviorStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListGoodBehaviorStatisticBinding)bind(component, view, R.layout.list_good_behavior_statistic);
  }
}
