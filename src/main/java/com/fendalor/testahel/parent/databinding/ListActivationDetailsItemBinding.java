/*
 * Exposes typed references to the sixteen id'd views of one list_activation_details_item row,
 * including the three separators line2 to line4, which are held as plain View. The static inflate
 * methods create the row from R.layout.list_activation_details_item, and the bind methods wrap one
 * that is already inflated. In both cases ListActivationDetailsItemBindingImpl casts the views
 * into the final fields. Because the fields are final, a row binding stays tied to the same views
 * for its whole life, so showing new data means writing into those same views.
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

/**
 * Views of R.layout.list_activation_details_item that ActivationsAdapter reads. Each field is set
 * once by ListActivationDetailsItemBindingImpl.
 */
public abstract class ListActivationDetailsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView barcode;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final TextView binNumber;

  @NonNull
  public final TextView binNumberText;

  @NonNull
  public final TextView codeNumber;

  @NonNull
  public final TextView codeNumberText;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final TextView expiryDateText;

  @NonNull
  public final TextView howToUse;

  @NonNull
  public final LinearLayout howToUseLayout;

  /**
   * Typed as View rather than a widget subclass, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final TextView priceForAll;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeName;

  /**
   * The sixteen views arrive in alphabetical field order, and the subclass maps slot numbers onto
   * this order, so adding or renaming a field shifts every later argument. _localFieldCount is 0
   * because nothing is observed.
   */
  protected ListActivationDetailsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView barcode, ImageView barcodeImage, TextView binNumber,
      TextView binNumberText, TextView codeNumber, TextView codeNumberText, TextView expiryDate,
      TextView expiryDateText, TextView howToUse, LinearLayout howToUseLayout, View line2,
      View line3, View line4, TextView priceForAll, ImageView prizeImage, TextView prizeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeImage = barcodeImage;
    this.binNumber = binNumber;
    this.binNumberText = binNumberText;
    this.codeNumber = codeNumber;
    this.codeNumberText = codeNumberText;
    this.expiryDate = expiryDate;
    this.expiryDateText = expiryDateText;
    this.howToUse = howToUse;
    this.howToUseLayout = howToUseLayout;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.priceForAll = priceForAll;
    this.prizeImage = prizeImage;
    this.prizeName = prizeName;
  }

  /**
   * With attachToRoot false the row takes layout parameters from root without being added to it;
   * with true it is also added.
   */
  @NonNull
  public static ListActivationDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActivationDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListActivationDetailsItemBinding>inflateInternal(inflater, R.layout.list_activation_details_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row root is created without a container's layout parameters.
   */
  @NonNull
  public static ListActivationDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListActivationDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListActivationDetailsItemBinding>inflateInternal(inflater, R.layout.list_activation_details_item, null, false, component);
  }

  /**
   * Builds the binding around an existing row view with the default component rather than
   * inflating a new one.
   */
  @NonNull
  public static ListActivationDetailsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the list_activation_details_item layout.
   */
  @Deprecated
  @NonNull
  public static ListActivationDetailsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListActivationDetailsItemBinding)bind(component, view, R.layout.list_activation_details_item);
  }
}
