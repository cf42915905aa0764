/*
 * Holds typed references to the views of the fragment_add_reward_name layout, including the
 * binding of its included toolbar_container, and offers static ways to get an instance. The
 * inflate overloads end in inflateInternal with R.layout.fragment_add_reward_name, and the bind
 * overloads end in the inherited bind with the same id. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes each view to the protected
 * constructor, which stores it once in a final field.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_add_reward_name that AddRewardNameFragment reads. Each field is set
 * once by FragmentAddRewardNameBindingImpl.
 */
public abstract class FragmentAddRewardNameBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText edName;

  @NonNull
  public final RecyclerView suggestedNameRecyclerView;

  /**
   * The binding of the included toolbar_container layout, not a View.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView txtName;

  /**
   * Each argument lands in the field of the same name. The subclass must pass them in this order,
   * because the slots it reads from are in layout order, not name order.
   */
  protected FragmentAddRewardNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, EditText edName, RecyclerView suggestedNameRecyclerView,
      ToolbarContainerBinding toolbar, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.edName = edName;
    this.suggestedNameRecyclerView = suggestedNameRecyclerView;
    this.toolbar = toolbar;
    this.txtName = txtName;
  }

  @NonNull
  public static FragmentAddRewardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRewardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is added to root, and the binding
    // wraps the added layout's root.
    return ViewDataBinding.<FragmentAddRewardNameBinding>inflateInternal(inflater, R.layout.fragment_add_reward_name, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddRewardNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddRewardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root keeps no layout params from a parent and is not attached.
    return ViewDataBinding.<FragmentAddRewardNameBinding>inflateInternal(inflater, R.layout.fragment_add_reward_name, null, false, component);
  }

  @NonNull
  public static FragmentAddRewardNameBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_add_reward_name layout.
   */
  @Deprecated
  @NonNull
  public static FragmentAddRewardNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is typed by the layout id passed in, hence the cast.
    return (FragmentAddRewardNameBinding)bind(component, view, R.layout.fragment_add_reward_name);
  }
}
