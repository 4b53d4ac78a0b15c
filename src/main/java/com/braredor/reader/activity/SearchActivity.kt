/*
 * Runs the book search screen: one list shows hot books and a second, paged list under a
 * pull-to-refresh layout shows results for the keyword in the search box. Typing, pull-down and
 * pull-up each read the trimmed box text and ask BooksListViewModel for a page. Its success and
 * error LiveData observers then fill searchAdapter and close the refresh or load-more spinner.
 * currentPage, lastPage and currentPageSize are the shared paging state: requests set or raise
 * currentPage, the success observer records lastPage, and the error observer lowers currentPage
 * again. initData and the listeners call the lateinit view models that initViewModelList assigns,
 * so that method must have run before them.
 */
package com.braredor.reader.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.braredor.common.base.BaseActivity
import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.util.NetWorkUtil
import com.braredor.common.util.ItemDecoration
import com.braredor.common.util.KeyboardUtils
import com.braredor.common.util.ToastUtil
import com.braredor.reader.adapter.BookTypeAdapter
import com.braredor.reader.databinding.ActivitySearchBinding
import com.braredor.reader.utils.StatisticsManager
import com.braredor.reader.viewmodel.BooksListViewModel
import com.braredor.reader.viewmodel.HotBooksViewModel
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class SearchActivity : BaseActivity<ActivitySearchBinding>(ActivitySearchBinding::inflate) {

    private lateinit var hotBooksViewModel: HotBooksViewModel
    private lateinit var adapter: BookTypeAdapter
    private lateinit var searchAdapter: BookTypeAdapter
    private lateinit var booksListViewModel: BooksListViewModel
    /**
     * Page number of the most recent request, starting at 1; it is reset to 1 for each new keyword
     * and for each refresh.
     */
    private var currentPage = 1
    /**
     * Stays 0 until the first non-empty response, so a load-more before that sends no request,
     * because 1 < 0 is false.
     */
    private var lastPage = 0
    private var currentPageSize = 10

    override fun initView() {
        // The statistics call gets the previous fatherNode before it is overwritten, so both
        // adapters below receive the search node.
        StatisticsManager.statistics(fatherNode, StatisticsManager.SEARCH_NODE)
        fatherNode = StatisticsManager.SEARCH_NODE

        adapter = BookTypeAdapter(lContext, ArrayList(), fatherNode)

        // This one decoration instance is added to both recycler views.
        val itemDecoration =
            ItemDecoration(this, RecyclerView.HORIZONTAL, 15f, 15f)
        itemDecoration.setDrawBorderLeftAndRight(true)
        itemDecoration.setDrawBorderTopAndBottom(true)

        binding.recommendRecycler.addItemDecoration(itemDecoration)
        binding.recommendRecycler.adapter = adapter


        searchAdapter = BookTypeAdapter(lContext, ArrayList(), fatherNode)

        binding.mRecyclerView.addItemDecoration(itemDecoration)
        binding.mRecyclerView.adapter = searchAdapter
    }

    override fun onResume() {
        super.onResume()
        val key =
            binding.etSearch.text.toString()
        // With an empty box, pull-down and pull-up are switched off; the text watcher switches
        // them back on once a keyword is typed.
        if (TextUtils.isEmpty(key.trim())){
            binding.smartRefreshLayout.setEnableRefresh(false)
            binding.smartRefreshLayout.setEnableLoadMore(false)
        }
        binding.etSearch.isFocusable = true
        binding.etSearch.isFocusableInTouchMode = true
        KeyboardUtils.showSoftInput(this@SearchActivity, binding.etSearch)
    }

    override fun initData() {
        hotBooksViewModel.getHotBooksHttp(lContext)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the box itself instead of using s, trimmed, so text made only of spaces
                // counts as empty.
                val keyword = binding.etSearch.text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    // Clearing the box empties the results without sending a request.
                    searchAdapter.setNewData(ArrayList())
                } else {
                    // Every edit starts over at page 1, so a search is sent on each keystroke that
                    // leaves non-blank text.
                    currentPage = 1
                    binding.smartRefreshLayout.setEnableRefresh(true).setEnableLoadMore(true)
                    booksListViewModel.getBooksListHttp(lContext, "", keyword, currentPage, currentPageSize)
                }
            }

        })

        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setEnableLoadMore(true)

        binding.smartRefreshLayout.setRefreshFooter(
            BallPulseFooter(this).setSpinnerStyle(
                SpinnerStyle.Scale
            )
        )
        binding.smartRefreshLayout.setFooterHeight(40f)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                val keyword = binding.etSearch.text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    binding.smartRefreshLayout.finishRefresh()
                } else {
                    // When there is no network, the spinner is closed and a toast is shown, and
                    // currentPage stays unchanged.
                    if (!NetWorkUtil.isNetAvailable(lContext)) {
                        binding.smartRefreshLayout.finishRefresh()
                        ToastUtil.toast(lContext, "网络异常")
                        return
                    }
                    currentPage = 1
                    booksListViewModel.getBooksListHttp(
                        lContext,
                        "",
                        keyword,
                        currentPage,
                        currentPageSize
                    )
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val keyword = binding.etSearch.text.toString().trim()
                if (TextUtils.isEmpty(keyword)) {
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    if (!NetWorkUtil.isNetAvailable(lContext)) {
                        binding.smartRefreshLayout.finishLoadMore()
                        ToastUtil.toast(lContext, "网络异常")
                        return
                    }
                    // Load more only requests while currentPage < lastPage. For example, at page 3
                    // with last_page 3, no request is made and the footer is closed.
                    if (currentPage < lastPage) {
                        // currentPage is raised before the request is sent; if the request fails,
                        // the error observer lowers it again.
                        currentPage += 1
                        booksListViewModel.getBooksListHttp(
                            lContext,
                            "",
                            keyword,
                            currentPage,
                            currentPageSize
                        )
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                }

            }

        })
    }

    override fun initViewModelList(): MutableList<BaseViewModel>? {
        hotBooksViewModel = getViewModel(HotBooksViewModel::class.java)
        booksListViewModel = getViewModel(BooksListViewModel::class.java)

        hotBooksViewModel.successLiveData.observe(this, Observer {
            // Only the top list of the hot books response is shown.
            adapter.setNewData(it.top)
        })
        hotBooksViewModel.errorLiveData.observe(this, Observer {
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.toast(lContext, it)
            }
        })

        booksListViewModel.successLiveData.observe(this, Observer {
            val data = it.data
            // A null or empty page shows the empty state and closes both spinners, and lastPage
            // keeps its previous value.
            if (data.isNullOrEmpty()) {
                binding.sclAllDocument.showEmpty()
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.sclAllDocument.showContent()
                // lastPage is refreshed from every non-empty response, so the load-more bound
                // follows the latest result count.
                lastPage = it.last_page
                // A first-load page replaces the list. Any other page is appended only when
                // isHasMore is set; otherwise the footer switches to its no-more-data state.
                if (it.isFirstLoad) {
                    searchAdapter.setNewData(it.data)
                    binding.smartRefreshLayout.finishRefresh()
                } else {
                    if (it.isHasMore) {
                        searchAdapter.addData(it.data)
                        binding.smartRefreshLayout.finishLoadMore()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        })
        // For example, a failed load-more for page 3 brings currentPage back to 2, so the next
        // pull-up asks for page 3 again; the lower bound keeps a failed refresh at page 1.
        booksListViewModel.errorLiveData.observe(this, Observer {
            // The failed page is asked for again by the next load-more.
            if (currentPage > 1) currentPage--
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
            if (!TextUtils.isEmpty(it)) {
                ToastUtil.toast(lContext, it)
            }
        })

        return mutableListOf(hotBooksViewModel, booksListViewModel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the keyboard being shown in onResume.
        KeyboardUtils.hideSoftInput(this@SearchActivity, binding.etSearch)
    }

}
