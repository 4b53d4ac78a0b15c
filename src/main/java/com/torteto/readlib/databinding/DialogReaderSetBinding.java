/*
 * Binds the reader settings dialog layout to typed fields. inflate builds the tree from
 * R.layout.dialog_reader_set and hands its root to bind, which looks up eight required child views
 * by ID and constructs the object only when all are found. The spacing check boxes, RecyclerView,
 * two NiftySlider controls, auto-page DrawableTextView and system-brightness TextView are public
 * final fields, while the ShadowLayout root is reached through getRoot.
 */
package com.torteto.readlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.torteto.readlib.R;
import com.torteto.readlib.view.DrawableTextView;
import com.torteto.readlib.view.slider.NiftySlider;

public final class DialogReaderSetBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ShadowLayout, so a layout whose root is another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final CheckBox cbSpacingOne;

  @NonNull
  public final CheckBox cbSpacingThree;

  @NonNull
  public final CheckBox cbSpacingTwo;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final NiftySlider niftySlider;

  @NonNull
  public final NiftySlider sizeNiftySlider;

  @NonNull
  public final DrawableTextView tvAutoPage;

  @NonNull
  public final TextView tvSystemBright;

  private DialogReaderSetBinding(@NonNull ShadowLayout rootView, @NonNull CheckBox cbSpacingOne,
      @NonNull CheckBox cbSpacingThree, @NonNull CheckBox cbSpacingTwo,
      @NonNull RecyclerView mRecyclerView, @NonNull NiftySlider niftySlider,
      @NonNull NiftySlider sizeNiftySlider, @NonNull DrawableTextView tvAutoPage,
      @NonNull TextView tvSystemBright) {
    this.rootView = rootView;
    this.cbSpacingOne = cbSpacingOne;
    this.cbSpacingThree = cbSpacingThree;
    this.cbSpacingTwo = cbSpacingTwo;
    this.mRecyclerView = mRecyclerView;
    this.niftySlider = niftySlider;
    this.sizeNiftySlider = sizeNiftySlider;
    this.tvAutoPage = tvAutoPage;
    this.tvSystemBright = tvSystemBright;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReaderSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReaderSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, but attach stays false: with true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_reader_set, parent, false);
    // attachToParent true requires a non-null parent; the one-argument inflate passes null and
    // false, so it never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReaderSetBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block. ViewBindings.findChildViewById searches
    // below the root, not the root itself.
    missingId: {
      id = R.id.cb_spacing_one;
      CheckBox cbSpacingOne = ViewBindings.findChildViewById(rootView, id);
      if (cbSpacingOne == null) {
        break missingId;
      }

      id = R.id.cb_spacing_three;
      CheckBox cbSpacingThree = ViewBindings.findChildViewById(rootView, id);
      if (cbSpacingThree == null) {
        break missingId;
      }

      id = R.id.cb_spacing_two;
      CheckBox cbSpacingTwo = ViewBindings.findChildViewById(rootView, id);
      if (cbSpacingTwo == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.nifty_slider;
      NiftySlider niftySlider = ViewBindings.findChildViewById(rootView, id);
      if (niftySlider == null) {
        break missingId;
      }

      id = R.id.size_niftySlider;
      NiftySlider sizeNiftySlider = ViewBindings.findChildViewById(rootView, id);
      if (sizeNiftySlider == null) {
        break missingId;
      }

      id = R.id.tv_auto_page;
      DrawableTextView tvAutoPage = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPage == null) {
        break missingId;
      }

      id = R.id.tv_system_bright;
      TextView tvSystemBright = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemBright == null) {
        break missingId;
      }

      return new DialogReaderSetBinding((ShadowLayout) rootView, cbSpacingOne, cbSpacingThree,
          cbSpacingTwo, mRecyclerView, niftySlider, sizeNiftySlider, tvAutoPage, tvSystemBright);
    }
    // id still holds the lookup that failed. Example: if cb_spacing_two is absent, the first two
    // lookups succeed, the block breaks with id set to R.id.cb_spacing_two, and the message ends
    // with its package:id/entry name; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
