/*
 * Holds typed references to two LinearLayouts of the fragment_welcome layout and provides inflate
 * and bind factories for it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to deprecated overloads. Those hand the fixed
 * layout id to ViewDataBinding and cast the concrete binding that is returned.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_welcome that WelcomeFragment reads. Each field is set once by
 * FragmentWelcomeBindingImpl.
 */
public abstract class FragmentWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loginParent;

  @NonNull
  public final LinearLayout registerParent;

  /**
   * Both views are LinearLayouts, so the argument order alone decides which one becomes
   * loginParent and which becomes registerParent.
   */
  protected FragmentWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginParent, LinearLayout registerParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginParent = loginParent;
    this.registerParent = registerParent;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal performs the inflation for the fixed layout id and returns the binding typed
    // as this class.
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root detached and without container layout params.
    return ViewDataBinding.<FragmentWelcomeBinding>inflateInternal(inflater, R.layout.fragment_welcome, null, false, component);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_welcome layout.
   */
  @Deprecated
  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the lookup by R.layout.fragment_welcome returns a subclass of this type.
    return (FragmentWelcomeBinding)bind(component, view, R.layout.fragment_welcome);
  }
}
