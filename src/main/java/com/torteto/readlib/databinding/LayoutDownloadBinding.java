/*
 * Binds the layout_download layout, whose root is a LinearLayoutCompat holding a
 * ContentLoadingProgressBar and an AppCompatTextView. inflate builds the tree and passes its root
 * to bind, which finds the two children by ID and constructs the binding, otherwise throwing with
 * the missing ID's name. The root is exposed twice: through getRoot and through the public
 * llDownload field.
 */
package com.torteto.readlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torteto.readlib.R;

public final class LayoutDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind takes it from the root itself rather than by lookup.
   */
  @NonNull
  public final LinearLayoutCompat llDownload;

  @NonNull
  public final ContentLoadingProgressBar pbLoading;

  @NonNull
  public final AppCompatTextView tvProgress;

  private LayoutDownloadBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llDownload, @NonNull ContentLoadingProgressBar pbLoading,
      @NonNull AppCompatTextView tvProgress) {
    this.rootView = rootView;
    this.llDownload = llDownload;
    this.pbLoading = pbLoading;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken by casting the root instead of by findChildViewById, which searches only below the
      // root; the cast throws ClassCastException for a root of another type.
      LinearLayoutCompat llDownload = (LinearLayoutCompat) rootView;

      // pb_loading is checked before tv_progress, so if both are missing only pb_loading is named.
      id = R.id.pb_loading;
      ContentLoadingProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      return new LayoutDownloadBinding((LinearLayoutCompat) rootView, llDownload, pbLoading,
          tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
