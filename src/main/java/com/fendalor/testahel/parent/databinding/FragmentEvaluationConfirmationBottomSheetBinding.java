/*
 * Declares the fifteen typed views of fragment_evaluation_confirmation_bottom_sheet and the static
 * ways to inflate or bind that layout. The inflate overloads end in
 * ViewDataBinding.inflateInternal and the bind overloads in ViewDataBinding.bind, both with this
 * layout id, and the concrete subclass assigns each field once in its constructor. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.fendalor.testahel.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendalor.testahel.parent.R;

/**
 * Views of R.layout.fragment_evaluation_confirmation_bottom_sheet that
 * EvaluationConfirmationBottomSheet reads. Each field is set once by
 * FragmentEvaluationConfirmationBottomSheetBindingImpl.
 */
public abstract class FragmentEvaluationConfirmationBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView behaviorsRv;

  @NonNull
  public final TextView behaviorsText;

  @NonNull
  public final ImageView closeStickers;

  /**
   * Typed as plain View, so only View methods are available; filled from slot 4, R.id.dash_line1.
   */
  @NonNull
  public final View dashLine1;

  @NonNull
  public final View dashLine2;

  /**
   * Slot 15 in the subclass, R.id.edit_btn; evaluateBtn is slot 14.
   */
  @NonNull
  public final Button editBtn;

  @NonNull
  public final Button evaluateBtn;

  /**
   * Slot 13, R.id.full_stickers_recycler, kept apart from stickersRecycler in slot 10.
   */
  @NonNull
  public final RecyclerView fullStickersRecycler;

  @NonNull
  public final RecyclerView goalsRv;

  @NonNull
  public final TextView goalsText;

  @NonNull
  public final TextView seeMoreStickers;

  @NonNull
  public final RecyclerView skillsRv;

  @NonNull
  public final TextView skillsText;

  @NonNull
  public final RecyclerView stickersRecycler;

  /**
   * Slot 1, the first id view in the layout.
   */
  @NonNull
  public final TextView summaryText;

  /**
   * Parameters come in field-name order, not layout order; _localFieldCount is handed to
   * ViewDataBinding, which sizes its observed-field table by it, and the subclass passes 0.
   */
  protected FragmentEvaluationConfirmationBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView behaviorsRv, TextView behaviorsText,
      ImageView closeStickers, View dashLine1, View dashLine2, Button editBtn, Button evaluateBtn,
      RecyclerView fullStickersRecycler, RecyclerView goalsRv, TextView goalsText,
      TextView seeMoreStickers, RecyclerView skillsRv, TextView skillsText,
      RecyclerView stickersRecycler, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.behaviorsRv = behaviorsRv;
    this.behaviorsText = behaviorsText;
    this.closeStickers = closeStickers;
    this.dashLine1 = dashLine1;
    this.dashLine2 = dashLine2;
    this.editBtn = editBtn;
    this.evaluateBtn = evaluateBtn;
    this.fullStickersRecycler = fullStickersRecycler;
    this.goalsRv = goalsRv;
    this.goalsText = goalsText;
    this.seeMoreStickers = seeMoreStickers;
    this.skillsRv = skillsRv;
    this.skillsText = skillsText;
    this.stickersRecycler = stickersRecycler;
    this.summaryText = summaryText;
  }

  @NonNull
  public static FragmentEvaluationConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEvaluationConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_evaluation_confirmation_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEvaluationConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEvaluationConfirmationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEvaluationConfirmationBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_evaluation_confirmation_bottom_sheet, null, false, component);
  }

  @NonNull
  public static FragmentEvaluationConfirmationBottomSheetBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of the fragment_evaluation_confirmation_bottom_sheet layout.
   */
  @Deprecated
  @NonNull
  public static FragmentEvaluationConfirmationBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout id so the lookup builds the binding for this layout.
    return (FragmentEvaluationConfirmationBottomSheetBinding)bind(component, view, R.layout.fragment_evaluation_confirmation_bottom_sheet);
  }
}
