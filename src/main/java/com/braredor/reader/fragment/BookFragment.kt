/*
 * Shows the user's bookshelf, meaning the favorite books kept in the local database, as a grid of
 * cards with a search button in the corner. initView builds an adapter with an empty list, and
 * each onResume fills it. onResume reads the database on the IO dispatcher and then switches to
 * the main thread to show either the list or an empty-state tip. The adapter is lateinit, so
 * initView must have run before onResume touches it.
 */
package com.braredor.reader.fragment

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.braredor.common.appDB
import com.braredor.common.base.BaseFragment
import com.braredor.common.db.model.BookModel
import com.braredor.common.util.ItemDecoration
import com.braredor.common.util.StartActivityUtil
import com.braredor.reader.R
import com.braredor.reader.activity.SearchActivity
import com.braredor.reader.adapter.BookShelfAdapter
import com.braredor.reader.databinding.FragmentBookBinding
import com.braredor.reader.utils.StatisticsManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BookFragment :
    BaseFragment<FragmentBookBinding>(FragmentBookBinding::inflate) {
    lateinit var adapter: BookShelfAdapter
    /**
     * Coroutines launched here start on the main thread, and each body chooses its own dispatcher.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)
    private val mBookShelfList: MutableList<BookModel> = mutableListOf()
    override fun initView() {
        // Records a statistics visit from the application node to the book node.
        StatisticsManager.statistics(StatisticsManager.APPLICATION_NODE, StatisticsManager.BOOK_NODE)
        // fatherNode is set here, before the adapter and the search click read it, so both carry
        // the book node.
        fatherNode = StatisticsManager.BOOK_NODE
        // The adapter starts with an empty list and receives rows only from onResume.
        adapter = BookShelfAdapter(lContext, mutableListOf(), fatherNode)
        val itemDecoration = ItemDecoration(mActivity, RecyclerView.HORIZONTAL, 15f, 15f)
        itemDecoration.setDrawBorderLeftAndRight(true)
        itemDecoration.setDrawBorderTopAndBottom(true)
        binding.mRecyclerView.addItemDecoration(itemDecoration)
        binding.mRecyclerView.adapter = adapter
    }

    override fun initData() {

    }

    override fun initListener() {

        binding.ivSearch.setOnClickListener {
            StartActivityUtil.startActivity(
                lContext, SearchActivity::class.java,
                fatherNode
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The favorites query runs on IO so the database read stays off the main thread.
        uiScope.launch(Dispatchers.IO) {
            val bookShelfList = appDB.bookDao().getAllFavorite()
            // 更新 UI
            launch(Dispatchers.Main) {
                // A null or empty result takes the empty branch, so an empty bookshelf shows the
                // tip instead of a blank grid.
                if (bookShelfList != null && !bookShelfList.isEmpty()) {
                    binding.sclAllDocument.showContent()
                    // The whole list is replaced on every resume, so changes made on other screens
                    // appear when the user returns.
                    adapter.setNewData(bookShelfList)
                } else {
                    binding.sclAllDocument.showEmpty()
                    // tv_tips is looked up inside the empty-state layout that showEmpty has just
                    // made visible.
                    binding.sclAllDocument.findViewById<TextView>(R.id.tv_tips).text = "赶快去添加小说吧"
                }
            }
        }
    }
}
