/*
 * Shows a bottom-anchored dialog that lists a book's chapters or its saved bookmarks, under a
 * header with the cover, the name and a chapter count. The constructor sizes the window and views,
 * fills the header, then opens the chapter tab. The two tab labels restyle themselves and call
 * setSelectView. That method either builds a chapter adapter from the list held in memory or goes
 * through updateMark, which fetches bookmarks from NovelReadActivity.bookRepository. A tap on
 * either list is forwarded to the OnClickListener given through setOnItemClickListener and then
 * dismisses the dialog, so that listener must be set before any item can be tapped.
 */
package com.braredor.reader.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.braredor.reader.activity.NovelReadActivity
import com.lihang.ShadowLayout
import com.torteto.readlib.R
import com.torteto.readlib.adapter.BookChapterAdapter
import com.torteto.readlib.adapter.BookMarkAdapter
import com.torteto.readlib.interfaces.OnBookSignsListener
import com.torteto.readlib.model.BookSignTable
import com.torteto.readlib.model.ChapterBean
import com.torteto.readlib.utlis.DisplayUtil
import com.torteto.readlib.view.SwitchContentLayout

class BookChapterDialog : Dialog {

    /**
     * Chapters passed to the constructor; nothing in this class reassigns them afterwards, so
     * every rebuild of the chapter tab shows the same list.
     */
    private var mChapterList: List<ChapterBean> = mutableListOf()
    /**
     * Holds the bookmarks from the latest fetch and is handed to BookMarkAdapter directly, so it
     * is refilled in place rather than replaced.
     */
    private var mMarkList: MutableList<BookSignTable> = mutableListOf()
    private lateinit var mContext: Context
    /**
     * Passed to each new BookChapterAdapter, so a change to it is only seen the next time the
     * chapter tab is rebuilt.
     */
    var chapterIndex: Int = 0
    var bookUrl: String = ""
    var isFinish: String = ""
    private var isSelect: Boolean = true
    private lateinit var sclAllDocument: SwitchContentLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mOnItemClickListener: OnClickListener

    constructor(context: Context) : super(context)
    constructor(
        mContext: Context,
        bookCover: String,
        bookName: String,
        isFinish: String,
        mChapterIndex: Int,
        chaptersList: List<ChapterBean>,
        bookUrl: String,
        themeResId: Int
    ) : super(mContext, themeResId) {
        setContentView(R.layout.dialog_chapter_list)
        window!!.setGravity(Gravity.BOTTOM)
        // The dialog takes the screen height divided by 1.3, truncated; for example, a 2600 px
        // screen gives a 2000 px dialog.
        val dialogHeight = (DisplayUtil.getScreenHeight(mContext) / 1.3).toInt()
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
        this.mContext = mContext
        this.mChapterList = chaptersList
        this.chapterIndex = mChapterIndex
        this.bookUrl = bookUrl
        this.isFinish = isFinish
        val rootLayout: ShadowLayout = findViewById(R.id.rootView)
        val ivImg: ImageView = findViewById(com.braredor.reader.R.id.iv_img)
        val ivClose: ImageView = findViewById(R.id.iv_close)
        val tvTitle: TextView = findViewById(com.braredor.reader.R.id.tv_title)
        val tvTips: TextView = findViewById(com.braredor.reader.R.id.tv_tips)
        val tvChapter: TextView = findViewById(R.id.tv_chapter)
        val tvMark: TextView = findViewById(R.id.tv_mark)
        sclAllDocument = findViewById(com.braredor.reader.R.id.scl_all_document)
        val llTopLayout: View = findViewById(R.id.ll_top_layout)
        mRecyclerView = findViewById(com.braredor.reader.R.id.mRecyclerView)

        val layoutParams: ViewGroup.LayoutParams? = rootLayout.layoutParams
        // The root ShadowLayout gets the same fixed height as the window, so the content fills the
        // dialog. The !! throws if the view has no layout params yet.
        layoutParams!!.height = dialogHeight
        rootLayout.layoutParams = layoutParams

        // The content area takes the dialog height left below the top bar
        sclAllDocument.post {
            // The top bar's height is only known after layout, which is why this runs in a posted
            // block. For example, a 300 px bar in a 2000 px dialog leaves 1700 px for the list.
            val height = llTopLayout.height
            val layoutParams: ViewGroup.LayoutParams? = sclAllDocument.layoutParams
            layoutParams!!.height = dialogHeight - height
            sclAllDocument.layoutParams = layoutParams
        }

        Glide.with(context).load(bookCover).error(com.braredor.common.R.mipmap.ic_img_empty).into(ivImg)
        tvTitle.text = bookName
        // Only the exact value "1" picks the first label; any other value picks the second. Both
        // formats get the chapter count.
        tvTips.text = if (isFinish == "1") {
            String.format(
                mContext.getString(R.string.str_chapter_count),
                "总共",
                chaptersList.size
            )
        } else {
            String.format(
                mContext.getString(R.string.str_chapter_count),
                "连载",
                chaptersList.size
            )
        }
        // The chapter tab is shown first; the tab labels keep their layout styling until one of
        // them is clicked.
        setSelectView(true)
        ivClose.setOnClickListener {
            dismiss()
        }

        tvChapter.setOnClickListener {
            tvChapter.setBackgroundResource(com.braredor.common.R.drawable.drawable_dialog_text_bg)
            tvChapter.setTextColor(mContext.resources.getColor(R.color.color_themes_bg))
            tvMark.setBackgroundResource(R.color.transparent)
            tvMark.setTextColor(mContext.resources.getColor(com.braredor.common.R.color.color_book_tips))
            setSelectView(true)
        }

        tvMark.setOnClickListener {
            tvMark.setBackgroundResource(com.braredor.common.R.drawable.drawable_dialog_text_bg)
            tvMark.setTextColor(mContext.resources.getColor(R.color.color_themes_bg))
            tvChapter.setBackgroundResource(R.color.transparent)
            tvChapter.setTextColor(mContext.resources.getColor(com.braredor.common.R.color.color_book_tips))
            setSelectView(false)
        }
    }

