/*
 * Feeds a RecyclerView with image resource ids from a list, repeating the list endlessly by
 * reporting a near-unbounded item count and wrapping positions.
 */
package com.braredor.reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.braredor.reader.R;

import java.util.List;

public class VipAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context mContext;
    private final List<Integer> mData;

    public VipAdapter(Context context, List<Integer> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_vips_img, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = holder.getView(R.id.iv_img);
        // Wraps the adapter position into the list, so with 3 images position 7 shows index 1; the
        // list must hold at least one id, since position % 0 throws ArithmeticException.
        int index = position % mData.size();
        imageView.setImageResource(mData.get(index));
    }

    @Override
    public int getItemCount() {
        // Large enough that scrolling practically never reaches an end, while onBindViewHolder
        // cycles through mData.
        return Integer.MAX_VALUE;
    }
}
