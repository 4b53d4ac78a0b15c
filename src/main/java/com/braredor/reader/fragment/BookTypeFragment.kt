/*
 * Shows one category of books as a paged list, with pull-to-refresh and load-more. The category
 * string comes from the "book_type" argument, and initData asks the view model for page 1. The
 * view model's success LiveData then decides whether to replace the list, append to it, or close
 * the footer. Its error LiveData rolls back the page counter. currentPage and lastPage are shared
 * between the listeners and the observers, and initViewModel must run before initData, because
 * initData uses the view model that initViewModel assigns.
 */
package com.braredor.reader.fragment

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView

import com.braredor.common.base.BaseFragment
import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.util.NetWorkUtil
import com.braredor.common.util.ItemDecoration
import com.braredor.common.util.ToastUtil
import com.braredor.reader.adapter.BookTypeAdapter
import com.braredor.reader.databinding.FragmentBookTypeBinding
import com.braredor.reader.utils.StatisticsManager
import com.braredor.reader.viewmodel.BooksListViewModel
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class BookTypeFragment :
    BaseFragment<FragmentBookTypeBinding>(FragmentBookTypeBinding::inflate) {
    lateinit var adapter: BookTypeAdapter
    /**
     * Holds the category string from the "book_type" argument. It is sent as the second argument
     * of every page request.
     */
    private lateinit var gender:String
    private lateinit var booksListViewModel: BooksListViewModel
    /**
     * Pages are counted from 1, and a refresh always returns the counter to 1.
     */
    private var currentPage = 1
    private var currentPageSize = 10
    /**
     * lastPage stays 0 until the first success arrives, so a load-more before then compares 1 < 0,
     * requests nothing and just closes the footer.
     */
    private var lastPage = 0

    override fun initView() {
        // requireArguments throws if the fragment was created without a bundle, so create it
        // through newInstance.
        gender = requireArguments().getString("book_type").toString()
        adapter = BookTypeAdapter(lContext, mutableListOf(), StatisticsManager.BOOK_TYPE)
        val itemDecoration = ItemDecoration(mActivity, RecyclerView.HORIZONTAL, 15f, 15f)
        itemDecoration.setDrawBorderLeftAndRight(true)
        itemDecoration.setDrawBorderTopAndBottom(true)
        binding.mRecyclerView.addItemDecoration(itemDecoration)
        binding.mRecyclerView.adapter = adapter
    }

    override fun initData() {
        booksListViewModel.getBooksListHttp(lContext, gender, "", currentPage, currentPageSize)
    }

    override fun initViewModel(): BaseViewModel {
        booksListViewModel = getViewModel(BooksListViewModel::class.java)
        // The observers are bound to this fragment's lifecycle, so no updates arrive after it is
        // destroyed.
        booksListViewModel.successLiveData.observe(this){
            // lastPage is taken from every response, so the load-more bound follows the server's
            // latest page count.
            lastPage = it.last_page
            // The first-load check comes before the has-more check, so a first-load response
            // replaces the list rather than being appended.
            when{
                it.isFirstLoad() -> {
                    adapter.setNewData(it.data)
                    binding.smartRefreshLayout.finishRefresh()
                }
                it.isHasMore() -> {
                    adapter.addData(it.data)
                    binding.smartRefreshLayout.finishLoadMore()
                }
                else -> {
                    binding.smartRefreshLayout.finishLoadMore()
                    // With no further data, the footer is closed and marked as exhausted.
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()//没有数据
                }
            }
        }
        booksListViewModel.errorLiveData.observe(this){
            // The failed page is asked for again by the next load-more.
            if (currentPage > 1) currentPage--
            binding.smartRefreshLayout.finishRefresh()
            if (it.isNotEmpty()){
                binding.smartRefreshLayout.finishLoadMore()
                ToastUtil.toast(lContext,it)
            }
        }
        return booksListViewModel
    }

    override fun initListener() {
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setRefreshFooter(
            BallPulseFooter(
                mActivity
            ).setSpinnerStyle(SpinnerStyle.Scale)
        )
        // The load-more footer is a scaling ball-pulse animation 40 units high.
        binding.smartRefreshLayout.setFooterHeight(40f)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {//加载更多
                // When offline, the footer is closed without a request and currentPage is left
                // unchanged.
                if (!NetWorkUtil.isNetAvailable(lContext)) {
                    binding.smartRefreshLayout.finishLoadMore()
                    ToastUtil.toast(lContext,"网络异常")
                    return
                }
                // Pages advance only while below lastPage. For example, with lastPage 3 the pages
                // requested are 2 and then 3, and after that none: the footer is closed.
                if (currentPage< lastPage){
                    currentPage++
                    booksListViewModel.getBooksListHttp(lContext, gender, "", currentPage, currentPageSize)
                } else {
                    // At or past the last page, the footer is only closed and no request is made.
                    binding.smartRefreshLayout.finishLoadMore()
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {//刷新
                if (!NetWorkUtil.isNetAvailable(lContext)) {
                    binding.smartRefreshLayout.finishRefresh()
                    ToastUtil.toast(lContext,"网络异常")
                    return
                }
                // The page counter returns to 1 so that later load-mores count up from the start
                // again.
                currentPage=1
                booksListViewModel.getBooksListHttp(lContext, gender, "", currentPage, currentPageSize)
            }
        })
    }

    /**
     * This is an instance method, so it is called on an existing fragment. It returns a new
     * fragment whose bundle carries bookType under the key that initView reads.
     */
    fun newInstance(bookType:String):BookTypeFragment{
        val bundle= Bundle()
        val fragment= BookTypeFragment()
        bundle.putString("book_type",bookType)
        fragment.arguments = bundle
        return fragment
    }
}
