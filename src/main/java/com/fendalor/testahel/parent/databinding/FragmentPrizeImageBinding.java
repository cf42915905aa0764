/*
 * Exposes the single ImageView of fragment_prize_image and the static inflate and bind entry
 * points for that layout. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and route to the deprecated ones, which call
 * ViewDataBinding with R.layout.fragment_prize_image. FragmentPrizeImageBindingImpl provides the
 * image through the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_prize_image that PrizeImageFragment reads. Each field is set once by
 * FragmentPrizeImageBindingImpl.
 */
public abstract class FragmentPrizeImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * _localFieldCount sizes the parent's table of field observers; the Impl passes 0.
   */
  protected FragmentPrizeImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false keeps the tree detached but still applies root's
    // layout params.
    return ViewDataBinding.<FragmentPrizeImageBinding>inflateInternal(inflater, R.layout.fragment_prize_image, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrizeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent: the returned tree is detached and its root's layout params are not generated
    // from a parent.
    return ViewDataBinding.<FragmentPrizeImageBinding>inflateInternal(inflater, R.layout.fragment_prize_image, null, false, component);
  }

  @NonNull
  public static FragmentPrizeImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_prize_image layout.
   */
  @Deprecated
  @NonNull
  public static FragmentPrizeImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind, which picks the binding class from the layout id.
    return (FragmentPrizeImageBinding)bind(component, view, R.layout.fragment_prize_image);
  }
}
