/*
 * Gives typed access to the views of the activity_wala_plus_retailer_details layout and creates or
 * attaches that binding. The static inflate and bind methods hand the layout resource to
 * ViewDataBinding, which builds the concrete binding object. That object's constructor passes each
 * located view into this class's constructor, which stores them in the public final fields.
 * Callers then reach the cover image, logo, name, segmented tab buttons, arrows and view pager
 * through those fields. The toolbar field holds the separate binding for the included toolbar
 * layout.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.widget.NonSwipeableViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from the static factories below; the concrete subclass supplies
 * the found views and the binding logic.
 */
public abstract class ActivityWalaPlusRetailerDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout arrowParent;

  @NonNull
  public final SegmentedButtonGroup buttonGroup;

  @NonNull
  public final RoundedImageView coverImage;

  @NonNull
  public final ImageView howToUseArrow;

  @NonNull
  public final SegmentedButton howToUseBtn;

  @NonNull
  public final SegmentedButton infoBtn;

  @NonNull
  public final CircleImageView logoImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final SegmentedButton offerBtn;

  @NonNull
  public final ImageView offersArrow;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ImageView retailerInfoArrow;

  @NonNull
  public final FrameLayout tabBar;

  /**
   * A nested binding rather than a view, because the toolbar comes from an included layout with
   * its own binding class.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView type;

  @NonNull
  public final NonSwipeableViewPager vpTabs;

  /**
   * Receives views already located by the subclass; _localFieldCount tells the base class how many
   * observed local fields to track.
   */
  protected ActivityWalaPlusRetailerDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout arrowParent, SegmentedButtonGroup buttonGroup,
      RoundedImageView coverImage, ImageView howToUseArrow, SegmentedButton howToUseBtn,
      SegmentedButton infoBtn, CircleImageView logoImage, TextView name, SegmentedButton offerBtn,
      ImageView offersArrow, ConstraintLayout parentLayout, ImageView retailerInfoArrow,
      FrameLayout tabBar, ToolbarContainerBinding toolbar, TextView type,
      NonSwipeableViewPager vpTabs) {
    // The base constructor must run first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowParent = arrowParent;
    this.buttonGroup = buttonGroup;
    this.coverImage = coverImage;
    this.howToUseArrow = howToUseArrow;
    this.howToUseBtn = howToUseBtn;
    this.infoBtn = infoBtn;
    this.logoImage = logoImage;
    this.name = name;
    this.offerBtn = offerBtn;
    this.offersArrow = offersArrow;
    this.parentLayout = parentLayout;
    this.retailerInfoArrow = retailerInfoArrow;
    this.tabBar = tabBar;
    this.toolbar = toolbar;
    this.type = type;
    this.vpTabs = vpTabs;
  }

  /**
   * Uses the process-wide default binding component, which DataBindingUtil returns; it is null
   * unless one was registered.
   */
  @NonNull
  public static ActivityWalaPlusRetailerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalaPlusRetailerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ActivityWalaPlusRetailerDetailsBinding>inflateInternal(inflater, R.layout.activity_wala_plus_retailer_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWalaPlusRetailerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalaPlusRetailerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which matches the single-argument inflate above.
    return ViewDataBinding.<ActivityWalaPlusRetailerDetailsBinding>inflateInternal(inflater, R.layout.activity_wala_plus_retailer_details, null, false, component);
  }

  /**
   * For a view tree that already exists, for example one set through setContentView, rather than
   * inflating a new one.
   */
  public static ActivityWalaPlusRetailerDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalaPlusRetailerDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind method works from the layout id and returns a ViewDataBinding, so the result
    // is cast to this type.
    return (ActivityWalaPlusRetailerDetailsBinding)bind(component, view, R.layout.activity_wala_plus_retailer_details);
  }
}
