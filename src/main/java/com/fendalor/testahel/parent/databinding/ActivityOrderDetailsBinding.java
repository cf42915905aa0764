/*
 * Declares the view references of the order-details screen and the static entry points that create
 * or attach a binding for R.layout.activity_order_details. The class is abstract, so instances
 * come from a subclass that maps the inflated layout and passes each view into the protected
 * constructor, which stores it in a public final field. Callers read views from these fields once
 * inflate or bind returns. The overloads differ only in whether a parent, an attach flag or an
 * explicit binding component is given, and the shorter ones fill in DataBindingUtil's default
 * component.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  /**
   * The subclass passes the mapped views by position, so any reordering of these parameters needs
   * the same reordering of its arguments. _localFieldCount goes to ViewDataBinding as the number
   * of observed local fields.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelOrder, ProgressBar centerProgressBar, ImageView circleImageView,
      Button completeOrder, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout9, TextView deliveryPrice, TextView deliveryPriceText,
      TextView invoiceDate, TextView invoiceNumber, TextView invoiceNumberText, View line,
      View line10, View line11, View line2, View line3, View line4, View line5, View line6,
      View line7, View line8, View line9, TextView name, TextView noInternetText,
      TextView orderAddress, TextView orderAddressText, TextView orderCity,
      TextView orderCityText, TextView orderDate, TextView orderDateText, TextView orderEmail,
      TextView orderEmailText, TextView orderMerchant, TextView orderMerchantText,
      TextView orderPhone, TextView orderPhoneText, TextView orderPrice, TextView orderPriceText,
      TextView orderTime, TextView orderTimeText, TextView price, TextView priceDetailsText,
      RecyclerView recycler, SpinKitView spinKit, TextView status, TextView textView,
      ToolbarContainerBinding toolbar, TextView totalPrice, TextView totalPriceForVat,
      TextView totalPriceForVatText, TextView totalPriceText, TextView tryAgainText,
      TextView vatNumber, TextView vatPrice, TextView vatTotalPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is assigned exactly once here, and because the fields are final the references
    // stay fixed for the binding's lifetime.
    this.cancelOrder = cancelOrder;
    this.centerProgressBar = centerProgressBar;
    this.circleImageView = circleImageView;
    this.completeOrder = completeOrder;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout9 = constraintLayout9;
    this.deliveryPrice = deliveryPrice;
    this.deliveryPriceText = deliveryPriceText;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.invoiceNumberText = invoiceNumberText;
    this.line = line;
    this.line10 = line10;
    this.line11 = line11;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.name = name;
    this.noInternetText = noInternetText;
    this.orderAddress = orderAddress;
    this.orderAddressText = orderAddressText;
    this.orderCity = orderCity;
    this.orderCityText = orderCityText;
    this.orderDate = orderDate;
    this.orderDateText = orderDateText;
    this.orderEmail = orderEmail;
    this.orderEmailText = orderEmailText;
    this.orderMerchant = orderMerchant;
    this.orderMerchantText = orderMerchantText;
    this.orderPhone = orderPhone;
    this.orderPhoneText = orderPhoneText;
    this.orderPrice = orderPrice;
    this.orderPriceText = orderPriceText;
    this.orderTime = orderTime;
    this.orderTimeText = orderTimeText;
    this.price = price;
    this.priceDetailsText = priceDetailsText;
    this.recycler = recycler;
    this.spinKit = spinKit;
    this.status = status;
    this.textView = textView;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.totalPriceForVat = totalPriceForVat;
    this.totalPriceForVatText = totalPriceForVatText;
    this.totalPriceText = totalPriceText;
    this.tryAgainText = tryAgainText;
    this.vatNumber = vatNumber;
    this.vatPrice = vatPrice;
    this.vatTotalPriceText = vatTotalPriceText;
  }

  /**
   * The field names follow the layout's view ids. For example, the subclass maps R.id.cancel_order
   * to slot 53 and passes that view in as cancelOrder.
   */
  public final Button cancelOrder;

  public final ProgressBar centerProgressBar;

  public final ImageView circleImageView;

  public final Button completeOrder;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayout9;

  public final TextView deliveryPrice;

  public final TextView deliveryPriceText;

  public final TextView invoiceDate;

  public final TextView invoiceNumber;

  public final TextView invoiceNumberText;

  /**
   * line through line11 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  public final View line;

  public final View line10;

  public final View line11;

  public final View line2;

  public final View line3;

  public final View line4;

  public final View line5;

  public final View line6;

  public final View line7;

  public final View line8;

  public final View line9;

  public final TextView name;

  public final TextView noInternetText;

  public final TextView orderAddress;

  public final TextView orderAddressText;

  public final TextView orderCity;

  public final TextView orderCityText;

  public final TextView orderDate;

  public final TextView orderDateText;

  public final TextView orderEmail;

  public final TextView orderEmailText;

  public final TextView orderMerchant;

  public final TextView orderMerchantText;

  public final TextView orderPhone;

  public final TextView orderPhoneText;

  public final TextView orderPrice;

  public final TextView orderPriceText;

  public final TextView orderTime;

  public final TextView orderTimeText;

  public final TextView price;

  public final TextView priceDetailsText;

  /**
   * This is the list view of the screen; its adapter and layout manager are not set by the
   * binding.
   */
  public final RecyclerView recycler;

  public final SpinKitView spinKit;

  public final TextView status;

  public final TextView textView;

  /**
   * Unlike the other fields, this holds the binding object of an included layout rather than a
   * view, so the toolbar's own views are reached through it.
   */
  public final ToolbarContainerBinding toolbar;

  public final TextView totalPrice;

  public final TextView totalPriceForVat;

  public final TextView totalPriceForVatText;

  public final TextView totalPriceText;

  public final TextView tryAgainText;

  public final TextView vatNumber;

  public final TextView vatPrice;

  public final TextView vatTotalPriceText;

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component. When attachToRoot is true, the inflated layout
    // is added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the order-details layout under root and returns the binding created
    // for it, which is cast to this type.
    return (ActivityOrderDetailsBinding)ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, com.fendalor.testahel.parent.R.layout.activity_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a hierarchy.
    return (ActivityOrderDetailsBinding)ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, com.fendalor.testahel.parent.R.layout.activity_order_details, null, false, component);
  }

  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    // Attaches to a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version is deprecated. Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding for the given view against
    // R.layout.activity_order_details, and the result is cast to this type.
    return (ActivityOrderDetailsBinding)bind(component, view, com.fendalor.testahel.parent.R.layout.activity_order_details);
  }
}
