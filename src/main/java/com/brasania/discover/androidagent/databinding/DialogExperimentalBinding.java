/*
 * Binds the dialog_experimental layout to five required child views (two buttons, an image, a
 * message text and a text input) under a ConstraintLayout root. Inflation always ends in bind,
 * which looks the children up in a fixed order and stops at the first one that is absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasania.discover.androidagent.R;

public final class DialogExperimentalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final EditText usernameTv;

  private DialogExperimentalBinding(@NonNull ConstraintLayout rootView, @NonNull Button closeBtn,
      @NonNull ImageView imageView, @NonNull TextView messageTv, @NonNull Button okBtn,
      @NonNull EditText usernameTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.imageView = imageView;
    this.messageTv = messageTv;
    this.okBtn = okBtn;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExperimentalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExperimentalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view here means bind gets the layout root,
    // whatever attachToParent is.
    View root = inflater.inflate(R.layout.dialog_experimental, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExperimentalBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after any break it holds the first missing id. For
    // example, if close_btn and imageView are found but message_tv is not, the exception names
    // message_tv, and ok_btn and username_tv are never searched.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.username_tv;
      EditText usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that isn't a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new DialogExperimentalBinding((ConstraintLayout) rootView, closeBtn, imageView,
          messageTv, okBtn, usernameTv);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
