/*
 * Declares the data-binding type for fragment_connect: public fields for nine views plus a
 * ConnectViewModel variable that a concrete subclass stores and applies. Every inflate and bind
 * overload passes the layout id to ViewDataBinding, which builds the concrete binding. Overloads
 * without a component fill in DataBindingUtil's default component. Callers set the model through
 * setViewModel and read it back through getViewModel.
 */
package com.brasania.discover.androidagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brasania.discover.androidagent.R;
import com.brasania.discover.androidagent.ui.connect.ConnectViewModel;

public abstract class FragmentConnectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dispositiveImg;

  @NonNull
  public final Button errorLogBtn;

  @NonNull
  public final ImageView experimentalBtn;

  @NonNull
  public final TextView manualConnectionBtn;

  @NonNull
  public final Button qrScanBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final EditText userName;

  @NonNull
  public final TextView versionValueText;

  /**
   * Holds the model last passed to setViewModel. It stays null until then, and getViewModel
   * returns it unchecked.
   */
  @Bindable
  protected ConnectViewModel mViewModel;

  protected FragmentConnectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dispositiveImg, Button errorLogBtn, ImageView experimentalBtn,
      TextView manualConnectionBtn, Button qrScanBtn, TextView textView, TextView textView3,
      EditText userName, TextView versionValueText) {
    // _localFieldCount sizes ViewDataBinding's table of watched observables; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.dispositiveImg = dispositiveImg;
    this.errorLogBtn = errorLogBtn;
    this.experimentalBtn = experimentalBtn;
    this.manualConnectionBtn = manualConnectionBtn;
    this.qrScanBtn = qrScanBtn;
    this.textView = textView;
    this.textView3 = textView3;
    this.userName = userName;
    this.versionValueText = versionValueText;
  }

  /**
   * The subclass stores the model in mViewModel, marks it dirty and requests a rebind so the
   * version text follows it.
   */
  public abstract void setViewModel(@Nullable ConnectViewModel viewModel);

  @Nullable
  public ConnectViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflation and attachment are both delegated to ViewDataBinding.inflateInternal, keyed by
    // R.layout.fragment_connect.
    return (FragmentConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params derived from one.
    return (FragmentConnectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect, null, false, component);
  }

  public static FragmentConnectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_connect view instead of inflating a new one.
    return (FragmentConnectBinding) ViewDataBinding.bind(component, view, R.layout.fragment_connect);
  }
}
