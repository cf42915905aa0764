/*
 * Exposes four views of fragment_message_bottom_sheet as final fields, three TextViews and an
 * ImageView, and offers the static inflate and bind factories for the layout. Overloads without a
 * component argument fetch DataBindingUtil's default component and delegate to the ones that
 * accept it, which hand R.layout.fragment_message_bottom_sheet to ViewDataBinding. The returned
 * object is a subclass instance, such as FragmentMessageBottomSheetBindingImpl, which fills the
 * fields via the protected constructor.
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
 * Views of R.layout.fragment_message_bottom_sheet that MessageBottomSheet reads. Each field is set
 * once by FragmentMessageBottomSheetBindingImpl.
 */
public abstract class FragmentMessageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView childName;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView productName;

  /**
   * Alphabetical parameter order puts the three TextViews at view positions 1, 3 and 4. A subclass
   * must pass each the right view, since the compiler cannot tell them apart.
   */
  protected FragmentMessageBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView childName, ImageView close, TextView message,
      TextView productName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childName = childName;
    this.close = close;
    this.message = message;
    this.productName = productName;
  }

  @NonNull
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives layout params to the inflated root and, with attachToRoot true, becomes its
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_message_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_message_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentMessageBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_message_bottom_sheet layout.
   */
  @Deprecated
  @NonNull
  public static FragmentMessageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must already be inflated from this layout; nothing is inflated here.
    return (FragmentMessageBottomSheetBinding)bind(component, view, R.layout.fragment_message_bottom_sheet);
  }
}
