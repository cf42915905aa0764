/*
 * Holds typed references to the views of the fragment_add_skill layout, including the binding of
 * its included toolbar_container, and offers static ways to get an instance. The inflate overloads
 * end in inflateInternal with R.layout.fragment_add_skill, and the bind overloads end in the
 * inherited bind with the same id. The overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). A concrete subclass passes each view to the protected
 * constructor, which stores it once in a final field.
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
 * Views of R.layout.fragment_add_skill that AddSkillFragment reads. Each field is set once by
 * FragmentAddSkillBindingImpl.
 */
public abstract class FragmentAddSkillBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addManualSkillLayout;

  @NonNull
  public final Button addSkillManualBtn;

  @NonNull
  public final EditText addSkillManualEt;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView skillAddBtn;

  @NonNull
  public final RecyclerView skillsSuggestedRecycler;

  /**
   * The binding of the included toolbar_container layout, not a View.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  /**
   * The views must keep this order. addSkillManualBtn and cancelBtn are both Buttons, so swapping
   * them would still compile and bind each name to the wrong view.
   */
  protected FragmentAddSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addManualSkillLayout, Button addSkillManualBtn, EditText addSkillManualEt,
      Button cancelBtn, TextView skillAddBtn, RecyclerView skillsSuggestedRecycler,
      ToolbarContainerBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addManualSkillLayout = addManualSkillLayout;
    this.addSkillManualBtn = addSkillManualBtn;
    this.addSkillManualEt = addSkillManualEt;
    this.cancelBtn = cancelBtn;
    this.skillAddBtn = skillAddBtn;
    this.skillsSuggestedRecycler = skillsSuggestedRecycler;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentAddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is added to root, and the binding
    // wraps the added layout's root.
    return ViewDataBinding.<FragmentAddSkillBinding>inflateInternal(inflater, R.layout.fragment_add_skill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSkillBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root keeps no layout params from a parent and is not attached.
    return ViewDataBinding.<FragmentAddSkillBinding>inflateInternal(inflater, R.layout.fragment_add_skill, null, false, component);
  }

  @NonNull
  public static FragmentAddSkillBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_add_skill layout.
   */
  @Deprecated
  @NonNull
  public static FragmentAddSkillBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is typed by the layout id passed in, hence the cast.
    return (FragmentAddSkillBinding)bind(component, view, R.layout.fragment_add_skill);
  }
}
