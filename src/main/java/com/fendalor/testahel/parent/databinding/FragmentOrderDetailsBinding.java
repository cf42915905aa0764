/*
 * Exposes four views of fragment_order_details as final fields, a ProgressBar, two TextViews and a
 * RecyclerView, plus static inflate and bind factories. The overloads lacking a component use
 * DataBindingUtil's default component and forward to the ones taking it, which pass
 * R.layout.fragment_order_details to ViewDataBinding. The result is a subclass instance that
 * supplies the views through the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_order_details that OrderDetailsFragment reads. Each field is set once
 * by FragmentOrderDetailsBindingImpl.
 */
public abstract class FragmentOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tryAgainText;

  /**
   * Parameters are in alphabetical field order; noInternetText and tryAgainText share a type, so
   * passing them swapped would still compile.
   */
  protected FragmentOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar centerProgressBar, TextView noInternetText, RecyclerView recycler,
      TextView tryAgainText) {
    // _localFieldCount is the number of observable fields ViewDataBinding will track for the
    // subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.centerProgressBar = centerProgressBar;
    this.noInternetText = noInternetText;
    this.recycler = recycler;
    this.tryAgainText = tryAgainText;
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Component-less form: looks up DataBindingUtil's default component before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentOrderDetailsBinding>inflateInternal(inflater, R.layout.fragment_order_details, null, false, component);
  }

  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_order_details layout.
   */
  @Deprecated
  @NonNull
  public static FragmentOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Maps an existing view tree instead of inflating; the cast relies on the layout id producing
    // this binding type.
    return (FragmentOrderDetailsBinding)bind(component, view, R.layout.fragment_order_details);
  }
}
