/*
 * Binds the home header layout: a LinearLayout root with a UIndicator, four text views and an
 * UltraViewPager. Each inflate overload inflates the layout and passes its root to bind, which
 * finds the six children by id. The constructor runs only when all six are present; otherwise a
 * NullPointerException names the first one missing. The binding holds no other state.
 */
package com.braredor.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braredor.common.view.UIndicator;
import com.braredor.reader.R;
import com.tmall.ultraviewpager.UltraViewPager;

public final class HomeHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UIndicator indicator;

  @NonNull
  public final TextView tvBookAll;

  @NonNull
  public final TextView tvBookBoy;

  @NonNull
  public final TextView tvBookGirl;

  @NonNull
  public final TextView tvBookSearch;

  @NonNull
  public final UltraViewPager ultraViewpager;

  /**
   * Receives views already checked by bind, so every public field is non-null for the binding's
   * lifetime.
   */
  private HomeHeaderBinding(@NonNull LinearLayout rootView, @NonNull UIndicator indicator,
      @NonNull TextView tvBookAll, @NonNull TextView tvBookBoy, @NonNull TextView tvBookGirl,
      @NonNull TextView tvBookSearch, @NonNull UltraViewPager ultraViewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tvBookAll = tvBookAll;
    this.tvBookBoy = tvBookBoy;
    this.tvBookGirl = tvBookGirl;
    this.tvBookSearch = tvBookSearch;
    this.ultraViewpager = ultraViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through, so the root comes back rather than parent; addView
    // then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is indicator, then the four text views, then ultra_viewpager; a break at any
    // step stops the rest, so only one missing id is reported even when several are absent.
    missingId: {
      id = R.id.indicator;
      UIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_book_all;
      TextView tvBookAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAll == null) {
        break missingId;
      }

      id = R.id.tv_book_boy;
      TextView tvBookBoy = ViewBindings.findChildViewById(rootView, id);
      if (tvBookBoy == null) {
        break missingId;
      }

      id = R.id.tv_book_girl;
      TextView tvBookGirl = ViewBindings.findChildViewById(rootView, id);
      if (tvBookGirl == null) {
        break missingId;
      }

      id = R.id.tv_book_search;
      TextView tvBookSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBookSearch == null) {
        break missingId;
      }

      id = R.id.ultra_viewpager;
      // The result is assigned as an UltraViewPager, so a view of another class under this id
      // fails the assignment with ClassCastException.
      UltraViewPager ultraViewpager = ViewBindings.findChildViewById(rootView, id);
      if (ultraViewpager == null) {
        break missingId;
      }

      return new HomeHeaderBinding((LinearLayout) rootView, indicator, tvBookAll, tvBookBoy,
          tvBookGirl, tvBookSearch, ultraViewpager);
    }
    // Reached only by a break; the id left in id belongs to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
