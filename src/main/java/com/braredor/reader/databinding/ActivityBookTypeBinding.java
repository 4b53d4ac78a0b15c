/*
 * Holds typed references to the views of the activity_book_type layout. Callers either inflate the
 * layout through one of the inflate methods or pass an already inflated view to bind, which looks
 * up each required child by id and builds the holder only when all nine are found. A missing child
 * stops the lookup at that id and raises a NullPointerException naming it.
 */
package com.braredor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.braredor.reader.R;

public final class ActivityBookTypeBinding implements ViewBinding {
  /**
   * The inflated top view, returned by getRoot; bind casts it to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBoyLayout;

  @NonNull
  public final FrameLayout flGirlLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBoy;

  @NonNull
  public final ImageView ivGirl;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final TextView tvBoy;

  @NonNull
  public final TextView tvGirl;

  private ActivityBookTypeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBoyLayout,
      @NonNull FrameLayout flGirlLayout, @NonNull ImageView ivBack, @NonNull ImageView ivBoy,
      @NonNull ImageView ivGirl, @NonNull ImageView ivSearch, @NonNull ViewPager2 mViewPager,
      @NonNull TextView tvBoy, @NonNull TextView tvGirl) {
    this.rootView = rootView;
    this.flBoyLayout = flBoyLayout;
    this.flGirlLayout = flGirlLayout;
    this.ivBack = ivBack;
    this.ivBoy = ivBoy;
    this.ivGirl = ivGirl;
    this.ivSearch = ivSearch;
    this.mViewPager = mViewPager;
    this.tvBoy = tvBoy;
    this.tvGirl = tvGirl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view by hand afterwards, so the returned
    // root is the inflated view itself rather than the parent; parent is still used to build
    // layout params.
    View root = inflater.inflate(R.layout.activity_book_type, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error report with id still set
    // to that lookup.
    missingId: {
      id = R.id.fl_boy_layout;
      // Lookups run in field order, so the first missing view is the one reported; if
      // fl_boy_layout and tv_girl are both absent, only fl_boy_layout is named.
      FrameLayout flBoyLayout = ViewBindings.findChildViewById(rootView, id);
      if (flBoyLayout == null) {
        break missingId;
      }

      id = R.id.fl_girl_layout;
      FrameLayout flGirlLayout = ViewBindings.findChildViewById(rootView, id);
      if (flGirlLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_boy;
      ImageView ivBoy = ViewBindings.findChildViewById(rootView, id);
      if (ivBoy == null) {
        break missingId;
      }

      id = R.id.iv_girl;
      ImageView ivGirl = ViewBindings.findChildViewById(rootView, id);
      if (ivGirl == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.tv_boy;
      TextView tvBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBoy == null) {
        break missingId;
      }

      id = R.id.tv_girl;
      TextView tvGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvGirl == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ActivityBookTypeBinding((LinearLayout) rootView, flBoyLayout, flGirlLayout, ivBack,
          ivBoy, ivGirl, ivSearch, mViewPager, tvBoy, tvGirl);
    }
    // Turns the failing id into its resource name, such as com.braredor.reader:id/iv_back, so the
    // exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
