/*
 * Exposes seven typed views of list_order_item (a Button, a CircleImageView from the
 * circleimageview library, four TextViews and the root LinearLayout), plus static factories for a
 * binding. Inflate overloads end in inflateInternal with this layout id, and bind overloads end in
 * a layout-id lookup. Those without a component use DataBindingUtil's default one.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of R.layout.list_order_item that OrdersAdapter reads. Each field is set once by
 * ListOrderItemBindingImpl.
 */
public abstract class ListOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final Button activation;

  /**
   * Declared with the library type, so the layout's view for this field must be a CircleImageView.
   */
  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * The layout's root; the subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView status;

  /**
   * Parameters run alphabetically, not in layout order: activation comes first even though its
   * view sits in the last slot, 6.
   */
  protected ListOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button activation, CircleImageView circleImageView, TextView date, TextView name,
      LinearLayout parentLayout, TextView price, TextView status) {
    // The subclass passes a local field count of 0 since it observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.activation = activation;
    this.circleImageView = circleImageView;
    this.date = date;
    this.name = name;
    this.parentLayout = parentLayout;
    this.price = price;
    this.status = status;
  }

  @NonNull
  public static ListOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the row to root at once, while false
    // only borrows root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListOrderItemBinding>inflateInternal(inflater, R.layout.list_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListOrderItemBinding>inflateInternal(inflater, R.layout.list_order_item, null, false, component);
  }

  @NonNull
  public static ListOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_order_item layout.
   */
  @Deprecated
  @NonNull
  public static ListOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the lookup returns this layout's binding type.
    return (ListOrderItemBinding)bind(component, view, R.layout.list_order_item);
  }
}
