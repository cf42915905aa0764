/*
 * Keeps final references to six views of list_most_bought_prize_item, among them a LinearLayout
 * and an ImageView, and offers static factories that inflate or bind that layout. Each overload
 * lacking a component fetches DataBindingUtil's default component and delegates to the deprecated
 * overload that accepts one. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.list_most_bought_prize_item. The protected constructor's parameters are sorted by name,
 * so a subclass must pass views in that order rather than layout order.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_most_bought_prize_item that MostSoldProductsAdapter reads. Each field is
 * set once by ListMostBoughtPrizeItemBindingImpl.
 */
public abstract class ListMostBoughtPrizeItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView numberOfPurchases;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  @NonNull
  public final TextView prizePrice;

  @NonNull
  public final TextView startingFrom;

  /**
   * With four TextView parameters, passing views in layout order instead of this name order
   * compiles but binds the wrong text fields.
   */
  protected ListMostBoughtPrizeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView numberOfPurchases, LinearLayout parentLayout,
      ImageView prizeImage, TextView prizeName, TextView prizePrice, TextView startingFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.numberOfPurchases = numberOfPurchases;
    this.parentLayout = parentLayout;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizePrice = prizePrice;
    this.startingFrom = startingFrom;
  }

  @NonNull
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated item to root; false only borrows root for layout params.
    return ViewDataBinding.<ListMostBoughtPrizeItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params.
    return ViewDataBinding.<ListMostBoughtPrizeItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_item, null, false, component);
  }

  @NonNull
  public static ListMostBoughtPrizeItemBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_most_bought_prize_item layout.
   */
  @Deprecated
  @NonNull
  public static ListMostBoughtPrizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListMostBoughtPrizeItemBinding)bind(component, view, R.layout.list_most_bought_prize_item);
  }
}
