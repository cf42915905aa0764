/*
 * Gives typed access to the 20 views of the fragment_delivery_information layout. Among them are
 * name, email and phone inputs with their container LinearLayouts, a CountryCodePicker, an address
 * AutoCompleteTextView, city, delivery price and time texts, a RecyclerView, a progress bar, and
 * retry and no-internet texts. The protected constructor stores the views that a subclass finds.
 * The static inflate and bind overloads create an instance, filling in DataBindingUtil's default
 * component when none is passed, and every path ends in ViewDataBinding with
 * R.layout.fragment_delivery_information.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hbb20.CountryCodePicker;
import com.fendalor.testahel.parent.R;

public abstract class FragmentDeliveryInformationBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView address;

  @NonNull
  public final LinearLayout addressContainer;

  /**
   * Picker class from the com.hbb20 library, held as a plain view reference; nothing in this class
   * ties it to edPhone.
   */
  @NonNull
  public final CountryCodePicker ccpPhone;

  @NonNull
  public final ProgressBar centerProgressBar;

  @NonNull
  public final TextView citySelection;

  /**
   * Typed as ConstraintLayout, so callers can use its constraint APIs without a cast.
   */
  @NonNull
  public final ConstraintLayout dataParent;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final EditText edEmail;

  @NonNull
  public final EditText edName;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final LinearLayout emailContainer;

  @NonNull
  public final TextView mandatory;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tryAgainText;

  @NonNull
  public final TextView tvPhoneError;

  /**
   * Takes the views in alphabetical order of field name, and the subclass must pass them in that
   * same order. Swapping two arguments of the same type, such as edEmail and edName, would still
   * compile but would bind the wrong view.
   */
  protected FragmentDeliveryInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView address, LinearLayout addressContainer,
      CountryCodePicker ccpPhone, ProgressBar centerProgressBar, TextView citySelection,
      ConstraintLayout dataParent, TextView deliveryPrice, TextView deliveryTime,
      EditText edEmail, EditText edName, EditText edPhone, LinearLayout emailContainer,
      TextView mandatory, LinearLayout nameContainer, TextView noInternetText,
      LinearLayout phoneContainer, TextView phoneText, RecyclerView recycler,
      TextView tryAgainText, TextView tvPhoneError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.addressContainer = addressContainer;
    this.ccpPhone = ccpPhone;
    this.centerProgressBar = centerProgressBar;
    this.citySelection = citySelection;
    this.dataParent = dataParent;
    this.deliveryPrice = deliveryPrice;
    this.deliveryTime = deliveryTime;
    this.edEmail = edEmail;
    this.edName = edName;
    this.edPhone = edPhone;
    this.emailContainer = emailContainer;
    this.mandatory = mandatory;
    this.nameContainer = nameContainer;
    this.noInternetText = noInternetText;
    this.phoneContainer = phoneContainer;
    this.phoneText = phoneText;
    this.recycler = recycler;
    this.tryAgainText = tryAgainText;
    this.tvPhoneError = tvPhoneError;
  }

  /**
   * The default component is null unless one was registered with DataBindingUtil; with
   * attachToRoot true, the tree is added to root.
   */
  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryInformationBinding>inflateInternal(inflater, R.layout.fragment_delivery_information, root, attachToRoot, component);
  }

  /**
   * Chains to the overload that passes a null parent and false, so the returned root is not
   * attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryInformationBinding>inflateInternal(inflater, R.layout.fragment_delivery_information, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_delivery_information layout.
   */
  @NonNull
  public static FragmentDeliveryInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeliveryInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDeliveryInformationBinding)bind(component, view, R.layout.fragment_delivery_information);
  }
}
