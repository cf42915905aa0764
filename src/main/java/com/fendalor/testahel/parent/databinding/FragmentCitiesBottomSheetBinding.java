/*
 * Gives typed access to the views of fragment_cities_bottom_sheet: two progress bars, the city
 * text, a done button, retry and no-internet texts, and a RecyclerView. The layout has no nested
 * binding. Static inflate and bind overloads create an instance, filling in DataBindingUtil's
 * default component when none is given, and pass R.layout.fragment_cities_bottom_sheet to
 * ViewDataBinding.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

public abstract class FragmentCitiesBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView city;

  @NonNull
  public final Button done;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tryAgainText;

  /**
   * All seven references are final and non-null. The subclass passes 0 for _localFieldCount
   * because it observes nothing.
   */
  protected FragmentCitiesBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bottomProgressBar, ProgressBar centerProgressBar,
      TextView city, Button done, TextView noInternetText, RecyclerView recyclerView,
      TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.city = city;
    this.done = done;
    this.noInternetText = noInternetText;
    this.recyclerView = recyclerView;
    this.tryAgainText = tryAgainText;
  }

  /**
   * attachToRoot follows LayoutInflater: when it is true, the inflated tree is added to root.
   */
  @NonNull
  public static FragmentCitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCitiesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cities_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Returns a detached view: the chained call passes a null parent and false, so no parent layout
   * params apply.
   */
  @NonNull
  public static FragmentCitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCitiesBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCitiesBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_cities_bottom_sheet, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_cities_bottom_sheet layout.
   */
  @NonNull
  public static FragmentCitiesBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCitiesBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCitiesBottomSheetBinding)bind(component, view, R.layout.fragment_cities_bottom_sheet);
  }
}
