/*
 * Gives typed references to the views of the statistics_fragment layout, along with static
 * factories that either inflate that layout or wrap a view that is already inflated. Each overload
 * that takes no component forwards to its twin with DataBindingUtil's default component. Those
 * twins end in ViewDataBinding.inflateInternal or ViewDataBinding.bind, keyed by
 * R.layout.statistics_fragment. The protected constructor only stores the views it is handed, so a
 * subclass must find them and pass them in the declared order.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

public abstract class StatisticsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addChildContainer;

  @NonNull
  public final TextView connectionWarning;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final LinearLayout editProfileContainer;

  @NonNull
  public final LinearLayout fingerPrintContainer;

  @NonNull
  public final ScrollView noDataFoundContainer;

  @NonNull
  public final TextView noDateText;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final TextView notificationDot;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final LinearLayout settingContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * This field is typed as plain View rather than a widget class, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Several parameters share a type (four LinearLayouts, three TextViews), so swapping two
   * arguments still compiles but wires a field to the wrong view.
   */
  protected StatisticsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addChildContainer, TextView connectionWarning,
      ConstraintLayout constraintLayout, EditText edSearch, LinearLayout editProfileContainer,
      LinearLayout fingerPrintContainer, ScrollView noDataFoundContainer, TextView noDateText,
      RelativeLayout notificationContainer, TextView notificationDot, RecyclerView rvChildren,
      LinearLayout settingContainer, Toolbar toolbar, TextView tvTitle, View view) {
    // The base class gets the component, the root and the count of observed local fields before
    // any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addChildContainer = addChildContainer;
    this.connectionWarning = connectionWarning;
    this.constraintLayout = constraintLayout;
    this.edSearch = edSearch;
    this.editProfileContainer = editProfileContainer;
    this.fingerPrintContainer = fingerPrintContainer;
    this.noDataFoundContainer = noDataFoundContainer;
    this.noDateText = noDateText;
    this.notificationContainer = notificationContainer;
    this.notificationDot = notificationDot;
    this.rvChildren = rvChildren;
    this.settingContainer = settingContainer;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root may be null, and then attachToRoot has no parent to attach
    // to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument fixes the return type, so no cast is needed, and the layout id
    // decides which layout is inflated.
    return ViewDataBinding.<StatisticsFragmentBinding>inflateInternal(inflater, R.layout.statistics_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated layout is never attached and gets no layout
    // params from a parent.
    return ViewDataBinding.<StatisticsFragmentBinding>inflateInternal(inflater, R.layout.statistics_fragment, null, false, component);
  }

  @NonNull
  public static StatisticsFragmentBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast; the layout id tells the library which
    // binding to create for the view.
    return (StatisticsFragmentBinding)bind(component, view, R.layout.statistics_fragment);
  }
}
