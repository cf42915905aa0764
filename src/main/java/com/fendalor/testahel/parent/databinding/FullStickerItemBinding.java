/*
 * Holds typed references to two ImageViews in the full_sticker_item layout, with factories that
 * either inflate it or bind an existing root. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component versions. Those
 * give ViewDataBinding the fixed layout id and cast the result to this type.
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
 * Views of R.layout.full_sticker_item that StickerAdapter reads. Each field is set once by
 * FullStickerItemBindingImpl.
 */
public abstract class FullStickerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkContainer;

  @NonNull
  public final ImageView stickerImage;

  /**
   * Both views are ImageViews, so only the order of the arguments keeps checkContainer and
   * stickerImage from being swapped.
   */
  protected FullStickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkContainer, ImageView stickerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkContainer = checkContainer;
    this.stickerImage = stickerImage;
  }

  @NonNull
  public static FullStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, and defaults only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullStickerItemBinding>inflateInternal(inflater, R.layout.full_sticker_item, root, attachToRoot, component);
  }

  @NonNull
  public static FullStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached root that has no container layout params.
    return ViewDataBinding.<FullStickerItemBinding>inflateInternal(inflater, R.layout.full_sticker_item, null, false, component);
  }

  @NonNull
  public static FullStickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the full_sticker_item layout.
   */
  @Deprecated
  @NonNull
  public static FullStickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by R.layout.full_sticker_item returning a subclass of this
    // type.
    return (FullStickerItemBinding)bind(component, view, R.layout.full_sticker_item);
  }
}
