/*
 * Holds the single location TextView of list_location_item and provides static factories that
 * inflate or bind that layout. Overloads without a component get DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding.inflateInternal or
 * bind with R.layout.list_location_item.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_location_item that LocationAdapter reads. Each field is set once by
 * ListLocationItemBindingImpl.
 */
public abstract class ListLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView location;

  protected ListLocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView location) {
    // The count is handed to ViewDataBinding, which sizes its observed-field tracking from it; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.location = location;
  }

  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; false uses root only for layout params.
    return ViewDataBinding.<ListLocationItemBinding>inflateInternal(inflater, R.layout.list_location_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout_ attributes yield no layout params.
    return ViewDataBinding.<ListLocationItemBinding>inflateInternal(inflater, R.layout.list_location_item, null, false, component);
  }

  @NonNull
  public static ListLocationItemBinding bind(@NonNull View view) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, possibly null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_location_item layout.
   */
  @Deprecated
  @NonNull
  public static ListLocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListLocationItemBinding)bind(component, view, R.layout.list_location_item);
  }
}
