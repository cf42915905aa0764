/*
 * Exposes four views of fragment_good_behaviors_statistics as final fields: a RecyclerView, a
 * LinearLayout and two TextViews. Its static inflate and bind overloads obtain the binding. Those
 * without a component argument look up DataBindingUtil's default component and delegate to the
 * component-taking ones, which hand R.layout.fragment_good_behaviors_statistics to
 * ViewDataBinding. The resulting object is a subclass instance, such as
 * FragmentGoodBehaviorsStatisticsBindingImpl, that supplies the views through the protected
 * constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_good_behaviors_statistics that GoodBehaviorsStatisticsFragment reads.
 * Each field is set once by FragmentGoodBehaviorsStatisticsBindingImpl.
 */
public abstract class FragmentGoodBehaviorsStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView behaviors;

  @NonNull
  public final LinearLayout noDataFoundContainer;

  @NonNull
  public final TextView noDateText;

  @NonNull
  public final TextView seeDetails;

  /**
   * Parameters come in alphabetical field order, so a subclass must pass noDateText before
   * seeDetails regardless of where the views sit in the layout; both are TextViews, so a swap
   * would still compile.
   */
  protected FragmentGoodBehaviorsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView behaviors, LinearLayout noDataFoundContainer,
      TextView noDateText, TextView seeDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behaviors = behaviors;
    this.noDataFoundContainer = noDataFoundContainer;
    this.noDateText = noDateText;
    this.seeDetails = seeDetails;
  }

  @NonNull
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still shapes the inflated root's layout params without
    // becoming its parent.
    return ViewDataBinding.<FragmentGoodBehaviorsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_good_behaviors_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodBehaviorsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the attaching form called with root null and attachToRoot false.
    return ViewDataBinding.<FragmentGoodBehaviorsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_good_behaviors_statistics, null, false, component);
  }

  @NonNull
  public static FragmentGoodBehaviorsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_good_behaviors_statistics layout.
   */
  @Deprecated
  @NonNull
  public static FragmentGoodBehaviorsStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding returned for this layout id is of this type.
    return (FragmentGoodBehaviorsStatisticsBinding)bind(component, view, R.layout.fragment_good_behaviors_statistics);
  }
}
