/*
 * Holds typed references to the id'd views of generate_password_fragment, plus the binding of its
 * included toolbar, so callers reach them without findViewById. The static inflate overloads build
 * the tree from R.layout.generate_password_fragment, and bind wraps a view that already exists.
 * Either way GeneratePasswordFragmentBindingImpl fills the final fields once, so each field keeps
 * pointing at the same view for the life of the binding.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of R.layout.generate_password_fragment that GeneratePasswordFragment reads. Each field is
 * set once by GeneratePasswordFragmentBindingImpl.
 */
public abstract class GeneratePasswordFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout changePasswordContainer;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgQr;

  /**
   * The binding of the included details_toolbar_container layout, not a View.
   */
  @NonNull
  public final DetailsToolbarContainerBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvVerifiedNumber;

  /**
   * _localFieldCount tells the base class how many observable objects to track, and
   * GeneratePasswordFragmentBindingImpl passes 1 for the toolbar binding. Parameters come in
   * alphabetical order of field name, not layout order, so each caller must match them by
   * position.
   */
  protected GeneratePasswordFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout changePasswordContainer, CircleImageView imgProfile,
      ImageView imgQr, DetailsToolbarContainerBinding toolbar, TextView tvName, TextView tvPassword,
      TextView tvPoints, TextView tvVerifiedNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordContainer = changePasswordContainer;
    this.imgProfile = imgProfile;
    this.imgQr = imgQr;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPoints = tvPoints;
    this.tvVerifiedNumber = tvVerifiedNumber;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(). root supplies
   * layout parameters for the new root view, and when attachToRoot is true the view is also added
   * to root.
   */
  @NonNull
  public static GeneratePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is handed to inflateInternal unchanged and may be null.
   */
  @NonNull
  @Deprecated
  public static GeneratePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GeneratePasswordFragmentBinding>inflateInternal(inflater, R.layout.generate_password_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static GeneratePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneratePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GeneratePasswordFragmentBinding>inflateInternal(inflater, R.layout.generate_password_fragment, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new tree, using the default component.
   */
  @NonNull
  public static GeneratePasswordFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the generate_password_fragment layout.
   */
  @Deprecated
  @NonNull
  public static GeneratePasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (GeneratePasswordFragmentBinding)bind(component, view, R.layout.generate_password_fragment);
  }
}
