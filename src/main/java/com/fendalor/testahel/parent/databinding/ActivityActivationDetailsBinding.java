/*
 * Gives typed access to the views of the activity_activation_details layout: a RecyclerView, a
 * ProgressBar, two TextViews and an included toolbar binding. Every static inflate and bind
 * overload ends in the data binding library's inflateInternal or bind call with this layout id.
 * The library then supplies the concrete subclass that fills the final fields.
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

public abstract class ActivityActivationDetailsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activationsRecycler;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView noInternetText;

  /**
   * The toolbar is a nested binding for an included layout, not a plain view, so its own views are
   * reached through this field.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tryAgainText;

  /**
   * _localFieldCount tells the base class how many observable fields the binding tracks;
   * ActivityActivationDetailsBindingImpl passes 1, for the toolbar.
   */
  protected ActivityActivationDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView activationsRecycler, ProgressBar centerProgressBar,
      TextView noInternetText, ToolbarContainerBinding toolbar, TextView tryAgainText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activationsRecycler = activationsRecycler;
    this.centerProgressBar = centerProgressBar;
    this.noInternetText = noInternetText;
    this.toolbar = toolbar;
    this.tryAgainText = tryAgainText;
  }

  /**
   * When a parent is given, layout params for the root are resolved from it; attachToRoot decides
   * whether the root is added to that parent immediately.
   */
  @NonNull
  public static ActivityActivationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityActivationDetailsBinding>inflateInternal(inflater, R.layout.activity_activation_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller adds getRoot() to a view tree, or passes
   * it to setContentView, itself.
   */
  @NonNull
  public static ActivityActivationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityActivationDetailsBinding>inflateInternal(inflater, R.layout.activity_activation_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id lets the library match the view
   * to this binding type.
   */
  public static ActivityActivationDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivationDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityActivationDetailsBinding)bind(component, view, R.layout.activity_activation_details);
  }
}
