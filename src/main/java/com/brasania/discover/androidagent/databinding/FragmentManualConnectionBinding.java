/*
 * View binding for fragment_manual_connection. inflate inflates the layout detached, adds it to
 * parent only when asked, and hands the root to bind. bind looks up each required child by id in a
 * fixed order and builds the holder. The first id not found is turned into its resource name and
 * thrown in a NullPointerException.
 */
package com.brasania.discover.androidagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasania.discover.androidagent.R;

/**
 * Typed holder for the fragment_manual_connection views. Once bind returns, every field is
 * non-null.
 */
public final class FragmentManualConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button connectBtn;

  @NonNull
  public final Button errorLogBtn;

  @NonNull
  public final EditText tokenText;

  @NonNull
  public final EditText urlText;

  @NonNull
  public final EditText userName;

  private FragmentManualConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button connectBtn, @NonNull Button errorLogBtn, @NonNull EditText tokenText,
      @NonNull EditText urlText, @NonNull EditText userName) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.errorLogBtn = errorLogBtn;
    this.tokenText = tokenText;
    this.urlText = urlText;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so root itself is returned for bind. With attachToParent true,
    // addView does the attaching and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_manual_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still naming the missing view, so the
    // code after the block can report it.
    missingId: {
      id = R.id.connectBtn;
      Button connectBtn = ViewBindings.findChildViewById(rootView, id);
      if (connectBtn == null) {
        break missingId;
      }

      id = R.id.errorLogBtn;
      Button errorLogBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorLogBtn == null) {
        break missingId;
      }

      id = R.id.tokenText;
      EditText tokenText = ViewBindings.findChildViewById(rootView, id);
      if (tokenText == null) {
        break missingId;
      }

      id = R.id.urlText;
      EditText urlText = ViewBindings.findChildViewById(rootView, id);
      if (urlText == null) {
        break missingId;
      }

      id = R.id.userName;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentManualConnectionBinding((ConstraintLayout) rootView, connectBtn,
          errorLogBtn, tokenText, urlText, userName);
    }
    // getResourceName returns package:type/entry, so a missing userName is reported with a name
    // ending in id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
