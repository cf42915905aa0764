/*
 * Holds typed references to two views of the fragment_skills_statistics layout: a LinearLayout and
 * a RecyclerView. Its factories either inflate that layout or bind to a root that already exists.
 * Each overload without a component substitutes DataBindingUtil.getDefaultComponent() and forwards
 * to a deprecated overload. That overload hands the fixed layout id to ViewDataBinding, and the
 * result is cast to this abstract type.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_skills_statistics that SkillsStatisticsFragment reads. Each field is
 * set once by FragmentSkillsStatisticsBindingImpl.
 */
public abstract class FragmentSkillsStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noDataFoundContainer;

  @NonNull
  public final RecyclerView skills;

  /**
   * ViewDataBinding receives the component, root and observed-field count before the two views are
   * stored. Both views arrive already cast by the subclass.
   */
  protected FragmentSkillsStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noDataFoundContainer, RecyclerView skills) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataFoundContainer = noDataFoundContainer;
    this.skills = skills;
  }

  @NonNull
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form keeps the caller's parent and attach flag. Only the component is
    // defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSkillsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_skills_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSkillsStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false yields a detached root with no layout params taken from a
    // container.
    return ViewDataBinding.<FragmentSkillsStatisticsBinding>inflateInternal(inflater, R.layout.fragment_skills_statistics, null, false, component);
  }

  @NonNull
  public static FragmentSkillsStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_skills_statistics layout.
   */
  @Deprecated
  @NonNull
  public static FragmentSkillsStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup keyed by R.layout.fragment_skills_statistics returns a subclass
    // of this type.
    return (FragmentSkillsStatisticsBinding)bind(component, view, R.layout.fragment_skills_statistics);
  }
}
