/*
 * Holds final references to the five views of list_cart_item_for_order and supplies static
 * factories that inflate or bind that layout. Every overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload that takes one. That
 * overload calls ViewDataBinding.inflateInternal or bind with R.layout.list_cart_item_for_order. A
 * subclass must pass the views to the protected constructor in its parameter order, which is
 * alphabetical.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_cart_item_for_order that OrderDetailsAdapter reads. Each field is set
 * once by ListCartItemForOrderBindingImpl.
 */
public abstract class ListCartItemForOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView unitPrice;

  @NonNull
  public final TextView x;

  protected ListCartItemForOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView prizeImage, TextView prizeName, TextView totalPrice, TextView unitPrice,
      TextView x) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.totalPrice = totalPrice;
    this.unitPrice = unitPrice;
    this.x = x;
  }

  @NonNull
  public static ListCartItemForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false still supplies layout params for the item's root, as
    // LayoutInflater does for a parent it does not attach to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCartItemForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCartItemForOrderBinding>inflateInternal(inflater, R.layout.list_cart_item_for_order, root, attachToRoot, component);
  }

  @NonNull
  public static ListCartItemForOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCartItemForOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so LayoutInflater creates no layout params
    // from the root's layout_ attributes.
    return ViewDataBinding.<ListCartItemForOrderBinding>inflateInternal(inflater, R.layout.list_cart_item_for_order, null, false, component);
  }

  @NonNull
  public static ListCartItemForOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_cart_item_for_order layout.
   */
  @Deprecated
  @NonNull
  public static ListCartItemForOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListCartItemForOrderBinding)bind(component, view, R.layout.list_cart_item_for_order);
  }
}
