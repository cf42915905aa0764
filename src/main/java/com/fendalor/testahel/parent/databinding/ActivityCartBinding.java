/*
 * Gives typed access to the views of the activity_cart layout: ImageViews, two divider Views,
 * TextViews, a FrameLayout, two ConstraintLayout containers and an included toolbar binding. Every
 * static inflate and bind overload ends in the library's inflateInternal or bind call with
 * R.layout.activity_cart. The library supplies the concrete subclass that fills the final fields.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public abstract class ActivityCartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowLeft;

  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final TextView dedicationDetailsText;

  @NonNull
  public final ImageView deliveryDetailsImage;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * next and previous are typed as ConstraintLayout containers rather than buttons, so a click
   * listener is set on the container itself.
   */
  @NonNull
  public final ConstraintLayout next;

  @NonNull
  public final TextView nextText;

  @NonNull
  public final ImageView orderDetailsImage;

  @NonNull
  public final TextView orderDetailsText;

  @NonNull
  public final ConstraintLayout previous;

  @NonNull
  public final TextView previousText;

  @NonNull
  public final ImageView receiptImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final ToolbarContainerBinding toolbar;

  /**
   * The parameters come in alphabetical field order, not layout order. ActivityCartBindingImpl
   * picks each one out of its bindings array by slot number, so reordering the fields here means
   * reordering that cast list too.
   */
  protected ActivityCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowLeft, ImageView arrowRight, TextView dedicationDetailsText,
      ImageView deliveryDetailsImage, FrameLayout fragmentContainer, View line1, View line2,
      ConstraintLayout next, TextView nextText, ImageView orderDetailsImage,
      TextView orderDetailsText, ConstraintLayout previous, TextView previousText,
      ImageView receiptImage, TextView summaryText, ToolbarContainerBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowLeft = arrowLeft;
    this.arrowRight = arrowRight;
    this.dedicationDetailsText = dedicationDetailsText;
    this.deliveryDetailsImage = deliveryDetailsImage;
    this.fragmentContainer = fragmentContainer;
    this.line1 = line1;
    this.line2 = line2;
    this.next = next;
    this.nextText = nextText;
    this.orderDetailsImage = orderDetailsImage;
    this.orderDetailsText = orderDetailsText;
    this.previous = previous;
    this.previousText = previousText;
    this.receiptImage = receiptImage;
    this.summaryText = summaryText;
    this.toolbar = toolbar;
  }

  /**
   * When a parent is given, the root's layout params are resolved from it; attachToRoot decides
   * whether the root is added to that parent now.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is a custom DataBindingComponent or null; the non-deprecated overloads pass
   * DataBindingUtil's default instead.
   */
  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, root, attachToRoot, component);
  }

  /**
   * Inflates detached and with no parent, so the caller places getRoot() in a window or container
   * itself.
   */
  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCartBinding>inflateInternal(inflater, R.layout.activity_cart, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_cart; the layout id lets the library match the
   * view to this binding type.
   */
  public static ActivityCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCartBinding)bind(component, view, R.layout.activity_cart);
  }
}
