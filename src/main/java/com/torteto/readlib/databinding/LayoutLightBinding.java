/*
 * Binds the layout_light layout, a LinearLayoutCompat root with an AppCompatSeekBar and an
 * AppCompatTextView, to typed fields. inflate builds the tree and hands its root to bind, which
 * finds read_setting_sb_brightness and tvBookReadMode by ID and either returns the binding or
 * throws naming the first ID it could not find. llLight and getRoot return the same view.
 */
package com.torteto.readlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteto.readlib.R;

public final class LayoutLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat llLight;

  @NonNull
  public final AppCompatSeekBar readSettingSbBrightness;

  @NonNull
  public final AppCompatTextView tvBookReadMode;

  private LayoutLightBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llLight,
      @NonNull AppCompatSeekBar readSettingSbBrightness,
      @NonNull AppCompatTextView tvBookReadMode) {
    this.rootView = rootView;
    this.llLight = llLight;
    this.readSettingSbBrightness = readSettingSbBrightness;
    this.tvBookReadMode = tvBookReadMode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, goes to bind; addView then attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes llLight by cast, since findChildViewById looks only below the
      // root; a root of another type fails here with ClassCastException.
      LinearLayoutCompat llLight = (LinearLayoutCompat) rootView;

      id = R.id.read_setting_sb_brightness;
      AppCompatSeekBar readSettingSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (readSettingSbBrightness == null) {
        break missingId;
      }

      id = R.id.tvBookReadMode;
      AppCompatTextView tvBookReadMode = ViewBindings.findChildViewById(rootView, id);
      if (tvBookReadMode == null) {
        break missingId;
      }

      return new LayoutLightBinding((LinearLayoutCompat) rootView, llLight, readSettingSbBrightness,
          tvBookReadMode);
    }
    // Example: if the seek bar is found but tvBookReadMode is not, id is R.id.tvBookReadMode and
    // the message ends with its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
