/*
 * Binds the VIP screen layout: a FrameLayout root holding nine child views, among them a banner,
 * two recycler lists, a pay view, a scroll view and a web view. Both inflate overloads funnel into
 * bind, which looks each view up by id in a fixed order. It then either builds the binding from
 * all of them or throws, naming the first one it could not find. The fields are final and are
 * assigned once in the private constructor.
 */
package com.braredor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jk.fufeicommon.views.AutoPollRecyclerView;
import com.jk.fufeicommon.views.FufeiCommonPayView;
import com.braredor.reader.R;
import com.youth.banner.Banner;

public final class ActivityUserVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its FrameLayout type comes from the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llBottomLayout;

  @NonNull
  public final Banner mBanner;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final FufeiCommonPayView payView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvResetPay;

  @NonNull
  public final AutoPollRecyclerView vipRecyclerView;

  @NonNull
  public final WebView webView;

  /**
   * Called from bind only, after every lookup returned a view, so callers may use each public
   * field without a null check.
   */
  private ActivityUserVipBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llBottomLayout, @NonNull Banner mBanner,
      @NonNull RecyclerView mRecyclerView, @NonNull FufeiCommonPayView payView,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvResetPay,
      @NonNull AutoPollRecyclerView vipRecyclerView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llBottomLayout = llBottomLayout;
    this.mBanner = mBanner;
    this.mRecyclerView = mRecyclerView;
    this.payView = payView;
    this.scrollView = scrollView;
    this.tvResetPay = tvResetPay;
    this.vipRecyclerView = vipRecyclerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // layout root; when attachToParent is true the root is added by addView, and parent must not
    // be null then.
    View root = inflater.inflate(R.layout.activity_user_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of lookups matters only for the error: with img_close and webView both absent, the
    // message names img_close.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.mBanner;
      Banner mBanner = ViewBindings.findChildViewById(rootView, id);
      if (mBanner == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.payView;
      FufeiCommonPayView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_resetPay;
      TextView tvResetPay = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPay == null) {
        break missingId;
      }

      id = R.id.vip_recyclerView;
      // The result is assigned as an AutoPollRecyclerView, so a view of another class under this
      // id fails the assignment with ClassCastException rather than returning null.
      AutoPollRecyclerView vipRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vipRecyclerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityUserVipBinding((FrameLayout) rootView, imgClose, llBottomLayout, mBanner,
          mRecyclerView, payView, scrollView, tvResetPay, vipRecyclerView, webView);
    }
    // Only reached through a break; the resource name makes the message readable instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
