/*
 * Base view holder for the offer_item layout, exposing its name and details text views, the
 * add-button text view and an inner ConstraintLayout as public final fields. The static inflate
 * and bind methods build an instance from the layout or from an existing view. Each one without a
 * component argument looks up DataBindingUtil's default component and forwards to the deprecated
 * overload that takes one, which calls ViewDataBinding with R.layout.offer_item.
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

public abstract class OfferItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryBehaviorDetails;

  @NonNull
  public final TextView categoryBehaviorName;

  @NonNull
  public final TextView categorySuggestedBehaviorAddBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  /**
   * The four views must arrive in field order (details, name, add button, parent layout), which is
   * the order the subclass uses when it picks slots from its array.
   */
  protected OfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView categoryBehaviorDetails, TextView categoryBehaviorName,
      TextView categorySuggestedBehaviorAddBtn,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryBehaviorDetails = categoryBehaviorDetails;
    this.categoryBehaviorName = categoryBehaviorName;
    this.categorySuggestedBehaviorAddBtn = categorySuggestedBehaviorAddBtn;
    this.parentLayout = parentLayout;
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, R.layout.offer_item, parent, attachToParent, component);
  }

  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent false, so the returned root stays detached until the
    // caller adds it.
    return ViewDataBinding.<OfferItemBinding>inflateInternal(inflater, R.layout.offer_item, null, false, component);
  }

  @NonNull
  public static OfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an offer_item layout, because the base bind resolves the binding
    // class from that layout id before this cast.
    return (OfferItemBinding)bind(component, view, R.layout.offer_item);
  }
}
