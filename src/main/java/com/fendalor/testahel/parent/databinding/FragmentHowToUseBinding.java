/*
 * Exposes the single TextView of fragment_how_to_use and provides the static inflate and bind
 * factories for it. Component-less overloads pass DataBindingUtil's default component on to the
 * overloads that take one, which call ViewDataBinding with R.layout.fragment_how_to_use. The
 * object they return is a subclass instance, such as FragmentHowToUseBindingImpl, that sets the
 * field through the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_how_to_use that HowToUseFragment reads. Each field is set once by
 * FragmentHowToUseBindingImpl.
 */
public abstract class FragmentHowToUseBinding extends ViewDataBinding {
  @NonNull
  public final TextView howToUse;

  protected FragmentHowToUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView howToUse) {
    // The field is final, so the same TextView is used for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.howToUse = howToUse;
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHowToUseBinding>inflateInternal(inflater, R.layout.fragment_how_to_use, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowToUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentHowToUseBinding>inflateInternal(inflater, R.layout.fragment_how_to_use, null, false, component);
  }

  @NonNull
  public static FragmentHowToUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_how_to_use layout.
   */
  @Deprecated
  @NonNull
  public static FragmentHowToUseBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works from an already inflated view, so no inflation happens on this path.
    return (FragmentHowToUseBinding)bind(component, view, R.layout.fragment_how_to_use);
  }
}
