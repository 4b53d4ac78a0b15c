/*
 * Holds typed references to the views of the activity_main layout: a bottom bar, a content
 * container and a radio group with three tab buttons. bind looks up all six children by id in
 * order and builds the holder only when each is found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.braredor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braredor.reader.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout must be rooted in one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbTabBook;

  @NonNull
  public final RadioButton rbTabHome;

  @NonNull
  public final RadioButton rbTabMe;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull FrameLayout flContainer, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbTabBook, @NonNull RadioButton rbTabHome, @NonNull RadioButton rbTabMe) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.flContainer = flContainer;
    this.radioGroup = radioGroup;
    this.rbTabBook = rbTabBook;
    this.rbTabHome = rbTabHome;
    this.rbTabMe = rbTabMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below, so the view passed to bind is the layout
    // root, not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup leaves id at its value and jumps past the return to the error report.
    missingId: {
      id = R.id.bottomView;
      // Order decides what is reported: if both bottomView and rb_tab_me are missing, only
      // bottomView is named.
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_tab_book;
      RadioButton rbTabBook = ViewBindings.findChildViewById(rootView, id);
      if (rbTabBook == null) {
        break missingId;
      }

      id = R.id.rb_tab_home;
      RadioButton rbTabHome = ViewBindings.findChildViewById(rootView, id);
      if (rbTabHome == null) {
        break missingId;
      }

      id = R.id.rb_tab_me;
      RadioButton rbTabMe = ViewBindings.findChildViewById(rootView, id);
      if (rbTabMe == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bottomView, flContainer, radioGroup,
          rbTabBook, rbTabHome, rbTabMe);
    }
    // Converts the failing id into its full resource name, for example
    // com.braredor.reader:id/radioGroup, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
