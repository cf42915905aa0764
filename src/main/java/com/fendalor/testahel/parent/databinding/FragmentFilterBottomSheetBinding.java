/*
 * Declares the seven typed views of fragment_filter_bottom_sheet and the static inflate and bind
 * entry points for it. Every inflate overload ends in ViewDataBinding.inflateInternal and every
 * bind overload in ViewDataBinding.bind with this layout id; FragmentFilterBottomSheetBindingImpl
 * then fills the fields in its constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_filter_bottom_sheet that FilterBottomSheet reads. Each field is set
 * once by FragmentFilterBottomSheetBindingImpl.
 */
public abstract class FragmentFilterBottomSheetBinding extends ViewDataBinding {
  /**
   * Slot 6 in the subclass; centerProgressBar below is slot 3.
   */
  @NonNull
  public final ProgressBar bottomProgressBar;

  @NonNull
  public final ProgressBar centerProgressBar;

  /**
   * Slot 7, R.id.done, the last id view.
   */
  @NonNull
  public final Button done;

  @NonNull
  public final TextView noInternetText;

  /**
   * Slot 2, R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryAgainText;

  /**
   * Parameters are in field-name order; _localFieldCount goes to ViewDataBinding, and the subclass
   * passes 0.
   */
  protected FragmentFilterBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar bottomProgressBar, ProgressBar centerProgressBar,
      Button done, TextView noInternetText, RecyclerView recyclerView, TextView title,
      TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomProgressBar = bottomProgressBar;
    this.centerProgressBar = centerProgressBar;
    this.done = done;
    this.noInternetText = noInternetText;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tryAgainText = tryAgainText;
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the view is added to root or only uses its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_filter_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_filter_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentFilterBottomSheetBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_filter_bottom_sheet layout.
   */
  @Deprecated
  @NonNull
  public static FragmentFilterBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout id to find or build the binding.
    return (FragmentFilterBottomSheetBinding)bind(component, view, R.layout.fragment_filter_bottom_sheet);
  }
}
