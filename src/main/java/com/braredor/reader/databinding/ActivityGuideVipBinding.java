/*
 * Holds typed references to the views of the activity_guide_vip layout, including a
 * FufeiCommonPayView, a FullVideoView and a WebView. Callers inflate the layout with one of the
 * inflate methods or hand an inflated view to bind, which finds all eight required children by id
 * before building the holder. The first child not found ends the lookup and is reported by
 * resource name in a NullPointerException.
 */
package com.braredor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.braredor.common.view.FullVideoView;
import com.braredor.reader.R;

public final class ActivityGuideVipBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts it to FrameLayout, so the layout must
   * be rooted in one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final RelativeLayout rlTopLayout;

  /**
   * A child found by the rootLayout id, kept apart from rootView even though both are
   * FrameLayouts.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView tvResetPay;

  @NonNull
  public final FullVideoView videoView;

  @NonNull
  public final WebView webView;

  private ActivityGuideVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llBottomLayout, @NonNull FufeiCommonPayView payView,
      @NonNull RelativeLayout rlTopLayout, @NonNull FrameLayout rootLayout,
      @NonNull TextView tvResetPay, @NonNull FullVideoView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llBottomLayout = llBottomLayout;
    this.payView = payView;
    this.rlTopLayout = rlTopLayout;
    this.rootLayout = rootLayout;
    this.tvResetPay = tvResetPay;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching is done by hand below so that bind
    // receives the layout's own root view rather than the parent.
    View root = inflater.inflate(R.layout.activity_guide_vip, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideVipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // break missingId skips the constructor and falls through to the error report with id left at
    // the failing lookup.
    missingId: {
      id = R.id.img_close;
      // Lookups go in field order, so when img_close and webView are both absent only img_close is
      // named.
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.rl_top_layout;
      RelativeLayout rlTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTopLayout == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_resetPay;
      TextView tvResetPay = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPay == null) {
        break missingId;
      }

      id = R.id.videoView;
      FullVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all eight views were found.
      return new ActivityGuideVipBinding((FrameLayout) rootView, imgClose, llBottomLayout, payView,
          rlTopLayout, rootLayout, tvResetPay, videoView, webView);
    }
    // Turns the failing id into its resource name, such as com.braredor.reader:id/payView, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
