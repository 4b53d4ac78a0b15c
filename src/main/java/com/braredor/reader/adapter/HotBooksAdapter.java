/*
 * Pages a list of books in a ViewPager, building one view per page from item_hot_books with the
 * cover, name and description. Tapping a page saves that book to the database through DataUtils
 * and opens NovelReadActivity with the saved model and the node string passed in at construction.
 */
package com.braredor.reader.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.braredor.common.db.model.BookModel;
import com.braredor.common.db.model.BookRepositoryImpl;
import com.braredor.common.http.bean.Book;
import com.braredor.common.view.RoundCornerImageView;
import com.braredor.reader.R;
import com.braredor.reader.activity.NovelReadActivity;
import com.braredor.reader.utils.DataUtils;

import java.util.List;

/**
 * <pre>
 *     desc   : 热门书籍适配器
 * </pre>
 */
public class HotBooksAdapter extends PagerAdapter {

    private List<Book> mData;
    private Context mContext;
    /**
     * Passed unchanged to NovelReadActivity.start on every tap.
     */
    private String fatherNode;

    public HotBooksAdapter(Context context, List<Book> data, String node) {
        this.mContext = context;
        this.mData = data;
        this.fatherNode = node;
    }

    @Override
    public int getCount() {
        // The list is read live and must not be null; its size is the page count.
        return mData.size();
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View view = View.inflate(mContext, R.layout.item_hot_books, null);
        RoundCornerImageView iv_img = view.findViewById(R.id.iv_img);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_tips = view.findViewById(R.id.tv_tips);
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(mContext).asDrawable().load(mData.get(position).getCover()).apply(options).error(com.braredor.common.R.mipmap.ic_img_empty).into(iv_img);
        tv_title.setText(mData.get(position).getName());
        // Strips every carriage return, newline and space, so "Good  book\nhere" shows as
        // "Goodbookhere"; the next lines then cap it at three lines ending in an ellipsis.
        tv_tips.setText(mData.get(position).getDescription().replace("\r", "").replace("\n", "").replace(" ", ""));
        tv_tips.setMaxLines(3);
        tv_tips.setEllipsize(TextUtils.TruncateAt.END);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured from this call, so the tap opens the book this page was
                // built for.
                BookModel bookModel = DataUtils.INSTANCE.saveBookInfoToDB(mData.get(position));
                // The cast requires the adapter's context to be an Activity, otherwise the tap
                // throws ClassCastException.
                NovelReadActivity.Companion.start((Activity) mContext, bookModel.convert2BookBean(), fatherNode, BookRepositoryImpl.Companion.getInstance());
            }
        });
        // The page must be added here; destroyItem removes the same view, and isViewFromObject
        // matches it because the view itself is the returned key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
