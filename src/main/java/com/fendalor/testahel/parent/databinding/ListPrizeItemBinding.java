/*
 * Exposes the five typed views of list_prize_item (the root LinearLayout, an ImageView and three
 * TextViews), along with static factories for a binding. Inflate overloads end in inflateInternal
 * with this layout id, and bind overloads end in a layout-id lookup. Those without a component use
 * DataBindingUtil's default one.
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
 * Views of R.layout.list_prize_item that PrizesAdapter reads. Each field is set once by
 * ListPrizeItemBindingImpl.
 */
public abstract class ListPrizeItemBinding extends ViewDataBinding {
  /**
   * Root of the layout, filled from slot 0 by the subclass.
   */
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
   * Parameters run alphabetically, so prizePrice precedes startingFrom even though its view sits
   * in a later slot.
   */
  protected ListPrizeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout parentLayout, ImageView prizeImage, TextView prizeName, TextView prizePrice,
      TextView startingFrom) {
    // The subclass passes a local field count of 0 since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
    this.prizePrice = prizePrice;
    this.startingFrom = startingFrom;
  }

  @NonNull
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the row to root at once, while false
    // only borrows root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListPrizeItemBinding>inflateInternal(inflater, R.layout.list_prize_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListPrizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListPrizeItemBinding>inflateInternal(inflater, R.layout.list_prize_item, null, false, component);
  }

  @NonNull
  public static ListPrizeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_prize_item layout.
   */
  @Deprecated
  @NonNull
  public static ListPrizeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the lookup returns this layout's binding type.
    return (ListPrizeItemBinding)bind(component, view, R.layout.list_prize_item);
  }
}
