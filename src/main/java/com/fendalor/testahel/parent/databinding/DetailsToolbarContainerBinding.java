/*
 * Holds final references to the views of details_toolbar_container and offers static factories
 * that inflate that layout or wrap a root that already exists. The forms without a component fill
 * in DataBindingUtil's default component and defer to the deprecated forms, which pass
 * R.layout.details_toolbar_container to ViewDataBinding. The protected constructor then stores
 * each view once, so the fields never change after the binding is returned.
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

/**
 * Views of R.layout.details_toolbar_container, the toolbar with a details button that
 * evaluation_fragment and generate_password_fragment include. Each field is set once by
 * DetailsToolbarContainerBindingImpl.
 */
public abstract class DetailsToolbarContainerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final TextView connectionWarning;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView imgBack;

  /**
   * Unlike the toolbar field of the activity bindings, which is a ToolbarContainerBinding, this
   * one is the appcompat Toolbar view itself.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  protected DetailsToolbarContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout closeContainer, TextView connectionWarning,
      LinearLayout detailsContainer, ImageView imgBack, Toolbar toolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeContainer = closeContainer;
    this.connectionWarning = connectionWarning;
    this.detailsContainer = detailsContainer;
    this.imgBack = imgBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DetailsToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the toolbar tree joins root, but the binding returned belongs to the
    // layout's own root.
    return ViewDataBinding.<DetailsToolbarContainerBinding>inflateInternal(inflater, R.layout.details_toolbar_container, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsToolbarContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsToolbarContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give back a detached root, which the caller must add to a hierarchy.
    return ViewDataBinding.<DetailsToolbarContainerBinding>inflateInternal(inflater, R.layout.details_toolbar_container, null, false, component);
  }

  @NonNull
  public static DetailsToolbarContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the details_toolbar_container layout.
   */
  @Deprecated
  @NonNull
  public static DetailsToolbarContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds only when view is the root of
    // details_toolbar_container.
    return (DetailsToolbarContainerBinding)bind(component, view, R.layout.details_toolbar_container);
  }
}
