/*
 * Holds typed references to the views of the custom_grid_suggested_icon_row_layout layout: an
 * image, the FrameLayout around it, a name label and a ConstraintLayout. It also provides static
 * factories that create or attach the binding. Factories without a component argument use
 * DataBindingUtil's default component and forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id; these pick the concrete subclass for the layout. There
 * are no included bindings among the fields, so each one is a plain view.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fendalor.testahel.parent.R;

public abstract class CustomGridSuggestedIconRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout parentLayout;

  /**
   * Stores each view as given, with no null check. A subclass must pass the views in this
   * parameter order.
   */
  protected CustomGridSuggestedIconRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView image, FrameLayout imageParent, TextView name,
      ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageParent = imageParent;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  /**
   * With attachToRoot false, root only supplies layout params. Pass true to add the inflated root
   * to root immediately.
   */
  @NonNull
  public static CustomGridSuggestedIconRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomGridSuggestedIconRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomGridSuggestedIconRowLayoutBinding>inflateInternal(inflater, R.layout.custom_grid_suggested_icon_row_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root's layout_ params cannot be resolved against a container
   * until the caller attaches it.
   */
  @NonNull
  public static CustomGridSuggestedIconRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomGridSuggestedIconRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomGridSuggestedIconRowLayoutBinding>inflateInternal(inflater, R.layout.custom_grid_suggested_icon_row_layout, null, false, component);
  }

  /**
   * For a view already inflated from this layout. The layout id decides which binding class is
   * returned.
   */
  public static CustomGridSuggestedIconRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomGridSuggestedIconRowLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the library lookup is cast to this abstract type.
    return (CustomGridSuggestedIconRowLayoutBinding)bind(component, view, R.layout.custom_grid_suggested_icon_row_layout);
  }
}
