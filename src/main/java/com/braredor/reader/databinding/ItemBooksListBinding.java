/*
 * Binds the item_books_list layout, whose root is a ShadowLayout containing a RoundCornerImageView
 * and two TextViews, and exposes them as final fields. inflate inflates the layout, optionally
 * attaches it, then calls bind. bind looks up the three ids in a fixed order and either builds the
 * binding or throws, naming the first missing id.
 */
package com.braredor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braredor.common.view.RoundCornerImageView;
import com.braredor.reader.R;
import com.lihang.ShadowLayout;

/**
 * @noinspection ALL
 */
public final class ItemBooksListBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RoundCornerImageView ivImg;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ItemBooksListBinding(@NonNull ShadowLayout rootView,
      @NonNull RoundCornerImageView ivImg, @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBooksListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBooksListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, but layout params still
    // come from parent. Attaching happens only through addView afterwards, so a null parent with
    // true fails there.
    View root = inflater.inflate(R.layout.item_books_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBooksListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run iv_img, tv_tips, then tv_title. If both iv_img and tv_title were missing, only
    // iv_img is reported, because the first null breaks out.
    missingId: {
      id = R.id.iv_img;
      RoundCornerImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the view passed in is this layout's ShadowLayout root; binding a view of
      // any other type throws ClassCastException here.
      return new ItemBooksListBinding((ShadowLayout) rootView, ivImg, tvTips, tvTitle);
    }
    // Reached only by a break, so id is the resource id whose lookup returned null.
    String missingId1 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
  }
}
