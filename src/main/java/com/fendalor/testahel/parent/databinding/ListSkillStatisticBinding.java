/*
 * Exposes the single TextView of list_skill_statistic and static factories for a binding. Inflate
 * overloads end in inflateInternal with this layout id, and bind overloads end in a lookup keyed
 * by the same id. Overloads without a component use DataBindingUtil's default one.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.list_skill_statistic that SkillsStatisticsAdapter reads. Each field is set
 * once by ListSkillStatisticBindingImpl.
 */
public abstract class ListSkillStatisticBinding extends ViewDataBinding {
  /**
   * Final and set only by the constructor, so it names one TextView for the binding's life.
   */
  @NonNull
  public final TextView name;

  protected ListSkillStatisticBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning: true adds the row to root at once, while false
    // only borrows root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListSkillStatisticBinding>inflateInternal(inflater, R.layout.list_skill_statistic, root, attachToRoot, component);
  }

  @NonNull
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListSkillStatisticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListSkillStatisticBinding>inflateInternal(inflater, R.layout.list_skill_statistic, null, false, component);
  }

  @NonNull
  public static ListSkillStatisticBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_skill_statistic layout.
   */
  @Deprecated
  @NonNull
  public static ListSkillStatisticBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the lookup returns this layout's binding type.
    return (ListSkillStatisticBinding)bind(component, view, R.layout.list_skill_statistic);
  }
}
