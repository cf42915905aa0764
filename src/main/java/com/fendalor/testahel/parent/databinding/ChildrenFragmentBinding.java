/*
 * Gives typed access to the views of the children_fragment layout, including a search field, a
 * list, a no-data message and an included toolbar_container binding. It also provides static
 * factories that create or attach the binding. The factories without a component argument use
 * DataBindingUtil's default component and forward to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.children_fragment. The protected constructor is the only
 * place the fields are set, so a subclass must supply every view.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

public abstract class ChildrenFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final RecyclerView rvChildren;

  /**
   * Binding of the included toolbar_container layout, not a View. Its views are reached through
   * its own fields.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tvNoDataFound;

  @NonNull
  public final View view;

  /**
   * Each view is stored exactly as passed, with no null check. The subclass fills these parameters
   * by casting array slots, so their order must match this list.
   */
  protected ChildrenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, EditText edSearch, RecyclerView rvChildren,
      ToolbarContainerBinding toolbar, TextView tvNoDataFound, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.edSearch = edSearch;
    this.rvChildren = rvChildren;
    this.toolbar = toolbar;
    this.tvNoDataFound = tvNoDataFound;
    this.view = view;
  }

  @NonNull
  public static ChildrenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root. False uses root only to resolve the root's
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChildrenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChildrenFragmentBinding>inflateInternal(inflater, R.layout.children_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChildrenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, passing null and false, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChildrenFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildrenFragmentBinding>inflateInternal(inflater, R.layout.children_fragment, null, false, component);
  }

  public static ChildrenFragmentBinding bind(@NonNull View view) {
    // For a view already inflated from children_fragment. The layout id selects the binding class,
    // and an existing binding on the view is returned as is.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChildrenFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChildrenFragmentBinding)bind(component, view, R.layout.children_fragment);
  }
}
