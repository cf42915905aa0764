/*
 * Binds the suggested_behavior_row_layout layout: a ConstraintLayout holding a name TextView and
 * an ImageView, each exposed as a final field. Static inflate overloads without a component use
 * DataBindingUtil's default component. The component-taking inflate overloads call
 * ViewDataBinding.inflateInternal with the row layout's id. bind wraps a view that is already
 * inflated. The protected constructor stores whatever views a subclass passes.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public abstract class SuggestedBehaviorRowLayoutBinding extends ViewDataBinding {
  /**
   * In the shown subclass this is the root view of the layout itself, not a child inside it.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView suggestedBehaviorName;

  @NonNull
  public final ImageView suggestedBehaviorTypeColor;

  /**
   * The two widget parameters have different types, so a subclass that passes them in the wrong
   * order fails to compile.
   */
  protected SuggestedBehaviorRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout parentLayout, TextView suggestedBehaviorName,
      ImageView suggestedBehaviorTypeColor) {
    // The base constructor runs first, so the base class holds the root before these fields are
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.suggestedBehaviorName = suggestedBehaviorName;
    this.suggestedBehaviorTypeColor = suggestedBehaviorTypeColor;
  }

  @NonNull
  public static SuggestedBehaviorRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with a null root the row is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedBehaviorRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call types the result, and the layout id picks which layout is inflated.
    return ViewDataBinding.<SuggestedBehaviorRowLayoutBinding>inflateInternal(inflater, R.layout.suggested_behavior_row_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SuggestedBehaviorRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates without any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedBehaviorRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the row has no parent layout params until it is added
    // somewhere.
    return ViewDataBinding.<SuggestedBehaviorRowLayoutBinding>inflateInternal(inflater, R.layout.suggested_behavior_row_layout, null, false, component);
  }

  @NonNull
  public static SuggestedBehaviorRowLayoutBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SuggestedBehaviorRowLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result to this type; the layout id tells the library which binding to
    // build for the view.
    return (SuggestedBehaviorRowLayoutBinding)bind(component, view, R.layout.suggested_behavior_row_layout);
  }
}
