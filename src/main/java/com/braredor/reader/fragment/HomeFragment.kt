/*
 * Builds the home screen: a two-column staggered book list whose header holds a looping hot-books
 * banner and entries to the whole catalogue, the male and female categories and search.
 * initViewModelList creates both view models and their observers, and it must run before initData,
 * which calls them. initView must run before initListener and before any observer fires, because
 * both read header views and the adapter that initView sets. Responses come back through LiveData,
 * where the observers fill the banner or the list and close the refresh footer. currentPage and
 * lastPage are shared between the load-more listener and these observers.
 */
package com.braredor.reader.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.braredor.common.base.BaseFragment
import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.bean.Book
import com.braredor.common.http.bean.HotBooks
import com.braredor.common.http.util.NetWorkUtil
import com.braredor.common.util.StartActivityUtil
import com.braredor.common.util.ToastUtil
import com.braredor.common.view.SpaceItemDecoration
import com.braredor.common.view.UIndicator
import com.braredor.reader.R
import com.braredor.reader.activity.BookTypeActivity
import com.braredor.reader.activity.MainActivity
import com.braredor.reader.activity.SearchActivity
import com.braredor.reader.adapter.BookListAdapter
import com.braredor.reader.adapter.HotBooksAdapter
import com.braredor.reader.databinding.FragmentHomeBinding
import com.braredor.reader.utils.RequestHttpUtil
import com.braredor.reader.utils.StatisticsManager
import com.braredor.reader.viewmodel.BooksListViewModel
import com.braredor.reader.viewmodel.HotBooksViewModel
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.tmall.ultraviewpager.UltraViewPager

class HomeFragment : BaseFragment<FragmentHomeBinding>(FragmentHomeBinding::inflate) {

    private lateinit var hotBooksViewModel: HotBooksViewModel
    private lateinit var booksListViewModel: BooksListViewModel


    private lateinit var tvBookAll: TextView
    private lateinit var tvBookBoy: TextView
    private lateinit var tvBookGirl: TextView
    private lateinit var tvBookSearch: TextView

    private lateinit var ultraViewpager: UltraViewPager
    private lateinit var indicator: UIndicator

    private lateinit var hotBookList: List<Book>

    private lateinit var adapter: BookListAdapter
    /**
     * The page last requested. It starts at 1 to match the first request in initData, goes up on
     * load-more, is reset to 1 on refresh and goes back down when a request fails.
     */
    private var currentPage = 1
    /**
     * Stays 0 until a response or the list from RequestHttpUtil sets it. While it is 0,
     * currentPage < lastPage is false, so load-more sends nothing.
     */
    private var lastPage = 0
    /**
     * Sent as the page size with every list request.
     */
    private var currentPageSize = 10


    override fun initView() {
        //统计
        StatisticsManager.statistics(StatisticsManager.APPLICATION_NODE, StatisticsManager.MAIN_NODE)
        setFatherNode(StatisticsManager.MAIN_NODE)

        val mLayoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.mRecyclerView.layoutManager = mLayoutManager
        // With no item animator, RecyclerView plays no animation when the list is replaced or
        // appended.
        binding.mRecyclerView.itemAnimator = null
        binding.mRecyclerView.addItemDecoration(SpaceItemDecoration(mActivity, 15))

        // Starts empty and is filled either by the list from RequestHttpUtil in initData or by the
        // success observer.
        adapter = BookListAdapter(lContext, arrayListOf(), fatherNode)

        // The header is inflated without a parent and its views are looked up here, because they
        // are not part of the fragment binding. Added as an adapter header, it scrolls with the
        // list.
        val header: View = layoutInflater.inflate(R.layout.home_header, null)

        ultraViewpager = header.findViewById(R.id.ultra_viewpager)
        indicator = header.findViewById(R.id.indicator)

        tvBookAll = header.findViewById(R.id.tv_book_all)
        tvBookBoy = header.findViewById(R.id.tv_book_boy)
        tvBookGirl = header.findViewById(R.id.tv_book_girl)
        tvBookSearch = header.findViewById(R.id.tv_book_search)

        adapter.addHeaderView(header)

        binding.mRecyclerView.adapter = adapter

        // Only the scroll direction and endless looping are set here; the adapter and auto-scroll
        // are attached once hot books arrive.
        setTopBannerView()
    }

    private fun setTopBannerView() {
        ultraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
        ultraViewpager.setInfiniteLoop(true)
    }


