/*
 * Wraps the file_empty layout, whose LinearLayout root has no child views bound, so the object
 * only gives typed access to that root through getRoot; inflate creates the view and bind wraps
 * it.
 */
package com.torteto.readlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torteto.readlib.R;

public final class FileEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FileEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than the parent; addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.file_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FileEmptyBinding((LinearLayout) rootView);
  }
}
