/*
 * Gives typed access to the activity_main layout, whose root ConstraintLayout is exposed both as
 * the root and as the container field, plus one required progress bar. Both inflate overloads end
 * in bind, so every instance comes from the same lookup and the same failure path.
 */
package com.brasania.discover.androidagent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasania.discover.androidagent.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * container and rootView are the same object, since bind is the only caller and passes the root
   * for both.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ProgressBar progressLoader) {
    this.rootView = rootView;
    this.container = container;
    this.progressLoader = progressLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout params suited to it. Attaching
    // is done separately below, so bind always receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root view itself is the container
    ConstraintLayout container = (ConstraintLayout) rootView;
    int id;
    // The label lets a failed lookup jump past the return. id still holds the id being searched,
    // so the exception below names the missing view.
    missingId: {
      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      return new ActivityMainBinding(container, container, progressLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
