/*
 * Typed handle to the views of the add_reward_fragment layout, including six ConstraintLayout
 * guidelines and the toolbar include, which is held as a nested binding. A subclass resolves the
 * views and passes them positionally to the protected constructor, which stores each one unchanged
 * in a final field. The static inflate and bind overloads without a component use
 * DataBindingUtil's default component and delegate to the component-taking overloads, which hand
 * R.layout.add_reward_fragment to ViewDataBinding.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendalor.testahel.parent.R;

public abstract class AddRewardFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextInputEditText edPoint;

  /**
   * The guidelines are exposed like any other id'd view, so code can reach their positions.
   */
  @NonNull
  public final Guideline guideline38;

  @NonNull
  public final Guideline guideline39;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final Guideline guideline41;

  @NonNull
  public final Guideline guideline42;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final LinearLayout pointContainer;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * Nested binding for the included toolbar layout, not a plain View.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextInputLayout txtPoint;

  /**
   * The order of the parameters is the contract with the subclass, which passes its cast slots in
   * this same sequence.
   */
  protected AddRewardFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, Button btnPrevious, ConstraintLayout constraintLayout3,
      TextInputEditText edPoint, Guideline guideline38, Guideline guideline39,
      Guideline guideline40, Guideline guideline41, Guideline guideline42, Guideline guideline5,
      ImageView imgReward, LinearLayout pointContainer, RelativeLayout relativeLayout,
      ToolbarContainerBinding toolbar, TextView tvSubTitle, TextView tvTitle,
      TextInputLayout txtPoint) {
    // Must run first, and it sets up storage for _localFieldCount observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDone = btnDone;
    this.btnPrevious = btnPrevious;
    this.constraintLayout3 = constraintLayout3;
    this.edPoint = edPoint;
    this.guideline38 = guideline38;
    this.guideline39 = guideline39;
    this.guideline40 = guideline40;
    this.guideline41 = guideline41;
    this.guideline42 = guideline42;
    this.guideline5 = guideline5;
    this.imgReward = imgReward;
    this.pointContainer = pointContainer;
    this.relativeLayout = relativeLayout;
    this.toolbar = toolbar;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.txtPoint = txtPoint;
  }

  @NonNull
  public static AddRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id passed here decides which layout is inflated and which binding class comes
    // back.
    return ViewDataBinding.<AddRewardFragmentBinding>inflateInternal(inflater, R.layout.add_reward_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AddRewardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the root is inflated with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddRewardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false yields a detached root view.
    return ViewDataBinding.<AddRewardFragmentBinding>inflateInternal(inflater, R.layout.add_reward_fragment, null, false, component);
  }

  public static AddRewardFragmentBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddRewardFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for this layout id.
    return (AddRewardFragmentBinding)bind(component, view, R.layout.add_reward_fragment);
  }
}
