/*
 * Exposes six typed views of list_most_used_activity_item (an ImageView, three TextViews, a Button
 * and the root LinearLayout), plus static factories for a binding. Inflate overloads funnel into
 * inflateInternal with this layout id, and bind overloads funnel into a layout-id lookup on an
 * existing view. The overloads without a component use DataBindingUtil's default one.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_most_used_activity_item that TrendingAdapter and
 * MostUsedActivitiesAdapter read. Each field is set once by ListMostUsedActivityItemBindingImpl.
 */
public abstract class ListMostUsedActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView activityTypeImg;

  @NonNull
  public final TextView name;

  /**
   * The layout's root view; the subclass fills it from slot 0 and clears its plain tag.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView type;

  @NonNull
  public final Button useBtn;

  @NonNull
  public final TextView usesCount;

  /**
   * Parameters run alphabetically by field name, not in layout order. For example, useBtn is the
   * fifth view argument though it comes from slot 5, and usesCount, from slot 4, is sixth.
   */
  protected ListMostUsedActivityItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView activityTypeImg, TextView name, LinearLayout parentLayout,
      TextView type, Button useBtn, TextView usesCount) {
    // A local field count of 0 arrives from the subclass, which observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityTypeImg = activityTypeImg;
    this.name = name;
    this.parentLayout = parentLayout;
    this.type = type;
    this.useBtn = useBtn;
    this.usesCount = usesCount;
  }

  @NonNull
  public static ListMostUsedActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the row to root at once, while false
    // only borrows root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostUsedActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListMostUsedActivityItemBinding>inflateInternal(inflater, R.layout.list_most_used_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static ListMostUsedActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListMostUsedActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListMostUsedActivityItemBinding>inflateInternal(inflater, R.layout.list_most_used_activity_item, null, false, component);
  }

  @NonNull
  public static ListMostUsedActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_most_used_activity_item layout.
   */
  @Deprecated
  @NonNull
  public static ListMostUsedActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the lookup returns this layout's binding type.
    return (ListMostUsedActivityItemBinding)bind(component, view, R.layout.list_most_used_activity_item);
  }
}