    private fun setSelectView(isSelect: Boolean) {
        if (isSelect) {
            if (mChapterList.isNotEmpty()) {
                sclAllDocument.showContent()
                // A new adapter is built on every tap of the chapter tab, and it gets a mutable
                // copy of the chapter list.
                val chapterAdapter = BookChapterAdapter(mContext, mChapterList.toMutableList(), chapterIndex)
                chapterAdapter.setOnItemClickListener(object : BookChapterAdapter.OnItemClickListener {
                    override fun itemClickListener(position: Int) {
                        // The position reported by the adapter is forwarded unchanged to the
                        // listener, then the dialog closes.
                        mOnItemClickListener.setReaderChapterIdListener(position)
                        dismiss()
                    }
                })
                mRecyclerView.adapter = chapterAdapter
            } else {
                sclAllDocument.showEmpty()
            }
        } else {
            updateMark()
        }
    }

    private fun updateMark() {
        // The fetch reports back through the callback. The !! throws a NullPointerException if the
        // repository has not been set.
        NovelReadActivity.bookRepository!!.getSigns(bookUrl, object : OnBookSignsListener {
            override fun onStart() {
            }

            override fun onSuccess(chapterBeans: List<BookSignTable>?) {
                // Clearing first stops repeated taps on the bookmark tab from stacking duplicates;
                // a null result counts as empty.
                mMarkList.clear()
                mMarkList.addAll(chapterBeans.orEmpty())
                if (mMarkList.isNotEmpty()) {
                    sclAllDocument.showContent()
                    val markAdapter = BookMarkAdapter(mContext, mMarkList)
                    markAdapter.setOnItemClickListener(object : BookMarkAdapter.OnItemClickListener {
                        override fun itemClickListener(position: Int, item: BookSignTable) {
                            mOnItemClickListener.onClickPageLabelListener(position, item)
                            dismiss()
                        }
                    })
                    mRecyclerView.adapter = markAdapter
                } else {
                    sclAllDocument.showEmpty()
                    // The lookup runs inside sclAllDocument, so only a tv_tips view in that
                    // layout's subtree gets the no-bookmarks message.
                    sclAllDocument.findViewById<TextView>(com.braredor.reader.R.id.tv_tips).text = "目前还没有书签哦"
                }
            }

            override fun onError(errorMsg: String) {
                // On error the empty view is shown but its tip text is left unchanged.
                sclAllDocument.showEmpty()
            }
        })
    }

    fun setOnItemClickListener(listener: OnClickListener) {
        mOnItemClickListener = listener
    }

    /**
     * Callbacks for the two lists: a bookmark tap passes its position and row, and a chapter tap
     * passes only its position.
     */
    interface OnClickListener {
        fun onClickPageLabelListener(position: Int, item: BookSignTable)
        fun setReaderChapterIdListener(position: Int)
    }
}
