/*
 * Holds typed references to a Button and a RecyclerView in the fragment_variants_bottom_sheet
 * layout. It exposes inflate and bind factories that all funnel into ViewDataBinding with that
 * layout's id. Overloads without a component take DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated component-taking versions. Those return the concrete binding cast to
 * this type.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_variants_bottom_sheet that VariantsBottomSheet reads. Each field is
 * set once by FragmentVariantsBottomSheetBindingImpl.
 */
public abstract class FragmentVariantsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final Button done;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the two views after ViewDataBinding has been initialised with the component, root and
   * observed-field count. The subclass supplies the views already cast.
   */
  protected FragmentVariantsBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button done, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.done = done;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted here. The parent and the attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates with the fixed layout id and the given component, and returns the
    // binding typed as this class.
    return ViewDataBinding.<FragmentVariantsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_variants_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVariantsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false gives a detached root that has no container layout params.
    return ViewDataBinding.<FragmentVariantsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_variants_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentVariantsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_variants_bottom_sheet layout.
   */
  @Deprecated
  @NonNull
  public static FragmentVariantsBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVariantsBottomSheetBinding)bind(component, view, R.layout.fragment_variants_bottom_sheet);
  }
}
