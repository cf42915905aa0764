/*
 * Base view holder for the list_wish_item layout: ten public final fields expose its views, and
 * static factories build an instance either by inflating that layout or by binding an already
 * inflated view. Each factory without a component argument fetches DataBindingUtil's default
 * component and forwards to its deprecated overload. That overload calls the ViewDataBinding
 * helpers with R.layout.list_wish_item. Subclasses supply the views through the protected
 * constructor, whose parameters follow the same order as the fields.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fendalor.testahel.parent.R;

public abstract class ListWishItemBinding extends ViewDataBinding {
  @NonNull
  public final Button buyBtn;

  @NonNull
  public final TextView childName;

  @NonNull
  public final RoundedImageView circleImageView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final FrameLayout imageParent;

  @NonNull
  public final View line;

  @NonNull
  public final TextView message;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView productName;

  /**
   * Subclasses must pass the views in exactly this order, each already cast to its field type;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ListWishItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyBtn, TextView childName, RoundedImageView circleImageView, TextView dateTime,
      FrameLayout imageParent, View line, TextView message,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout, TextView price,
      TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
    this.childName = childName;
    this.circleImageView = circleImageView;
    this.dateTime = dateTime;
    this.imageParent = imageParent;
    this.line = line;
    this.message = message;
    this.parentLayout = parentLayout;
    this.price = price;
    this.productName = productName;
  }

  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent at once. With false, parent
    // only supplies layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ListWishItemBinding>inflateInternal(inflater, R.layout.list_wish_item, parent, attachToParent, component);
  }

  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWishItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller must add getRoot() to a
    // view hierarchy itself.
    return ViewDataBinding.<ListWishItemBinding>inflateInternal(inflater, R.layout.list_wish_item, null, false, component);
  }

  @NonNull
  public static ListWishItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListWishItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for R.layout.list_wish_item, so view
    // must be the root of that layout for this cast to hold.
    return (ListWishItemBinding)bind(component, view, R.layout.list_wish_item);
  }
}
