/*
 * Declares typed access to the single RecyclerView of list_most_bought_prize_recycler_item, plus
 * static ways to get a binding for it. Every inflate overload ends in inflateInternal with this
 * layout id, and both bind overloads end in a lookup keyed by the same id. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_most_bought_prize_recycler_item that PrizesAdapter and TrendingAdapter
 * read. Each field is set once by ListMostBoughtPrizeRecyclerItemBindingImpl.
 */
public abstract class ListMostBoughtPrizeRecyclerItemBinding extends ViewDataBinding {
  /**
   * Final and assigned only in the constructor, so it names the same RecyclerView for the
   * binding's whole life.
   */
  @NonNull
  public final RecyclerView mostBoughtProductsRecycler;

  protected ListMostBoughtPrizeRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView mostBoughtProductsRecycler) {
    // The subclass passes a local field count of 0 because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.mostBoughtProductsRecycler = mostBoughtProductsRecycler;
  }

  @NonNull
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the row to root at once, while false
    // only uses root to resolve the row's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMostBoughtPrizeRecyclerItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's layout_* attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostBoughtPrizeRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMostBoughtPrizeRecyclerItemBinding>inflateInternal(inflater, R.layout.list_most_bought_prize_recycler_item, null, false, component);
  }

  @NonNull
  public static ListMostBoughtPrizeRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_most_bought_prize_recycler_item layout.
   */
  @Deprecated
  @NonNull
  public static ListMostBoughtPrizeRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the lookup returns this layout's binding type.
    return (ListMostBoughtPrizeRecyclerItemBinding)bind(component, view, R.layout.list_most_bought_prize_recycler_item);
  }
}
