/*
 * Gives typed access to the toolbar_container layout, whose root is a Toolbar holding a title, a
 * back image, close and done containers and a connection warning text. Static inflate and bind
 * overloads that take no component supply DataBindingUtil's default component. The
 * component-taking overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.toolbar_container. The protected constructor only stores the views a subclass hands it.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public abstract class ToolbarContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final TextView connectionWarning;

  @NonNull
  public final LinearLayout doneContainer;

  @NonNull
  public final ImageView imgBack;

  /**
   * In the shown subclass this field holds the layout's root view.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Two LinearLayouts and two TextViews share types, so swapping either pair compiles but wires
   * fields to the wrong views.
   */
  protected ToolbarContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout closeContainer, TextView connectionWarning, LinearLayout doneContainer,
      ImageView imgBack, Toolbar toolbar, TextView tvTitle) {
    // The base class is set up with the root before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeContainer = closeContainer;
    this.connectionWarning = connectionWarning;
    this.doneContainer = doneContainer;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a null root yields an unattached toolbar whatever attachToRoot
    // says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the typed binding without a cast.
    return ViewDataBinding.<ToolbarContainerBinding>inflateInternal(inflater, R.layout.toolbar_container, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false inflates the layout detached and without parent layout params.
    return ViewDataBinding.<ToolbarContainerBinding>inflateInternal(inflater, R.layout.toolbar_container, null, false, component);
  }

  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the layout id decides which binding the library creates.
    return (ToolbarContainerBinding)bind(component, view, R.layout.toolbar_container);
  }
}
