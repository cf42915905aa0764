/*
 * Declares the typed view fields of fragment_add_suggested_behavior and the static ways to obtain
 * them. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout, and each
 * bind overload ends in ViewDataBinding.bind; both return the concrete subclass, whose constructor
 * fills the fields once. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_add_suggested_behavior that AddSuggestedBehaviorFragment reads. Each
 * field is set once by FragmentAddSuggestedBehaviorBindingImpl.
 */
public abstract class FragmentAddSuggestedBehaviorBinding extends ViewDataBinding {
  /**
   * Filled from slot 8, R.id.btn_select, by FragmentAddSuggestedBehaviorBindingImpl.
   */
  @NonNull
  public final Button btnSelect;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final EditText edName;

  @NonNull
  public final LinearLayout nameContainer;

  /**
   * Filled from slot 7, R.id.rv_suggested_behaviors.
   */
  @NonNull
  public final RecyclerView rvSuggestedBehaviors;

  /**
   * The binding of the included toolbar_container layout, not a View.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView txtName;

  /**
   * Takes the views in field-name order; _localFieldCount goes to ViewDataBinding, which sizes its
   * table of observed fields by it (1 in the subclass, for the toolbar).
   */
  protected FragmentAddSuggestedBehaviorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSelect, RecyclerView categoryRecycler, EditText edName,
      LinearLayout nameContainer, RecyclerView rvSuggestedBehaviors,
      ToolbarContainerBinding toolbar, TextView tvSubTitle, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.categoryRecycler = categoryRecycler;
    this.edName = edName;
    this.nameContainer = nameContainer;
    this.rvSuggestedBehaviors = rvSuggestedBehaviors;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.txtName = txtName;
  }

  @NonNull
  public static FragmentAddSuggestedBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSuggestedBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSuggestedBehaviorBinding>inflateInternal(inflater, R.layout.fragment_add_suggested_behavior, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSuggestedBehaviorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its root layout attributes have no
    // parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSuggestedBehaviorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSuggestedBehaviorBinding>inflateInternal(inflater, R.layout.fragment_add_suggested_behavior, null, false, component);
  }

  @NonNull
  public static FragmentAddSuggestedBehaviorBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_add_suggested_behavior layout.
   */
  @Deprecated
  @NonNull
  public static FragmentAddSuggestedBehaviorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for the view under this layout id.
    return (FragmentAddSuggestedBehaviorBinding)bind(component, view, R.layout.fragment_add_suggested_behavior);
  }
}
