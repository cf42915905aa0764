/*
 * Gives typed access to the views of the add_activity_bottom_sheet layout: an add button, several
 * text views and two containers. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding to get the concrete binding. That binding's constructor supplies the located
 * views, which this constructor stores in public final fields. The class has no nested bindings.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Abstract, so instances come only from inflate and bind; the concrete subclass finds the views
 * and assigns them.
 */
public abstract class AddActivityBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button addBtn;

  @NonNull
  public final TextView behaviorsTv;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView goalsTv;

  @NonNull
  public final LinearLayout parentLayout;

  /**
   * Receives the root view of the layout from the concrete subclass.
   */
  @NonNull
  public final ConstraintLayout pointsSheetContainer;

  @NonNull
  public final TextView skillsTv;

  /**
   * Assigns the views in the order they were passed; a subclass must pass them in this exact
   * order.
   */
  protected AddActivityBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button addBtn, TextView behaviorsTv, TextView description,
      TextView goalsTv, LinearLayout parentLayout, ConstraintLayout pointsSheetContainer,
      TextView skillsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBtn = addBtn;
    this.behaviorsTv = behaviorsTv;
    this.description = description;
    this.goalsTv = goalsTv;
    this.parentLayout = parentLayout;
    this.pointsSheetContainer = pointsSheetContainer;
    this.skillsTv = skillsTv;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static AddActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the sheet's root view is added to root; when it is false, root
    // only supplies layout parameters.
    return ViewDataBinding.<AddActivityBottomSheetBinding>inflateInternal(inflater, R.layout.add_activity_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * The simplest overload, for content that will be added somewhere else later.
   */
  @NonNull
  public static AddActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddActivityBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and does not attach the result.
    return ViewDataBinding.<AddActivityBottomSheetBinding>inflateInternal(inflater, R.layout.add_activity_bottom_sheet, null, false, component);
  }

  /**
   * Used when the sheet's views are already inflated, so the binding is attached instead of
   * re-inflating.
   */
  public static AddActivityBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddActivityBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id, then casts the general result to this binding type.
    return (AddActivityBottomSheetBinding)bind(component, view, R.layout.add_activity_bottom_sheet);
  }
}
