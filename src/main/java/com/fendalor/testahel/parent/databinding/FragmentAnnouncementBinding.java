/*
 * Gives typed access to the views of the fragment_announcement layout, including a nested
 * ToolbarContainerBinding for the included toolbar, and provides static factories that create it.
 * Each inflate overload that takes no component fills in DataBindingUtil's default component and
 * ends in ViewDataBinding.inflateInternal with R.layout.fragment_announcement. The bind overloads
 * wrap a view that is already inflated. FragmentAnnouncementBindingImpl extends this class and
 * hands the views it locates to the protected constructor.
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendalor.testahel.parent.R;

public abstract class FragmentAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView announcementDescription;

  @NonNull
  public final Guideline announcementEndGuide;

  @NonNull
  public final ImageView announcementImage;

  @NonNull
  public final Button announcementStartChallengeBtn;

  @NonNull
  public final Guideline announcementStartGuide;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final RelativeLayout characterContainer;

  /**
   * The included toolbar is exposed as its own binding rather than as a plain view, so its inner
   * views are reached through this object.
   */
  @NonNull
  public final ToolbarContainerBinding toolbar;

  /**
   * Stores the view references located by the subclass; every field is final, so they stay fixed
   * for the life of the binding. _localFieldCount tells the base class how many observed fields,
   * such as an included binding, it tracks.
   */
  protected FragmentAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView announcementDescription, Guideline announcementEndGuide,
      ImageView announcementImage, Button announcementStartChallengeBtn,
      Guideline announcementStartGuide, TextView announcementTitle,
      RelativeLayout characterContainer, ToolbarContainerBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.announcementDescription = announcementDescription;
    this.announcementEndGuide = announcementEndGuide;
    this.announcementImage = announcementImage;
    this.announcementStartChallengeBtn = announcementStartChallengeBtn;
    this.announcementStartGuide = announcementStartGuide;
    this.announcementTitle = announcementTitle;
    this.characterContainer = characterContainer;
    this.toolbar = toolbar;
  }

  /**
   * Uses the app-wide default component from DataBindingUtil, which is null unless one was
   * registered; attachToRoot behaves as it does in LayoutInflater.
   */
  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, root, attachToRoot, component);
  }

  /**
   * Chains to the two-argument overload, which passes a null parent and false, so no container
   * layout params are applied and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnnouncementBinding>inflateInternal(inflater, R.layout.fragment_announcement, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_announcement layout; the result is cast to
   * this type.
   */
  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentAnnouncementBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentAnnouncementBinding)bind(component, view, R.layout.fragment_announcement);
  }
}
