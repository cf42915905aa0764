/*
 * Gives typed access to the five id'd views of a list_cart_item_for_delivery row: an ImageView and
 * four TextViews, one of them quantity. The inflate overloads create the row from
 * R.layout.list_cart_item_for_delivery, and bind wraps an existing one. In each case the data
 * binding library returns the implementing subclass, whose constructor sets the final fields once.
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
 * Views of R.layout.list_cart_item_for_delivery that CartForDeliveryAdapter reads. Each field is
 * set once by ListCartItemForDeliveryBindingImpl.
 */
public abstract class ListCartItemForDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView priceForAll;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizePriceFor1;

  /**
   * Typed as TextView, unlike the HorizontalCounter in ListCartItemBinding, so it offers no
   * counter methods.
   */
  @NonNull
  public final TextView quantity;

  /**
   * Parameters and fields follow alphabetical order, and a subclass must pass the views in exactly
   * this sequence.
   */
  protected ListCartItemForDeliveryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView priceForAll, ImageView prizeImage, TextView prizeName,
      TextView prizePriceFor1, TextView quantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceForAll = priceForAll;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizePriceFor1 = prizePriceFor1;
    this.quantity = quantity;
  }

  /**
   * Uses the default component. With attachToRoot false the row takes root's layout parameters but
   * is not added to it.
   */
  @NonNull
  public static ListCartItemForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is passed through to inflateInternal unchanged, and null is allowed.
   */
  @NonNull
  @Deprecated
  public static ListCartItemForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCartItemForDeliveryBinding>inflateInternal(inflater, R.layout.list_cart_item_for_delivery, root, attachToRoot, component);
  }

  @NonNull
  public static ListCartItemForDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and returns an unattached row.
   */
  @NonNull
  @Deprecated
  public static ListCartItemForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListCartItemForDeliveryBinding>inflateInternal(inflater, R.layout.list_cart_item_for_delivery, null, false, component);
  }

  /**
   * Wraps an already inflated row view rather than creating a new tree.
   */
  @NonNull
  public static ListCartItemForDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_cart_item_for_delivery layout.
   */
  @Deprecated
  @NonNull
  public static ListCartItemForDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListCartItemForDeliveryBinding)bind(component, view, R.layout.list_cart_item_for_delivery);
  }
}
