/*
 * Exposes the four views of list_filter_item as final fields and provides static inflate and bind
 * factories for that layout. The non-deprecated overloads add DataBindingUtil's default component
 * and delegate to the deprecated ones, which pass R.layout.list_filter_item to
 * ViewDataBinding.inflateInternal or bind. The protected constructor takes image, imageParent,
 * name and parentLayout, and a subclass must supply views in that order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_filter_item that FilterAdapter reads. Each field is set once by
 * ListFilterItemBindingImpl.
 */
public abstract class ListFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout parentLayout;

  protected ListFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, FrameLayout imageParent, TextView name, LinearLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageParent = imageParent;
    this.name = name;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root; false uses root only for layout params.
    return ViewDataBinding.<ListFilterItemBinding>inflateInternal(inflater, R.layout.list_filter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ListFilterItemBinding>inflateInternal(inflater, R.layout.list_filter_item, null, false, component);
  }

  @NonNull
  public static ListFilterItemBinding bind(@NonNull View view) {
    // Uses the default component set on DataBindingUtil, which is null unless one was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_filter_item layout.
   */
  @Deprecated
  @NonNull
  public static ListFilterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListFilterItemBinding)bind(component, view, R.layout.list_filter_item);
  }
}
