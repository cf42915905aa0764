/*
 * Exposes the header TextView of list_trending_header_item and static factories for a binding.
 * Inflate overloads end in inflateInternal with this layout id, and bind overloads end in a lookup
 * keyed by the same id. Overloads without a component fall back to DataBindingUtil's default one.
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

/**
 * Views of R.layout.list_trending_header_item that PrizesAdapter and TrendingAdapter read. Each
 * field is set once by ListTrendingHeaderItemBindingImpl.
 */
public abstract class ListTrendingHeaderItemBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, so it refers to one TextView for the binding's life.
   */
  @NonNull
  public final TextView headerTv;

  protected ListTrendingHeaderItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTv = headerTv;
  }

  @NonNull
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the header to root at once, while
    // false only borrows root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListTrendingHeaderItemBinding>inflateInternal(inflater, R.layout.list_trending_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListTrendingHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListTrendingHeaderItemBinding>inflateInternal(inflater, R.layout.list_trending_header_item, null, false, component);
  }

  @NonNull
  public static ListTrendingHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_trending_header_item layout.
   */
  @Deprecated
  @NonNull
  public static ListTrendingHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the lookup returns this layout's binding type.
    return (ListTrendingHeaderItemBinding)bind(component, view, R.layout.list_trending_header_item);
  }
}
