/*
 * Typed handle to the views of the add_new_reword_fragment layout, with the included toolbar held
 * as its own nested binding. Every field is final and assigned once by the protected constructor,
 * which a subclass calls after it has resolved the views. The non-deprecated inflate and bind
 * overloads fill in DataBindingUtil's default component and forward to the deprecated overloads.
 * Those call ViewDataBinding.inflateInternal or bind with this layout's id, and that id is what
 * ties the returned object to this class.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.fendalor.testahel.parent.R;

public abstract class AddNewRewordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout behaviorIconContainer;

  @NonNull
  public final ImageView behaviorIconImage;

  @NonNull
  public final ConstraintLayout behaviorNameContainer;

  @NonNull
  public final ImageView behaviorNameIcon;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final RelativeLayout characterContainer;

  @NonNull
  public final EditText edPoint;

  @NonNull
  public final TextView errorIcon;

  @NonNull
  public final TextView errorName;

  @NonNull
  public final TextView errorPoint;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final RoundedImageView iconPlaceHolder;

  @NonNull
  public final TextView iconPoint;

  @NonNull
  public final LinearLayout pointValueContainer;

  @NonNull
  public final ConstraintLayout registerParent;

  @NonNull
  public final ImageView rewardNameArrow;

  /**
   * Unlike the other fields, this is a binding and not a View, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPointPlaceholder;

  /**
   * The parameters must arrive in exactly this order, since the subclass passes its cast slots
   * positionally. _localFieldCount sizes the table of observed fields that the superclass keeps.
   */
  protected AddNewRewordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout behaviorIconContainer, ImageView behaviorIconImage,
      ConstraintLayout behaviorNameContainer, ImageView behaviorNameIcon, Button btnAdd,
      FrameLayout cardView, RelativeLayout characterContainer, EditText edPoint, TextView errorIcon,
      TextView errorName, TextView errorPoint, ImageView iconArrow, RoundedImageView iconPlaceHolder,
      TextView iconPoint, LinearLayout pointValueContainer, ConstraintLayout registerParent,
      ImageView rewardNameArrow, ToolbarContainerBinding toolbar, TextView txtPoint,
      TextView txtPointPlaceholder) {
    // The superclass must be constructed before the view fields are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.behaviorIconContainer = behaviorIconContainer;
    this.behaviorIconImage = behaviorIconImage;
    this.behaviorNameContainer = behaviorNameContainer;
    this.behaviorNameIcon = behaviorNameIcon;
    this.btnAdd = btnAdd;
    this.cardView = cardView;
    this.characterContainer = characterContainer;
    this.edPoint = edPoint;
    this.errorIcon = errorIcon;
    this.errorName = errorName;
    this.errorPoint = errorPoint;
    this.iconArrow = iconArrow;
    this.iconPlaceHolder = iconPlaceHolder;
    this.iconPoint = iconPoint;
    this.pointValueContainer = pointValueContainer;
    this.registerParent = registerParent;
    this.rewardNameArrow = rewardNameArrow;
    this.toolbar = toolbar;
    this.txtPoint = txtPoint;
    this.txtPointPlaceholder = txtPointPlaceholder;
  }

  /**
   * When attachToParent is true the inflated root is added to parent. parent may be null, and then
   * nothing is attached.
   */
  @NonNull
  public static AddNewRewordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewRewordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates R.layout.add_new_reword_fragment and returns the binding object that the
    // data-binding runtime creates for it.
    return ViewDataBinding.<AddNewRewordFragmentBinding>inflateInternal(inflater, R.layout.add_new_reword_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AddNewRewordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent, so it reaches inflateInternal with a null parent and attachToParent false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddNewRewordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, with the component supplied by the caller.
    return ViewDataBinding.<AddNewRewordFragmentBinding>inflateInternal(inflater, R.layout.add_new_reword_fragment, null, false, component);
  }

  /**
   * For a view that is already inflated, such as a fragment's root, instead of inflating a new
   * one.
   */
  public static AddNewRewordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddNewRewordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type for
    // the given layout id.
    return (AddNewRewordFragmentBinding)bind(component, view, R.layout.add_new_reword_fragment);
  }
}
