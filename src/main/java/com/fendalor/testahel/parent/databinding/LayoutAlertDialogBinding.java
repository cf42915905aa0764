/*
 * Gives typed access to the message text and the two buttons of layout_alert_dialog. Callers
 * either inflate the layout through a static inflate overload or wrap an existing view with bind.
 * Both routes end in the data binding library, which returns a LayoutAlertDialogBindingImpl whose
 * constructor fills the three final fields once.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.layout_alert_dialog that Utils.showAlertDialog reads. Each field is set once
 * by LayoutAlertDialogBindingImpl.
 */
public abstract class LayoutAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final Button noButton;

  @NonNull
  public final Button yesButton;

  /**
   * LayoutAlertDialogBindingImpl passes 0 for _localFieldCount because the dialog layout observes
   * nothing. Parameters follow alphabetical field order.
   */
  protected LayoutAlertDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, Button noButton, Button yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  /**
   * With attachToRoot false the new view is returned unattached, and root only supplies its layout
   * parameters.
   */
  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so nothing supplies layout parameters for the root until it is added to a
   * container.
   */
  @NonNull
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAlertDialogBinding>inflateInternal(inflater, R.layout.layout_alert_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_alert_dialog, using the default component.
   */
  @NonNull
  public static LayoutAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the layout_alert_dialog layout.
   */
  @Deprecated
  @NonNull
  public static LayoutAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAlertDialogBinding)bind(component, view, R.layout.layout_alert_dialog);
  }
}
