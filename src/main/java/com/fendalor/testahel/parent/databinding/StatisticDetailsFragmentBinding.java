/*
 * Base view holder for the statistic_details_fragment layout, exposing twenty-eight views as
 * public final fields. These include a toolbar with several action containers, a profile image
 * with name and points text, and a NonSwipeableViewPager. They also include a
 * SegmentedButtonGroup, four SegmentedButtons and four arrow ImageViews named after the same
 * weekly, monthly, general and standing periods. The static inflate and bind methods either
 * inflate R.layout.statistic_details_fragment or wrap an already inflated view. Methods without a
 * component argument look up DataBindingUtil's default component and forward to their deprecated
 * counterparts, which call the ViewDataBinding helpers. Subclasses fill every field through the
 * protected constructor.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimaddi.segmentedbutton.SegmentedButton;
import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class StatisticDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrowParent;

  @NonNull
  public final SegmentedButtonGroup buttonGroupLordOfTheRings;

  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final TextView connectionWarning;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final LinearLayout doneContainer;

  @NonNull
  public final FrameLayout editContainer;

  @NonNull
  public final ImageView generalArrow;

  @NonNull
  public final SegmentedButton generalBtn;

  @NonNull
  public final FrameLayout historyBtn;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as the de.hdodenhof CircleImageView, so callers reach that class's API without casting.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView monthlyArrow;

  @NonNull
  public final SegmentedButton monthlyBtn;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout parentLayout;

  @NonNull
  public final FrameLayout resetBtn;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final ImageView standingArrow;

  @NonNull
  public final SegmentedButton standingBtn;

  @NonNull
  public final FrameLayout tabBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as the app's NonSwipeableViewPager, so callers get that subclass directly rather than a
   * plain ViewPager.
   */
  @NonNull
  public final NonSwipeableViewPager vpTabs;

  @NonNull
  public final ImageView weeklyArrow;

  @NonNull
  public final SegmentedButton weeklyBtn;

  /**
   * The view parameters follow alphabetical field order, not the order of views in the layout.
   * Many share a type, such as the four SegmentedButtons or the five FrameLayouts, so arguments
   * passed in swapped positions would still compile; each must be matched by name.
   */
  protected StatisticDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout arrowParent,
      SegmentedButtonGroup buttonGroupLordOfTheRings, LinearLayout closeContainer,
      TextView connectionWarning, FrameLayout deleteContainer, LinearLayout doneContainer,
      FrameLayout editContainer, ImageView generalArrow, SegmentedButton generalBtn,
      FrameLayout historyBtn, ImageView imgBack, CircleImageView imgProfile,
      LinearLayout linearLayout, ImageView monthlyArrow, SegmentedButton monthlyBtn,
      androidx.constraintlayout.widget.ConstraintLayout parentLayout, FrameLayout resetBtn,
      FrameLayout shareContainer, ImageView standingArrow, SegmentedButton standingBtn,
      FrameLayout tabBar, Toolbar toolbar, TextView tvName, TextView tvPoints, TextView tvTitle,
      NonSwipeableViewPager vpTabs, ImageView weeklyArrow, SegmentedButton weeklyBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowParent = arrowParent;
    this.buttonGroupLordOfTheRings = buttonGroupLordOfTheRings;
    this.closeContainer = closeContainer;
    this.connectionWarning = connectionWarning;
    this.deleteContainer = deleteContainer;
    this.doneContainer = doneContainer;
    this.editContainer = editContainer;
    this.generalArrow = generalArrow;
    this.generalBtn = generalBtn;
    this.historyBtn = historyBtn;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.linearLayout = linearLayout;
    this.monthlyArrow = monthlyArrow;
    this.monthlyBtn = monthlyBtn;
    this.parentLayout = parentLayout;
    this.resetBtn = resetBtn;
    this.shareContainer = shareContainer;
    this.standingArrow = standingArrow;
    this.standingBtn = standingBtn;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.vpTabs = vpTabs;
    this.weeklyArrow = weeklyArrow;
    this.weeklyBtn = weeklyBtn;
  }

  @NonNull
  public static StatisticDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent immediately. With false, parent only
    // provides layout parameters and the caller attaches the root later.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<StatisticDetailsFragmentBinding>inflateInternal(inflater, R.layout.statistic_details_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static StatisticDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so the root's layout parameters are not resolved against a
    // container and the root stays detached.
    return ViewDataBinding.<StatisticDetailsFragmentBinding>inflateInternal(inflater, R.layout.statistic_details_fragment, null, false, component);
  }

  @NonNull
  public static StatisticDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StatisticDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding class for statistic_details_fragment from view, so view
    // must be that layout's root for the cast to succeed.
    return (StatisticDetailsFragmentBinding)bind(component, view, R.layout.statistic_details_fragment);
  }
}
