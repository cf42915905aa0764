/*
 * Wraps the custom_wala_plus_row_layout layout as a binding whose final fields hold its CardView,
 * three TextViews and a RoundedImageView. It also provides static factories that inflate the
 * layout or attach to a view already inflated from it. Overloads without a component take
 * DataBindingUtil's default component and forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id, which choose the concrete subclass registered for that
 * layout.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fendalor.testahel.parent.R;

public abstract class CustomWalaPlusRowLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView offerTitle;

  @NonNull
  public final TextView offerType;

  @NonNull
  public final TextView place;

  @NonNull
  public final RoundedImageView productImage;

  /**
   * Assigns each view argument to the field of the same name, with no null check. Every field is a
   * plain view; none is an included binding.
   */
  protected CustomWalaPlusRowLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, TextView offerTitle, TextView offerType,
      TextView place, RoundedImageView productImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.offerTitle = offerTitle;
    this.offerType = offerType;
    this.place = place;
    this.productImage = productImage;
  }

  /**
   * attachToRoot true adds the new root to root. False uses root only to resolve layout params.
   */
  @NonNull
  public static CustomWalaPlusRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomWalaPlusRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomWalaPlusRowLayoutBinding>inflateInternal(inflater, R.layout.custom_wala_plus_row_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, passing null and false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static CustomWalaPlusRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CustomWalaPlusRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CustomWalaPlusRowLayoutBinding>inflateInternal(inflater, R.layout.custom_wala_plus_row_layout, null, false, component);
  }

  /**
   * For a view already inflated from custom_wala_plus_row_layout. An existing binding on the view
   * is returned instead of a new one.
   */
  public static CustomWalaPlusRowLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static CustomWalaPlusRowLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build, and the result is cast to this
    // type.
    return (CustomWalaPlusRowLayoutBinding)bind(component, view, R.layout.custom_wala_plus_row_layout);
  }
}
