/*
 * Binds the views of the reader screen layout to typed fields, so callers can reach them without
 * repeated id lookups. A caller either inflates the layout through one of the two inflate methods
 * or passes an already inflated root to bind. Both paths end in bind, which resolves each of the
 * eleven child views by id and hands them to the private constructor. The fields are final and set
 * once, so a binding reflects the view tree it was built from and never looks its views up again.
 */
package com.braredor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braredor.common.view.RealPageView;
import com.braredor.reader.R;
import com.lihang.ShadowLayout;

public final class ActivityReaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to FrameLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RealPageView realPageView;

  @NonNull
  public final RelativeLayout rvReadTopBar;

  @NonNull
  public final SeekBar sbReadNovelProgress;

  @NonNull
  public final ShadowLayout slReadBottomBar;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvReadNextChapter;

  @NonNull
  public final TextView tvReadPreviousChapter;

  @NonNull
  public final TextView tvReadeSet;

  @NonNull
  public final TextView tvReaderMode;

  /**
   * Only bind calls this, after every lookup has returned a view, so none of the public fields can
   * be null.
   */
  private ActivityReaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull RealPageView realPageView, @NonNull RelativeLayout rvReadTopBar,
      @NonNull SeekBar sbReadNovelProgress, @NonNull ShadowLayout slReadBottomBar,
      @NonNull TextView tvChapter, @NonNull TextView tvChapterName,
      @NonNull TextView tvReadNextChapter, @NonNull TextView tvReadPreviousChapter,
      @NonNull TextView tvReadeSet, @NonNull TextView tvReaderMode) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.realPageView = realPageView;
    this.rvReadTopBar = rvReadTopBar;
    this.sbReadNovelProgress = sbReadNovelProgress;
    this.slReadBottomBar = slReadBottomBar;
    this.tvChapter = tvChapter;
    this.tvChapterName = tvChapterName;
    this.tvReadNextChapter = tvReadNextChapter;
    this.tvReadPreviousChapter = tvReadPreviousChapter;
    this.tvReadeSet = tvReadeSet;
    this.tvReaderMode = tvReaderMode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a container; a caller
    // that needs them uses the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the layout's own root rather than
    // parent, which bind needs; parent is still passed so the root gets layout params suited to
    // it.
    View root = inflater.inflate(R.layout.activity_reader, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found; the checks run in a fixed order, so with both tv_chapter and tv_reader_mode
    // absent only tv_chapter is reported.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView and returns null when no view there has the id;
      // that null is what triggers the break.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.realPageView;
      RealPageView realPageView = ViewBindings.findChildViewById(rootView, id);
      if (realPageView == null) {
        break missingId;
      }

      id = R.id.rv_read_top_bar;
      RelativeLayout rvReadTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rvReadTopBar == null) {
        break missingId;
      }

      id = R.id.sb_read_novel_progress;
      SeekBar sbReadNovelProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbReadNovelProgress == null) {
        break missingId;
      }

      id = R.id.sl_read_bottom_bar;
      ShadowLayout slReadBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (slReadBottomBar == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tv_read_next_chapter;
      TextView tvReadNextChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNextChapter == null) {
        break missingId;
      }

      id = R.id.tv_read_previous_chapter;
      TextView tvReadPreviousChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvReadPreviousChapter == null) {
        break missingId;
      }

      id = R.id.tv_reade_set;
      TextView tvReadeSet = ViewBindings.findChildViewById(rootView, id);
      if (tvReadeSet == null) {
        break missingId;
      }

      id = R.id.tv_reader_mode;
      TextView tvReaderMode = ViewBindings.findChildViewById(rootView, id);
      if (tvReaderMode == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so the constructor's non-null parameters
      // are met.
      return new ActivityReaderBinding((FrameLayout) rootView, ivBack, realPageView, rvReadTopBar,
          sbReadNovelProgress, slReadBottomBar, tvChapter, tvChapterName, tvReadNextChapter,
          tvReadPreviousChapter, tvReadeSet, tvReaderMode);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form, so the message shows which view the layout lacks instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
