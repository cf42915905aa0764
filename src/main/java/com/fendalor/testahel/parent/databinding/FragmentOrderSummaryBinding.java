/*
 * Holds the fifteen views with ids in fragment_order_summary as public final fields and offers the
 * static ways to obtain a binding for that layout. The inflate and bind overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and defer to the deprecated overloads,
 * which pass R.layout.fragment_order_summary to ViewDataBinding. The protected constructor is the
 * only writer of the fields, and FragmentOrderSummaryBindingImpl calls it with views cast from its
 * slots.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_order_summary that OrderSummaryFragment reads. Each field is set once
 * by FragmentOrderSummaryBindingImpl.
 */
public abstract class FragmentOrderSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView city;

  /**
   * Held in slot 1 of the Impl's table, the first view with an id after the root.
   */
  @NonNull
  public final NestedScrollView dataParent;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final TextView orderPrice;

  @NonNull
  public final TextView phone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tryAgainText;

  @NonNull
  public final TextView vatPrice;

  /**
   * Views arrive in alphabetical order of field name, not layout order; most are TextViews of one
   * type, so swapping two of them still compiles but fills the wrong field.
   */
  protected FragmentOrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ProgressBar centerProgressBar, TextView city, NestedScrollView dataParent,
      TextView deliveryPrice, TextView deliveryTime, TextView email, TextView name,
      TextView noInternetText, TextView orderPrice, TextView phone, RecyclerView recycler,
      TextView totalPrice, TextView tryAgainText, TextView vatPrice) {
    // The Impl passes 0 for _localFieldCount, as no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.centerProgressBar = centerProgressBar;
    this.city = city;
    this.dataParent = dataParent;
    this.deliveryPrice = deliveryPrice;
    this.deliveryTime = deliveryTime;
    this.email = email;
    this.name = name;
    this.noInternetText = noInternetText;
    this.orderPrice = orderPrice;
    this.phone = phone;
    this.recycler = recycler;
    this.totalPrice = totalPrice;
    this.tryAgainText = tryAgainText;
    this.vatPrice = vatPrice;
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null its layout params shape the inflated root; attachToRoot true also adds
    // the tree to root.
    return ViewDataBinding.<FragmentOrderSummaryBinding>inflateInternal(inflater, R.layout.fragment_order_summary, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Skips the parent argument, so this path always ends in the detached overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the tree is returned detached.
    return ViewDataBinding.<FragmentOrderSummaryBinding>inflateInternal(inflater, R.layout.fragment_order_summary, null, false, component);
  }

  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_order_summary layout.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind looks up the binding class for the layout id, and the cast
    // relies on that id mapping to this class.
    return (FragmentOrderSummaryBinding)bind(component, view, R.layout.fragment_order_summary);
  }
}
