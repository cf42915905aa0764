/*
 * Abstract data binding base for the variant row layout. It exposes the four views as fields and
 * offers inflate and bind factories. Every factory ends in ViewDataBinding.inflateInternal or bind
 * with list_variant_item, and DataBindingUtil's default component is used when none is given. A
 * concrete subclass supplies the views through the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Typed handle on the four views with ids in R.layout.list_variant_item (a variant or city row).
 */
public abstract class ListVariantItemBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView tick;

  /**
   * Subclasses pass the views already cast from their slot array. _localFieldCount is the number
   * of observables the binding tracks.
   */
  protected ListVariantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, TextView name, TextView price, ImageView tick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.name = name;
    this.price = price;
    this.tick = tick;
  }

  @NonNull
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload, which does the
    // inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListVariantItemBinding>inflateInternal(inflater, R.layout.list_variant_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the row is inflated unattached, the same as passing a null root with
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListVariantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListVariantItemBinding>inflateInternal(inflater, R.layout.list_variant_item, null, false, component);
  }

  @NonNull
  public static ListVariantItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListVariantItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from list_variant_item, because bind resolves the
    // binding for that layout id.
    return (ListVariantItemBinding)bind(component, view, R.layout.list_variant_item);
  }
}
