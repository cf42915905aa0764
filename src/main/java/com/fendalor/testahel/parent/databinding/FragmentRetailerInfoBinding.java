/*
 * Exposes six views of fragment_retailer_info as public final fields: four TextViews, a
 * RecyclerView and a LinearLayout. Its inflate and bind overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and pass to the deprecated forms, which call
 * ViewDataBinding with R.layout.fragment_retailer_info. FragmentRetailerInfoBindingImpl sets the
 * fields once through the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_retailer_info that RetailerInfoFragment reads. Each field is set once
 * by FragmentRetailerInfoBindingImpl.
 */
public abstract class FragmentRetailerInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final RecyclerView locations;

  /**
   * Slot 5 in the Impl's table, one before locations at slot 6.
   */
  @NonNull
  public final LinearLayout locationsParentLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView retailerDetails;

  @NonNull
  public final TextView website;

  /**
   * The Impl must pass views in this alphabetical order; the four TextView parameters are
   * interchangeable to the compiler, so a swap only shows at runtime as text in the wrong view.
   */
  protected FragmentRetailerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView email, RecyclerView locations, LinearLayout locationsParentLayout, TextView phone,
      TextView retailerDetails, TextView website) {
    // The Impl gives 0 as _localFieldCount since it watches no observable.
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.locations = locations;
    this.locationsParentLayout = locationsParentLayout;
    this.phone = phone;
    this.retailerDetails = retailerDetails;
    this.website = website;
  }

  @NonNull
  public static FragmentRetailerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root null, attachToRoot has no effect and the tree comes back detached.
    return ViewDataBinding.<FragmentRetailerInfoBinding>inflateInternal(inflater, R.layout.fragment_retailer_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as calling the overload above with a null root and false.
    return ViewDataBinding.<FragmentRetailerInfoBinding>inflateInternal(inflater, R.layout.fragment_retailer_info, null, false, component);
  }

  @NonNull
  public static FragmentRetailerInfoBinding bind(@NonNull View view) {
    // Uses the default component, the one DataBindingUtil.setDefaultComponent last set, or null if
    // none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_retailer_info layout.
   */
  @Deprecated
  @NonNull
  public static FragmentRetailerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRetailerInfoBinding)bind(component, view, R.layout.fragment_retailer_info);
  }
}
