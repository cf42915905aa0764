/*
 * Holds typed references to three views of the fragment_select_skill layout: a Button, a
 * LinearLayout and a RecyclerView. It also offers static factories that build the binding in one
 * of two ways: by inflating the layout, or by attaching to a root that was already inflated. The
 * overloads without a component fill one in from DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads. Those pass the fixed layout id to ViewDataBinding, which picks the
 * concrete subclass; the result is then cast to this type.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_select_skill that SelectSkillFragment reads. Each field is set once
 * by FragmentSelectSkillBindingImpl.
 */
public abstract class FragmentSelectSkillBinding extends ViewDataBinding {
  @NonNull
  public final Button addActivityBtn;

  @NonNull
  public final LinearLayout noDataContainer;

  @NonNull
  public final RecyclerView rvSkills;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding first, then stores the
   * three views. A subclass passes them already cast from its slot array, and the fields are
   * final, so they cannot be reassigned afterwards.
   */
  protected FragmentSelectSkillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addActivityBtn, LinearLayout noDataContainer, RecyclerView rvSkills) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addActivityBtn = addActivityBtn;
    this.noDataContainer = noDataContainer;
    this.rvSkills = rvSkills;
  }

  @NonNull
  public static FragmentSelectSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectSkillBinding>inflateInternal(inflater, R.layout.fragment_select_skill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectSkillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectSkillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the new root takes no layout params from a
    // container and comes back detached. The caller must add it to a view hierarchy itself.
    return ViewDataBinding.<FragmentSelectSkillBinding>inflateInternal(inflater, R.layout.fragment_select_skill, null, false, component);
  }

  @NonNull
  public static FragmentSelectSkillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_select_skill layout.
   */
  @Deprecated
  @NonNull
  public static FragmentSelectSkillBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectSkillBinding)bind(component, view, R.layout.fragment_select_skill);
  }
}
