/*
 * Declares the data-binding type for fragment_experimental: public fields for sixteen views,
 * including two material switches, plus an ExperimentalViewModel variable held for a concrete
 * subclass to apply. Every inflate and bind overload hands the layout id to ViewDataBinding, which
 * builds the concrete binding. Overloads without a component pass DataBindingUtil's default one.
 * Views that are bound only by expression and have no field, such as the two that show the version
 * in the subclass, are not exposed here.
 */
package com.brasania.discover.androidagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.brasania.discover.androidagent.R;
import com.brasania.discover.androidagent.ui.experimental.ExperimentalViewModel;

public abstract class FragmentExperimentalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final SwitchMaterial experimentalAble;

  @NonNull
  public final SwitchMaterial experimentalModeSwt;

  @NonNull
  public final TextView experimentalStatus;

  @NonNull
  public final ImageView experimentalStatusImg;

  @NonNull
  public final TextView experimentalTitle;

  @NonNull
  public final TextView lastExperimentalReportText;

  @NonNull
  public final TextView lastPrincipalReportText;

  @NonNull
  public final ImageView principalDeleteBtn;

  @NonNull
  public final TextView principalStatus;

  @NonNull
  public final ImageView principalStatusImg;

  @NonNull
  public final ImageView startBtn;

  @NonNull
  public final ImageView startExperimentalBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workerTitle;

  /**
   * Holds whatever setViewModel last stored. It is null until then, and getViewModel returns it
   * without checks.
   */
  @Bindable
  protected ExperimentalViewModel mViewModel;

  /**
   * Parameters arrive in field-name order, so the subclass must pick each one from the right slot.
   * _localFieldCount sizes ViewDataBinding's table of watched observables; the subclass passes 0.
   */
  protected FragmentExperimentalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView deleteBtn, SwitchMaterial experimentalAble,
      SwitchMaterial experimentalModeSwt, TextView experimentalStatus,
      ImageView experimentalStatusImg, TextView experimentalTitle,
      TextView lastExperimentalReportText, TextView lastPrincipalReportText,
      ImageView principalDeleteBtn, TextView principalStatus, ImageView principalStatusImg,
      ImageView startBtn, ImageView startExperimentalBtn, TextView title, TextView workerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.deleteBtn = deleteBtn;
    this.experimentalAble = experimentalAble;
    this.experimentalModeSwt = experimentalModeSwt;
    this.experimentalStatus = experimentalStatus;
    this.experimentalStatusImg = experimentalStatusImg;
    this.experimentalTitle = experimentalTitle;
    this.lastExperimentalReportText = lastExperimentalReportText;
    this.lastPrincipalReportText = lastPrincipalReportText;
    this.principalDeleteBtn = principalDeleteBtn;
    this.principalStatus = principalStatus;
    this.principalStatusImg = principalStatusImg;
    this.startBtn = startBtn;
    this.startExperimentalBtn = startExperimentalBtn;
    this.title = title;
    this.workerTitle = workerTitle;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind so the switch and report
   * texts follow it.
   */
  public abstract void setViewModel(@Nullable ExperimentalViewModel viewModel);

  @Nullable
  public ExperimentalViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentExperimentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentExperimentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and attachment both go to ViewDataBinding.inflateInternal, keyed by
    // R.layout.fragment_experimental.
    return (FragmentExperimentalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_experimental, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentExperimentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root receives no layout params derived from one.
    return (FragmentExperimentalBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_experimental, null, false, component);
  }

  public static FragmentExperimentalBinding bind(@NonNull View view) {
    // Binds an existing fragment_experimental view rather than inflating a new one, supplying the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExperimentalBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExperimentalBinding) ViewDataBinding.bind(component, view, R.layout.fragment_experimental);
  }
}
