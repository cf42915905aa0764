/*
 * Holds final references to the views of the prize details screen and offers static ways to obtain
 * them. The inflate overloads build R.layout.activity_prize_details, and the bind overloads wrap a
 * root that is already inflated. The short forms without a component fill in DataBindingUtil's
 * default component and then call the deprecated forms, which hand the layout id to
 * ViewDataBinding. Every path ends in the protected constructor, which stores each view once, so
 * callers only ever see the fields already filled.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendalor.testahel.parent.R;
import com.fendalor.testahel.parent.ui.widget.HorizontalCounter;

/**
 * Views of R.layout.activity_prize_details that PrizeDetailsActivity reads. Each field is set once
 * by ActivityPrizeDetailsBindingImpl.
 */
public abstract class ActivityPrizeDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addToCartButton;

  @NonNull
  public final LinearLayout addToCartParent;

  @NonNull
  public final TextView addToCartText;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView description;

  /**
   * HorizontalCounter is a custom widget from the app's ui.widget package; this class only holds
   * the reference and never reads or sets its state.
   */
  @NonNull
  public final HorizontalCounter horizontalCounter;

  @NonNull
  public final ViewPager imagesViewPager;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView noInternetText;

  /**
   * The binding of the included toolbar_container layout, not a View.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView totalPriceText;

  @NonNull
  public final TextView tryAgainText;

  @NonNull
  public final TextView variantsSelection;

  protected ActivityPrizeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addToCartButton, LinearLayout addToCartParent, TextView addToCartText,
      ProgressBar centerProgressBar, TextView description, HorizontalCounter horizontalCounter,
      ViewPager imagesViewPager, TextView name, TextView noInternetText,
      ToolbarContainerBinding toolbar, TextView totalPriceText, TextView tryAgainText,
      TextView variantsSelection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.addToCartParent = addToCartParent;
    this.addToCartText = addToCartText;
    this.centerProgressBar = centerProgressBar;
    this.description = description;
    this.horizontalCounter = horizontalCounter;
    this.imagesViewPager = imagesViewPager;
    this.name = name;
    this.noInternetText = noInternetText;
    this.toolbar = toolbar;
    this.totalPriceText = totalPriceText;
    this.tryAgainText = tryAgainText;
    this.variantsSelection = variantsSelection;
  }

  @NonNull
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, or null if none
    // was set, so this overload behaves like the deprecated one called with that value.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. In both cases the binding
    // returned belongs to the layout's own root view, not to root.
    return ViewDataBinding.<ActivityPrizeDetailsBinding>inflateInternal(inflater, R.layout.activity_prize_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrizeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the returned root is detached and the caller must
    // add it to a view hierarchy, for example through setContentView.
    return ViewDataBinding.<ActivityPrizeDetailsBinding>inflateInternal(inflater, R.layout.activity_prize_details, null, false, component);
  }

  @NonNull
  public static ActivityPrizeDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the activity_prize_details layout.
   */
  @Deprecated
  @NonNull
  public static ActivityPrizeDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for view; the cast to this type is sound
    // only when view is that layout's root.
    return (ActivityPrizeDetailsBinding)bind(component, view, R.layout.activity_prize_details);
  }
}
