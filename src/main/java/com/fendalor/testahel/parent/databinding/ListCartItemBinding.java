/*
 * Holds typed references to the six id'd views of a list_cart_item row, among them a
 * HorizontalCounter widget and a FrameLayout named deleteParent. The static inflate overloads
 * create the row from R.layout.list_cart_item, and bind wraps an existing one. Either way
 * ListCartItemBindingImpl fills the final fields once, so each field keeps pointing at the same
 * view while the binding lives.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.widget.HorizontalCounter;

/**
 * Views of R.layout.list_cart_item that CartAdapter reads. Each field is set once by
 * ListCartItemBindingImpl.
 */
public abstract class ListCartItemBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout deleteParent;

  /**
   * Holds the app's own HorizontalCounter type, so its methods are reachable without a cast.
   */
  @NonNull
  public final HorizontalCounter horizontalCounter;

  @NonNull
  public final TextView priceForAll;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizePriceFor1;

  /**
   * Fields are set in alphabetical order, which matches the argument order ListCartItemBindingImpl
   * uses. That subclass passes 0 observed fields for this layout.
   */
  protected ListCartItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout deleteParent, HorizontalCounter horizontalCounter, TextView priceForAll,
      ImageView prizeImage, TextView prizeName, TextView prizePriceFor1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteParent = deleteParent;
    this.horizontalCounter = horizontalCounter;
    this.priceForAll = priceForAll;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizePriceFor1 = prizePriceFor1;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the row is also added to it
   * at once.
   */
  @NonNull
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListCartItemBinding>inflateInternal(inflater, R.layout.list_cart_item, root, attachToRoot, component);
  }

  /**
   * Creates the row with no parent, leaving the caller to attach getRoot().
   */
  @NonNull
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListCartItemBinding>inflateInternal(inflater, R.layout.list_cart_item, null, false, component);
  }

  /**
   * Wraps an existing row view with the default component instead of inflating a new one.
   */
  @NonNull
  public static ListCartItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_cart_item layout.
   */
  @Deprecated
  @NonNull
  public static ListCartItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListCartItemBinding)bind(component, view, R.layout.list_cart_item);
  }
}
