/*
 * Hosts a two-page pager of book-type lists, male first and female second, with a tab button for
 * each. The start page comes from the launching bundle. Tab taps only move the pager, and all tab
 * styling is done by selectTab, which is called from the page callback.
 */
package com.braredor.reader.activity

import android.graphics.Typeface
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.braredor.common.Constant
import com.braredor.common.base.BaseActivity
import com.braredor.common.util.StartActivityUtil
import com.braredor.reader.adapter.ViewPageAdapter
import com.braredor.reader.databinding.ActivityBookTypeBinding
import com.braredor.reader.fragment.BookTypeFragment
import com.braredor.reader.utils.StatisticsManager

class BookTypeActivity : BaseActivity<ActivityBookTypeBinding>(ActivityBookTypeBinding::inflate) {

    override fun initView() {
        binding.mViewPager.adapter = ViewPageAdapter(
            supportFragmentManager, lifecycle,
            mutableListOf(BookTypeFragment().newInstance("male"), BookTypeFragment().newInstance("female"))
        )
        // Page 0 is male, page 1 female; HomeFragment asks for one through "book_type".
        val page = if (intent.getBundleExtra(Constant.BUNDLE)?.getString("book_type") == "female") 1 else 0
        // Passing false jumps straight to the page. selectTab is also called directly, so the tabs
        // are styled without waiting for the page callback.
        binding.mViewPager.setCurrentItem(page, false)
        selectTab(page)
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivSearch.setOnClickListener {
            // Search is opened with BOOK_TYPE as its statistics node.
            StartActivityUtil.startActivity(this, SearchActivity::class.java, StatisticsManager.BOOK_TYPE)
        }
        binding.flBoyLayout.setOnClickListener { binding.mViewPager.currentItem = 0 }
        binding.flGirlLayout.setOnClickListener { binding.mViewPager.currentItem = 1 }
        // Tab taps and swipes both end here, so the tabs follow the page.
        binding.mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })
    }

    /**
     * The selected tab shows its art and a bold title.
     */
    private fun selectTab(page: Int) {
        // The art uses INVISIBLE rather than GONE, so the hidden tab keeps its space and the
        // layout does not shift when the page changes.
        binding.ivBoy.visibility = if (page == 0) View.VISIBLE else View.INVISIBLE
        binding.ivGirl.visibility = if (page == 1) View.VISIBLE else View.INVISIBLE
        binding.tvBoy.typeface = if (page == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.tvGirl.typeface = if (page == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
