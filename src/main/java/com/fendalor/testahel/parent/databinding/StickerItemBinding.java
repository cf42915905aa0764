/*
 * Exposes the two ImageViews of the sticker_item layout and offers static ways to inflate that
 * layout or bind a view that already exists. Overloads without a component fill in
 * DataBindingUtil's default component. The component-taking overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.sticker_item. The protected constructor
 * just stores the views a subclass finds.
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

public abstract class StickerItemBinding extends ViewDataBinding {
  /**
   * Both fields share the ImageView type, so a subclass that swaps them still compiles but wires
   * each field to the other view.
   */
  @NonNull
  public final ImageView checkContainer;

  @NonNull
  public final ImageView stickerImage;

  protected StickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkContainer, ImageView stickerImage) {
    // The base class must receive the root and the local field count before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkContainer = checkContainer;
    this.stickerImage = stickerImage;
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; a null root leaves the new layout unattached whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic call returns the binding already typed, so no cast is needed.
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, root, attachToRoot, component);
  }

  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is detached and has no
    // parent layout params.
    return ViewDataBinding.<StickerItemBinding>inflateInternal(inflater, R.layout.sticker_item, null, false, component);
  }

  @NonNull
  public static StickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the layout id selects which binding the library builds for the
    // view.
    return (StickerItemBinding)bind(component, view, R.layout.sticker_item);
  }
}