    override fun initData() {
        // The banner data is requested each time, whether or not a list from RequestHttpUtil
        // already exists.
        hotBooksViewModel.getHotBooksHttp(lContext)

        // A list already fetched by RequestHttpUtil is shown directly; page 1 is requested only
        // when it is empty or has not arrived yet.
        if (RequestHttpUtil.getInstance().bookList?.data?.isNotEmpty() == true) {
            adapter.setNewData(RequestHttpUtil.getInstance().bookList.data)
            lastPage = RequestHttpUtil.getInstance().bookList.last_page
        } else {
            // Asks for the first page (currentPage 1, size 10) with empty strings for both filter
            // arguments.
            booksListViewModel.getBooksListHttp(lContext, "", "", currentPage, currentPageSize)
        }
    }

    override fun initListener() {

        // The host activity is cast to MainActivity, so this fragment must be hosted by one.
        tvBookAll.setOnClickListener { (activity as MainActivity).showBookView() }
        tvBookBoy.setOnClickListener { setBookType("male") }
        tvBookGirl.setOnClickListener { setBookType("female") }
        tvBookSearch.setOnClickListener {
            StartActivityUtil.startActivity(
                mActivity,
                SearchActivity::class.java,
                fatherNode
            )
        }

        // Pull-to-refresh is switched off, so only the load-more gesture reaches this listener;
        // onRefresh stays wired for a refresh that is triggered another way.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setEnableLoadMore(true)
        binding.smartRefreshLayout.setRefreshFooter(
            BallPulseFooter(mActivity).setSpinnerStyle(
                SpinnerStyle.Scale
            )
        )
        binding.smartRefreshLayout.setFooterHeight(30F)
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (NetWorkUtil.isNetAvailable(lContext)) {
                    // Only asks for the next page while one remains: with lastPage 3, pages 2 and
                    // 3 are fetched, then further swipes send no request and close the footer.
                    if (currentPage < lastPage) {
                        currentPage++
                        booksListViewModel.getBooksListHttp(
                            lContext, "", "", currentPage, currentPageSize
                        )
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                    ToastUtil.toast(lContext, "网络异常")
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (NetWorkUtil.isNetAvailable(lContext)) {
                    // Going back to page 1 makes the response a first load, which replaces the
                    // list instead of appending.
                    currentPage = 1

                    booksListViewModel.getBooksListHttp(
                        lContext, "", "", currentPage, currentPageSize
                    )
                } else {
                    binding.smartRefreshLayout.finishRefresh()
                    ToastUtil.toast(lContext, "网络异常")
                }
            }
        })
    }


    /**
     * Opens BookTypeActivity with the "book_type" extra set to "male" or "female".
     */
    private fun setBookType(type: String) {
        val bundle = Bundle()
        bundle.putString("book_type", type)
        StartActivityUtil.startActivity(context, BookTypeActivity::class.java, bundle, fatherNode)
    }

    override fun initViewModelList(): MutableList<BaseViewModel?> {
        hotBooksViewModel = getViewModel(HotBooksViewModel::class.java)
        booksListViewModel = getViewModel(BooksListViewModel::class.java)

        // Observers are bound to this fragment's lifecycle, so results that arrive after it is
        // destroyed are dropped.
        hotBooksViewModel.successLiveData.observe(this, Observer { hotBooks: HotBooks ->
            //成功回调

            hotBookList = hotBooks.top
            // An empty top list leaves the banner with no adapter and no auto-scroll. Otherwise
            // the banner turns every 2000 ms and the indicator follows its inner ViewPager.
            if (hotBookList.isNotEmpty()) {

                val hotBooksAdapter = HotBooksAdapter(lContext, hotBookList, fatherNode)
                ultraViewpager.adapter = hotBooksAdapter
                ultraViewpager.setAutoScroll(2000)
                indicator.attachToViewPager(ultraViewpager.viewPager)
            }

        })

        hotBooksViewModel.errorLiveData.observe(this, Observer { s: String ->
            if (s.isNotEmpty()) {
                ToastUtil.toast(lContext, s)
            }
        })

        booksListViewModel.successLiveData.observe(this, Observer {
            // lastPage is taken from every response, so the load-more limit follows what the
            // server reports.
            lastPage = it.last_page
            if (it.isFirstLoad) {
                adapter.setNewData(it.data)
                binding.smartRefreshLayout.finishRefresh()
            } else {
                // An appended page with no more data leaves the list unchanged. The footer is
                // switched to its no-more-data state, which stops further load-more gestures.
                if (it.isHasMore) {
                    adapter.addData(it.data)
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    binding.smartRefreshLayout.finishLoadMore()
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        })

        booksListViewModel.errorLiveData.observe(this, Observer {
            // The failed page is asked for again by the next load-more.
            if (currentPage > 1) currentPage--
            binding.smartRefreshLayout.finishLoadMore()
            if (it.isNotEmpty()) {
                ToastUtil.toast(lContext, it)
            }
        })

        // Both view models are returned to the base fragment.
        return mutableListOf(hotBooksViewModel, booksListViewModel)
    }
}
