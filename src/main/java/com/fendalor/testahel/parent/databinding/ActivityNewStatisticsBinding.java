/*
 * Gives typed access to the views of the activity_new_statistics layout. These include an AndroidX
 * Toolbar, image and text views, FrameLayout and LinearLayout containers, and a Button. There are
 * also a SegmentedButtonGroup, four SegmentedButton fields each with an ImageView of the same
 * prefix, a circular profile image and a NonSwipeableViewPager. Every inflate and bind overload
 * ends in the library's inflateInternal or bind call with R.layout.activity_new_statistics, and
 * the library supplies the concrete subclass that assigns the fields. Unlike the activation and
 * cart screens, the toolbar here is a plain view, not a nested binding.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alimaddi.segmentedbutton.SegmentedButton;
import com.alimaddi.segmentedbutton.SegmentedButtonGroup;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityNewStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrowParent;

  @NonNull
  public final Button btnTemp;

  /**
   * The four SegmentedButton fields are goalsBtn, negativesBtn, positivesBtn and skillsBtn, each
   * paired with an arrow ImageView of the same prefix; this group field is typed separately as
   * SegmentedButtonGroup.
   */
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
  public final ImageView goalsArrow;

  @NonNull
  public final SegmentedButton goalsBtn;

  @NonNull
  public final FrameLayout historyBtn;

  @NonNull
  public final ImageView imgBack;

  /**
   * imgProfile is a CircleImageView from the circleimageview library, which draws its image
   * clipped to a circle.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView negativesArrow;

  @NonNull
  public final SegmentedButton negativesBtn;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView positivesArrow;

  @NonNull
  public final SegmentedButton positivesBtn;

  @NonNull
  public final FrameLayout resetBtn;

  @NonNull
  public final FrameLayout shareContainer;

  @NonNull
  public final ImageView skillsArrow;

  @NonNull
  public final SegmentedButton skillsBtn;

  @NonNull
  public final FrameLayout tabBar;

  /**
   * The toolbar is a plain AndroidX Toolbar view, so there is no invalidation or lifecycle owner
   * to forward to it, unlike the included toolbar bindings.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvTitle;

  /**
   * vpTabs is typed as NonSwipeableViewPager, so callers can use that class's own methods without
   * a cast.
   */
  @NonNull
  public final NonSwipeableViewPager vpTabs;

  /**
   * The parameters follow alphabetical field order, and a subclass must pass the views in exactly
   * this order; _localFieldCount is the number of observable fields that subclass tracks.
   */
  protected ActivityNewStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout arrowParent, Button btnTemp,
      SegmentedButtonGroup buttonGroupLordOfTheRings, LinearLayout closeContainer,
      TextView connectionWarning, FrameLayout deleteContainer, LinearLayout doneContainer,
      FrameLayout editContainer, ImageView goalsArrow, SegmentedButton goalsBtn,
      FrameLayout historyBtn, ImageView imgBack, CircleImageView imgProfile,
      LinearLayout linearLayout, ImageView negativesArrow, SegmentedButton negativesBtn,
      ConstraintLayout parentLayout, ImageView positivesArrow, SegmentedButton positivesBtn,
      FrameLayout resetBtn, FrameLayout shareContainer, ImageView skillsArrow,
      SegmentedButton skillsBtn, FrameLayout tabBar, Toolbar toolbar, TextView tvName,
      TextView tvPoints, TextView tvTitle, NonSwipeableViewPager vpTabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowParent = arrowParent;
    this.btnTemp = btnTemp;
    this.buttonGroupLordOfTheRings = buttonGroupLordOfTheRings;
    this.closeContainer = closeContainer;
    this.connectionWarning = connectionWarning;
    this.deleteContainer = deleteContainer;
    this.doneContainer = doneContainer;
    this.editContainer = editContainer;
    this.goalsArrow = goalsArrow;
    this.goalsBtn = goalsBtn;
    this.historyBtn = historyBtn;
    this.imgBack = imgBack;
    this.imgProfile = imgProfile;
    this.linearLayout = linearLayout;
    this.negativesArrow = negativesArrow;
    this.negativesBtn = negativesBtn;
    this.parentLayout = parentLayout;
    this.positivesArrow = positivesArrow;
    this.positivesBtn = positivesBtn;
    this.resetBtn = resetBtn;
    this.shareContainer = shareContainer;
    this.skillsArrow = skillsArrow;
    this.skillsBtn = skillsBtn;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPoints = tvPoints;
    this.tvTitle = tvTitle;
    this.vpTabs = vpTabs;
  }

  /**
   * When a parent is given, the root's layout params are resolved from it; attachToRoot controls
   * whether the inflated root is added to that parent now.
   */
  @NonNull
  public static ActivityNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is a custom DataBindingComponent or null; the preferred overloads pass
   * DataBindingUtil's default.
   */
  @NonNull
  @Deprecated
  public static ActivityNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewStatisticsBinding>inflateInternal(inflater, R.layout.activity_new_statistics, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, which suits passing getRoot() to setContentView.
   */
  @NonNull
  public static ActivityNewStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewStatisticsBinding>inflateInternal(inflater, R.layout.activity_new_statistics, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the layout id lets the library match the view
   * to this binding type.
   */
  public static ActivityNewStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This is the deprecated form that takes an explicit component; it casts the base bind result to
   * ActivityNewStatisticsBinding.
   */
  @Deprecated
  public static ActivityNewStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNewStatisticsBinding)bind(component, view, R.layout.activity_new_statistics);
  }
}
