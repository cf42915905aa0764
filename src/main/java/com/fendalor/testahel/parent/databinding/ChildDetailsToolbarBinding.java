/*
 * Gives typed access to the views of child_details_toolbar: ten public final view fields, set once
 * in the protected constructor by the subclass that maps the layout. The static inflate and bind
 * factories pass R.layout.child_details_toolbar to ViewDataBinding's inflateInternal or bind. When
 * no component is given they use DataBindingUtil's default component, and they cast the result to
 * this type. ChildDetailsFragmentBinding holds an instance of this class as its toolbar field.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public abstract class ChildDetailsToolbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final TextView connectionWarning;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final LinearLayout doneContainer;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final FrameLayout historyBtn;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final FrameLayout resetBtn;

  /**
   * In ChildDetailsToolbarBindingImpl this is bindings[0], the layout's root, so it is also the
   * view returned by getRoot.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views are taken in alphabetical field order and stored without a check; a subclass must pass
   * them in exactly this order.
   */
  protected ChildDetailsToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closeContainer, TextView connectionWarning, FrameLayout deleteContainer,
      LinearLayout doneContainer, FrameLayout editContainer, FrameLayout historyBtn,
      ImageView imgBack, FrameLayout resetBtn, Toolbar toolbar, TextView tvTitle) {
    // The subclass passes 0 here because this layout has no observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeContainer = closeContainer;
    this.connectionWarning = connectionWarning;
    this.deleteContainer = deleteContainer;
    this.doneContainer = doneContainer;
    this.editContainer = editContainer;
    this.historyBtn = historyBtn;
    this.imgBack = imgBack;
    this.resetBtn = resetBtn;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ChildDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ChildDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal maps child_details_toolbar to a subclass of this type.
    return (ChildDetailsToolbarBinding)inflateInternal(inflater, R.layout.child_details_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ChildDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params from the layout are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChildDetailsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ChildDetailsToolbarBinding)inflateInternal(inflater, R.layout.child_details_toolbar, null, false, component);
  }

  public static ChildDetailsToolbarBinding bind(@NonNull View view) {
    // The view passed in must be the root of an inflated child_details_toolbar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChildDetailsToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind builds the binding from the layout id, and the cast relies on that id matching
    // this class.
    return (ChildDetailsToolbarBinding)bind(component, view, R.layout.child_details_toolbar);
  }
}
