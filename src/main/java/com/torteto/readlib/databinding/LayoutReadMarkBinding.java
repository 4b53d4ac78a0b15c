/*
 * Binds the layout_read_mark layout, a ConstraintLayout root holding a RecyclerView and two
 * AppCompatTextViews, to typed fields. inflate builds the tree and passes the root to bind, which
 * looks up rlv_mark, tvAddMark and tvClear in that order and constructs the binding only if all
 * three exist; the first one missing is named in a NullPointerException. rlReadMark and getRoot
 * both give the root view.
 */
package com.torteto.readlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteto.readlib.R;

public final class LayoutReadMarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root itself, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlReadMark;

  @NonNull
  public final RecyclerView rlvMark;

  @NonNull
  public final AppCompatTextView tvAddMark;

  @NonNull
  public final AppCompatTextView tvClear;

  private LayoutReadMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rlReadMark, @NonNull RecyclerView rlvMark,
      @NonNull AppCompatTextView tvAddMark, @NonNull AppCompatTextView tvClear) {
    this.rootView = rootView;
    this.rlReadMark = rlReadMark;
    this.rlvMark = rlvMark;
    this.tvAddMark = tvAddMark;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the ConstraintLayout root that bind
    // expects; attachToParent true adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_read_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout rlReadMark = (ConstraintLayout) rootView;

      id = R.id.rlv_mark;
      RecyclerView rlvMark = ViewBindings.findChildViewById(rootView, id);
      if (rlvMark == null) {
        break missingId;
      }

      id = R.id.tvAddMark;
      AppCompatTextView tvAddMark = ViewBindings.findChildViewById(rootView, id);
      if (tvAddMark == null) {
        break missingId;
      }

      id = R.id.tvClear;
      AppCompatTextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      return new LayoutReadMarkBinding((ConstraintLayout) rootView, rlReadMark, rlvMark, tvAddMark,
          tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
