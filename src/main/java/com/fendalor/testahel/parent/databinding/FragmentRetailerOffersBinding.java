/*
 * Exposes the offers RecyclerView, a TextView and a WebView of fragment_retailer_offers, plus
 * static inflate and bind entry points. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which pass
 * R.layout.fragment_retailer_offers to ViewDataBinding. The fields are final and set only by the
 * protected constructor, which FragmentRetailerOffersBindingImpl calls.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_retailer_offers that RetailerOffersFragment reads. Each field is set
 * once by FragmentRetailerOffersBindingImpl.
 */
public abstract class FragmentRetailerOffersBinding extends ViewDataBinding {
  @NonNull
  public final WebView offerDetails;

  @NonNull
  public final TextView offerDetailsText;

  @NonNull
  public final RecyclerView offers;

  /**
   * Parameters sort by field name, which puts the WebView first even though its slot is last in
   * the Impl's table.
   */
  protected FragmentRetailerOffersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WebView offerDetails, TextView offerDetailsText, RecyclerView offers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerDetails = offerDetails;
    this.offerDetailsText = offerDetailsText;
    this.offers = offers;
  }

  @NonNull
  public static FragmentRetailerOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only adds the default component; layout and parent handling live in the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailerOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this type without a cast at the call
    // site.
    return ViewDataBinding.<FragmentRetailerOffersBinding>inflateInternal(inflater, R.layout.fragment_retailer_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailerOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in a detached tree, as the overload below passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailerOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRetailerOffersBinding>inflateInternal(inflater, R.layout.fragment_retailer_offers, null, false, component);
  }

  @NonNull
  public static FragmentRetailerOffersBinding bind(@NonNull View view) {
    // Both bind paths end in ViewDataBinding.bind with R.layout.fragment_retailer_offers.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_retailer_offers layout.
   */
  @Deprecated
  @NonNull
  public static FragmentRetailerOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRetailerOffersBinding)bind(component, view, R.layout.fragment_retailer_offers);
  }
}
