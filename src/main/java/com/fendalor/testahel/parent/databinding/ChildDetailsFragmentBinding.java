/*
 * Gives typed access to the views of child_details_fragment. Each public final field holds one
 * view, or the included ChildDetailsToolbarBinding, and is set once in the protected constructor
 * by a subclass that resolves the view tree. The static inflate and bind factories all pass
 * R.layout.child_details_fragment to ViewDataBinding's inflateInternal or bind. When no component
 * is given they use DataBindingUtil's default component, and they cast the result to this type. No
 * observable variables are declared here, so the fields are the whole interface.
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

/**
 * The concrete subclass, such as ChildDetailsFragmentBindingImpl, supplies every view, so
 * instances come from the static factories rather than from direct construction.
 */
public abstract class ChildDetailsFragmentBinding extends ViewDataBinding {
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

  /**
   * The SegmentedButtonGroup whose view id is buttonGroup_lordOfTheRings; the five SegmentedButton
   * fields sit beside it with matching ImageView arrows.
   */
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
   * This is a nested binding, not a view; the toolbar's own views are reached through its fields,
   * for example toolbar.tvTitle.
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

  /**
   * The tab pager uses the app's NonSwipeableViewPager subclass rather than a plain ViewPager.
   */
  @NonNull
  public final NonSwipeableViewPager vpTabs;

  /**
   * Parameters come in alphabetical field order, not layout order, and each one is stored without
   * a check, so a subclass must pass the views in exactly this order.
   */
  protected ChildDetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activitiesText, ImageView allArrow, SegmentedButton allBtn, LinearLayout arrowParent,
      ImageView behaviorsArrow, SegmentedButton behaviorsBtn,
      SegmentedButtonGroup buttonGroupLordOfTheRings, ConstraintLayout childScoreInfoParen,
      ImageView goalsArrow, SegmentedButton goalsBtn, CircleImageView imgProfile,
      ConstraintLayout parentLayout, TextView point, ImageView rewardsArrow,
      SegmentedButton rewardsBtn, ImageView skillsArrow, SegmentedButton skillsBtn,
      FrameLayout tabBar, ChildDetailsToolbarBinding toolbar, TextView tvBehaviors, TextView tvName,
      TextView tvPoints, View view10, NonSwipeableViewPager vpTabs) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1 for
    // the toolbar.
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

  @NonNull
  public static ChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set on DataBindingUtil; attachToRoot and root behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal looks up the binding class by layout id, and the cast assumes it returns a
    // ChildDetailsFragmentBinding for this layout.
    return (ChildDetailsFragmentBinding)inflateInternal(inflater, R.layout.child_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root is null and attachToRoot is false, so LayoutInflater drops the layout
    // params declared on the layout's root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChildDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument inflate, with the parent fixed to null and attachment off.
    return (ChildDetailsFragmentBinding)inflateInternal(inflater, R.layout.child_details_fragment, null, false, component);
  }

  public static ChildDetailsFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, which must be the root of child_details_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ChildDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind checks the view against the layout id and builds the binding; the cast relies
    // on that match.
    return (ChildDetailsFragmentBinding)bind(component, view, R.layout.child_details_fragment);
  }
}
