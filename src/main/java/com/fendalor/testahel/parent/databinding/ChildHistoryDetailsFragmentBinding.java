/*
 * Gives typed access to the views of the child_history_details_fragment layout and provides static
 * factories that inflate that layout or attach to a view already inflated from it. A subclass
 * finds each view and passes it to the protected constructor, which stores it in a final field, so
 * callers read views from fields instead of looking them up. The factories without a component
 * argument fetch DataBindingUtil's default component and forward to the overloads that take an
 * Object. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * layout id. The toolbar field holds the binding of an included layout, not a plain view.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimaddi.segmentedbutton.SegmentedButton;
import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChildHistoryDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView activitiesText;

  @NonNull
  public final ImageView allArrow;

  @NonNull
  public final SegmentedButton allBtn;

  @NonNull
  public final LinearLayout arrowParent;

  @NonNull
  public final ImageView behaviorsArrow;

  @NonNull
  public final SegmentedButton behaviorsBtn;

  @NonNull
  public final SegmentedButtonGroup buttonGroupLordOfTheRings;

  @NonNull
  public final ConstraintLayout childScoreInfoParen;

  @NonNull
  public final ImageView goalsArrow;

  @NonNull
  public final SegmentedButton goalsBtn;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView point;

  @NonNull
  public final ImageView rewardsArrow;

  @NonNull
  public final SegmentedButton rewardsBtn;

  @NonNull
  public final ImageView skillsArrow;

  @NonNull
  public final SegmentedButton skillsBtn;

  @NonNull
  public final FrameLayout tabBar;

  /**
   * Binding of the included child_details_toolbar layout. Its views are reached through this
   * object's own fields, and the subclass rebinds it together with this binding.
   */
  @NonNull
  public final ChildDetailsToolbarBinding toolbar;

  @NonNull
  public final TextView tvBehaviors;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final View view10;

  @NonNull
  public final NonSwipeableViewPager vpTabs;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. Each remaining
   * argument is assigned, with no null check, to the field of the same name, so a subclass must
   * pass the views in exactly this parameter order.
   */
  protected ChildHistoryDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView activitiesText, ImageView allArrow, SegmentedButton allBtn,
      LinearLayout arrowParent, ImageView behaviorsArrow, SegmentedButton behaviorsBtn,
      SegmentedButtonGroup buttonGroupLordOfTheRings, ConstraintLayout childScoreInfoParen,
      ImageView goalsArrow, SegmentedButton goalsBtn, CircleImageView imgProfile,
      ConstraintLayout parentLayout, TextView point, ImageView rewardsArrow,
      SegmentedButton rewardsBtn, ImageView skillsArrow, SegmentedButton skillsBtn, FrameLayout tabBar,
      ChildDetailsToolbarBinding toolbar, TextView tvBehaviors, TextView tvName, TextView tvPoints,
      View view10, NonSwipeableViewPager vpTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activitiesText = activitiesText;
    this.allArrow = allArrow;
    this.allBtn = allBtn;
    this.arrowParent = arrowParent;
    this.behaviorsArrow = behaviorsArrow;
    this.behaviorsBtn = behaviorsBtn;
    this.buttonGroupLordOfTheRings = buttonGroupLordOfTheRings;
    this.childScoreInfoParen = childScoreInfoParen;
    this.goalsArrow = goalsArrow;
    this.goalsBtn = goalsBtn;
    this.imgProfile = imgProfile;
    this.parentLayout = parentLayout;
    this.point = point;
    this.rewardsArrow = rewardsArrow;
    this.rewardsBtn = rewardsBtn;
    this.skillsArrow = skillsArrow;
    this.skillsBtn = skillsBtn;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
    this.tvBehaviors = tvBehaviors;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.view10 = view10;
    this.vpTabs = vpTabs;
  }

  /**
   * With attachToRoot true the new root is added to root. With false, root only supplies layout
   * params, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ChildHistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChildHistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.child_history_details_fragment and returns the binding the
    // library has registered for that layout id, cast to this abstract type.
    return ViewDataBinding.<ChildHistoryDetailsFragmentBinding>inflateInternal(inflater, R.layout.child_history_details_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, because the overload below passes null and false. The caller must add
   * the returned root to a container itself.
   */
  @NonNull
  public static ChildHistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ChildHistoryDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChildHistoryDetailsFragmentBinding>inflateInternal(inflater, R.layout.child_history_details_fragment, null, false, component);
  }

  /**
   * For a view already inflated from this layout. If the view already carries a binding,
   * DataBindingUtil returns that instance rather than building a new one.
   */
  public static ChildHistoryDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ChildHistoryDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the result is
    // cast to this type.
    return (ChildHistoryDetailsFragmentBinding)bind(component, view, R.layout.child_history_details_fragment);
  }
}
