/*
 * Declares the typed views of fragment_main and the static ways to get a binding for it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_main and casts the result to this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A caller then hands the binding a MainViewModel through
 * setViewModel, and getViewModel reads back what was last stored.
 */
package com.brasania.discover.androidagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasania.discover.androidagent.R;
import com.brasania.discover.androidagent.ui.main.MainViewModel;

/**
 * Data-binding base for fragment_main. The view fields are fixed at construction. The view model
 * lives in mViewModel, which subclasses write in setViewModel.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dispositiveImg;

  @NonNull
  public final Button errorLogBtn;

  @NonNull
  public final ImageView experimentalBtn;

  @NonNull
  public final TextView lastReportText;

  @NonNull
  public final Button rescanBtn;

  @NonNull
  public final Button sendInventoryBtn;

  @NonNull
  public final TextView urlText;

  @NonNull
  public final TextView userIDText;

  @NonNull
  public final TextView versionValueText;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track; the subclass passes
   * 0.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dispositiveImg, Button errorLogBtn, ImageView experimentalBtn,
      TextView lastReportText, Button rescanBtn, Button sendInventoryBtn, TextView urlText,
      TextView userIDText, TextView versionValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dispositiveImg = dispositiveImg;
    this.errorLogBtn = errorLogBtn;
    this.experimentalBtn = experimentalBtn;
    this.lastReportText = lastReportText;
    this.rescanBtn = rescanBtn;
    this.sendInventoryBtn = sendInventoryBtn;
    this.urlText = urlText;
    this.userIDText = userIDText;
    this.versionValueText = versionValueText;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns null before setViewModel has run, or after it was passed null.
    return mViewModel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent still supplies the layout params of the inflated root.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast holds only because the binding created for R.layout.fragment_main is a
    // FragmentMainBinding; any other layout id would throw ClassCastException.
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_main; nothing is inflated here.
    return (FragmentMainBinding) ViewDataBinding.bind(component, view, R.layout.fragment_main);
  }
}
