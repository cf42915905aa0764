/*
 * Gives typed access to the fragment_child_history layout's cancel button, empty-history text,
 * history RecyclerView and the included toolbar's binding. Static inflate and bind factories
 * create instances; the overloads that take no component fill in DataBindingUtil's default
 * component. All of them end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_child_history.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

public abstract class FragmentChildHistoryBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextView emptyHistory;

  @NonNull
  public final RecyclerView rvChildHistory;

  /**
   * The included toolbar is exposed as its own binding, not as a view.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  /**
   * _localFieldCount comes from the subclass, which passes 1 for the toolbar binding it observes.
   * The four references are final and are set only here.
   */
  protected FragmentChildHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, TextView emptyHistory, RecyclerView rvChildHistory,
      ToolbarContainerBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.emptyHistory = emptyHistory;
    this.rvChildHistory = rvChildHistory;
    this.toolbar = toolbar;
  }

  /**
   * The default component is null unless the app registered one with DataBindingUtil.
   */
  @NonNull
  public static FragmentChildHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChildHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChildHistoryBinding>inflateInternal(inflater, R.layout.fragment_child_history, root, attachToRoot, component);
  }

  /**
   * Goes through the two-argument overload, which uses a null parent and attachToRoot false, so
   * the caller must attach the returned root.
   */
  @NonNull
  public static FragmentChildHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChildHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentChildHistoryBinding>inflateInternal(inflater, R.layout.fragment_child_history, null, false, component);
  }

  /**
   * Works only on the root view of an inflated fragment_child_history layout.
   */
  @NonNull
  public static FragmentChildHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChildHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentChildHistoryBinding)bind(component, view, R.layout.fragment_child_history);
  }
}
