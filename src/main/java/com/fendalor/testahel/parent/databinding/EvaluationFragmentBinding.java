/*
 * Holds typed references to the views of the evaluation_fragment layout and offers static ways to
 * get an instance. Every inflate overload ends in inflateInternal with
 * R.layout.evaluation_fragment, and every bind overload ends in the inherited bind with the same
 * layout id. The overloads that take no component fill in DataBindingUtil.getDefaultComponent(). A
 * concrete subclass builds the instance and passes each view to the protected constructor, which
 * stores them in final fields that nothing here changes afterwards.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of R.layout.evaluation_fragment that EvaluationFragment reads. Each field is set once by
 * EvaluationFragmentBindingImpl.
 */
public abstract class EvaluationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView behaviorsArrow;

  @NonNull
  public final Button btnEvaluation;

  @NonNull
  public final SegmentedButtonGroup buttonGroupLordOfTheRings;

  @NonNull
  public final LinearLayout childLoginContainer;

  @NonNull
  public final ImageView goalsArrow;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView skillsArrow;

  /**
   * The binding of the included details_toolbar_container layout, not a View.
   */
  @NonNull
  public final DetailsToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final NonSwipeableViewPager vpTabs;

  /**
   * The local field count goes straight to ViewDataBinding. The views must arrive in exactly this
   * order: three of them are ImageViews and two are TextViews, so a swapped pair would still
   * compile and bind the wrong view.
   */
  protected EvaluationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView behaviorsArrow, Button btnEvaluation,
      SegmentedButtonGroup buttonGroupLordOfTheRings, LinearLayout childLoginContainer,
      ImageView goalsArrow, CircleImageView imgProfile, ImageView skillsArrow,
      DetailsToolbarContainerBinding toolbar, TextView tvName, TextView tvPoints,
      NonSwipeableViewPager vpTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behaviorsArrow = behaviorsArrow;
    this.btnEvaluation = btnEvaluation;
    this.buttonGroupLordOfTheRings = buttonGroupLordOfTheRings;
    this.childLoginContainer = childLoginContainer;
    this.goalsArrow = goalsArrow;
    this.imgProfile = imgProfile;
    this.skillsArrow = skillsArrow;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.vpTabs = vpTabs;
  }

  @NonNull
  public static EvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none has been set, and the four-argument form accepts
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root, and
    // the binding still wraps the layout's own root view.
    return ViewDataBinding.<EvaluationFragmentBinding>inflateInternal(inflater, R.layout.evaluation_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes only the default component, so the result has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EvaluationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root gets no layout params from a parent and is not attached
    // anywhere.
    return ViewDataBinding.<EvaluationFragmentBinding>inflateInternal(inflater, R.layout.evaluation_fragment, null, false, component);
  }

  @NonNull
  public static EvaluationFragmentBinding bind(@NonNull View view) {
    // Uses the default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the evaluation_fragment layout.
   */
  @Deprecated
  @NonNull
  public static EvaluationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is typed by the layout id passed in, not by the view, which is why the cast is
    // needed.
    return (EvaluationFragmentBinding)bind(component, view, R.layout.evaluation_fragment);
  }
}
