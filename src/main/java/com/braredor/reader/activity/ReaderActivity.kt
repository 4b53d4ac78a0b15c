package com.braredor.reader.activity

import android.database.ContentObserver
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar

import androidx.lifecycle.Observer

import com.braredor.common.Constant
import com.braredor.common.R
import com.braredor.common.base.BaseActivity
import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.bean.Chapters
import com.braredor.common.util.LoadingDialogUtil
import com.braredor.common.util.ScreenUtil
import com.braredor.common.util.SpUtil
import com.braredor.common.util.ToastUtil
import com.braredor.common.view.PageView
import com.braredor.reader.databinding.ActivityReaderBinding
import com.braredor.reader.viewmodel.BooksChaptersViewModel
import com.braredor.reader.viewmodel.ChaptersContentViewModel

class ReaderActivity : BaseActivity<ActivityReaderBinding>(ActivityReaderBinding::inflate) {

    private lateinit var bookChaptersContentViewModel: BooksChaptersViewModel

    private lateinit var chaptersContentViewModel: ChaptersContentViewModel

    private val tag = "BOOK"

    private var bookId: Int = 0
    private var bookCover: String = ""
    private var bookName: String = ""
    private var pageSize: Int = 100
    private var page: Int = 1

    private var mIsShowingOrHidingBar = false
    private var mChapterUrlList: List<Chapters> = arrayListOf()
    private var mIsUpdateChapter = false
    private var mChapterIndex = 0
    private var currentPosition: Int = 0 // 当前阅读进度
    private var currentChapterPosition: Int = 0 // 当前阅读章节ID
    private var currentChapterPageIndex: Int = 0 // 当前章节页数下标

    private var isNightMode = false

    private var mIsLoadingChapter = false

    private var mIsSystemBrightness = false //是否亮度跟随系统
    private var mBrightness: Float = 0f
    private var mBrightnessValue: Float = 0f //临时value

    override fun initView() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // Without the bundle, setup stops here. bookId stays 0 and no brightness observer is
        // registered.
        val bundle = intent.getBundleExtra(Constant.BUNDLE)
        if (bundle != null) {
            bookId = bundle.getInt("book_id")
            bookCover = bundle.getString("book_cover").toString()
            bookName = bundle.getString("book_name").toString()
            mChapterIndex = SpUtil.getInt(this, "current_chapter_index", 0)
            isNightMode = SpUtil.getBoolean(this, "is_night_mode")
            if (isNightMode) {
                nightMode()
            } else {
                dayMode()
            }
        } else
            return

        // Watches the system brightness setting. It is unregistered in onDestroy.
        contentResolver.registerContentObserver(
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
            true,
            mBrightnessObserver
        )
    }

    private fun nightMode() {
        binding.tvReaderMode.text = "白天"
        binding.tvChapterName.setTextColor(resources.getColor(R.color.read_night_mode_text))
        binding.realPageView.setBgColor(resources.getColor(R.color.read_night_mode_bg))
        binding.realPageView.setTextColor(resources.getColor(R.color.read_night_mode_text))
        binding.realPageView.setBackBgColor(resources.getColor(R.color.read_night_mode_back_bg))
        binding.realPageView.setBackTextColor(resources.getColor(R.color.read_night_mode_back_text))
        // Queued on the view, so the bitmap is redrawn after all colour setters have run and once
        // the view is attached.
        binding.realPageView.post {
            binding.realPageView.updateBitmap()
        }
    }

    private fun dayMode() {
        binding.tvReaderMode.text = "夜间"
        binding.tvChapterName.setTextColor(resources.getColor(R.color.color_theme_one_text))
        binding.realPageView.setBgColor(resources.getColor(R.color.color_theme_bg_one))
        binding.realPageView.setTextColor(resources.getColor(R.color.color_theme_one_text))
        binding.realPageView.setBackBgColor(resources.getColor(R.color.color_theme_bg_one))
        binding.realPageView.setBackTextColor(resources.getColor(R.color.gray_999))
        binding.realPageView.post {
            binding.realPageView.updateBitmap()
        }
    }

    override fun initData() {
        LoadingDialogUtil.showLoadingDialog(this)
        // Fetches page 1 with up to 100 chapters. Chapter indexes and seek progress only cover
        // this loaded list.
        bookChaptersContentViewModel.getBooksChaptersHttp(this, bookId,pageSize,page)

        setReaderProgress()
    }

    private fun setReaderProgress() {
        binding.sbReadNovelProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val progress2 = progress.toDouble() / 100f
                if (mIsUpdateChapter) {
                    // While the user drags, the 0..100 seek value maps onto the loaded chapter
                    // list. For example, with 11 chapters, 50 gives (11 - 1) * 0.5 = index 5. The
                    // flag keeps programmatic setProgress calls in updateChapterProgress from
                    // moving the index.
                    mChapterIndex = ((mChapterUrlList.size - 1) * progress2).toInt()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mIsUpdateChapter = true
            }

            // The chapter is requested only on release, not on every progress step during the
            // drag.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                mIsUpdateChapter = false
                showChapter()

            }
        })
    }

    private fun showChapter() {
        // Only one content request runs at a time. The flag is cleared by either content observer,
        // on success or on error.
        if (mIsLoadingChapter) {
            return // 正在加载中
        }
        LoadingDialogUtil.showLoadingDialog(this)
        mIsLoadingChapter = true

        if (mChapterUrlList.isNotEmpty()) {
            // The request goes out 200 ms later, after the loading dialog is shown. Nothing is
            // requested while the chapter list is empty.
            Handler().postDelayed({
                chaptersContentViewModel.getChaptersContentHttp(this, mChapterUrlList[mChapterIndex].id)
            }, 200)
        }
    }

    private fun updateChapterProgress() {
        val progress =
            if (mChapterUrlList.isNotEmpty()) (100f * (mChapterIndex.toFloat() / (mChapterUrlList.size - 1).toFloat())).toInt() else 0
        binding.sbReadNovelProgress.setProgress(progress)
    }

    private fun nextNet() {
        // The index stays within 0..size - 1. The two edges show a toast instead of loading.
        if (mChapterIndex == mChapterUrlList.size - 1) {
            ToastUtil.toast(this, "已经到最后了")
            return
        }
        ++mChapterIndex
        showChapter()
    }

    private fun preNet() {
        if (mChapterIndex == 0) {
            ToastUtil.toast(this, "已经到最前了")
            return
        }
        --mChapterIndex
        showChapter()
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            // The page position is saved only when leaving through the back icon.
            SpUtil.saveInt(this, "current_position", binding.realPageView.position)
            finish()
        }

        binding.tvReadPreviousChapter.setOnClickListener {
            preNet()
        }

        binding.tvReadNextChapter.setOnClickListener {
            nextNet()
        }

        binding.tvChapter.setOnClickListener {
            hideBarView()
        }
        binding.tvReadeSet.setOnClickListener {
            hideBarView()
        }
        binding.tvReaderMode.setOnClickListener {
            isNightMode = !isNightMode
            if (isNightMode) {
                nightMode()
            } else {
                dayMode()
            }
            hideBarView()
        }
        binding.realPageView.setPageViewListener(object : PageView.PageViewListener {
            override fun updateProgress(progress: String?) {
                Log.e("test", "progress====$progress")
            }

            override fun next() {
                Log.e("bookLog", "下一章")
                Log.e("bookLog", "下一章==position===" +binding.realPageView.position)
                nextNet()
            }

            override fun pre() {
                Log.e("bookLog", "上一章")
                currentPosition = 837
                preNet()
            }

            override fun nextPage() {
                Log.e("bookLog", "下一页")
                binding.realPageView.position
            }

            override fun prePage() {
                Log.e("bookLog", "上一页")
            }

            override fun showOrHideSettingBar() {
                // Taps are ignored while a bar animation runs. The flag is cleared in the top bar
                // animation's onAnimationEnd.
                if (mIsShowingOrHidingBar) {
                    return
                }
                mIsShowingOrHidingBar = true
                // The top bar's visibility decides the direction, so both bars are assumed to be
                // shown and hidden together.
                if (binding.rvReadTopBar.visibility != View.VISIBLE) {
                    showBarView()
                } else {
                    hideBarView()
                }
            }


        })
        binding.realPageView.setTurnType(PageView.TURN_TYPE.REAL)
    }

    /**
     * Assigns the lateinit view models. initData calls bookChaptersContentViewModel, so this has
     * to run before it.
     */
    override fun initViewModelList(): List<BaseViewModel> {
        bookChaptersContentViewModel = getViewModel(BooksChaptersViewModel::class.java)
        chaptersContentViewModel = getViewModel(ChaptersContentViewModel::class.java)
        bookChaptersContentViewModel.successLiveData.observe(this, Observer {
            if (it.data.isNotEmpty()) {
                mChapterUrlList = it.data
                // mChapterIndex still holds the value stored under "current_chapter_index", so the
                // first load opens that chapter of the fetched list.
                val list = it.data[mChapterIndex]
                if (list!=null){
                    binding.tvChapterName.text = list.name
                    if (list.id != 0) {
                        currentChapterPosition = list.id
                        // Marked as loading so seek or chapter taps are ignored until this first
                        // content response or error arrives.
                        mIsLoadingChapter = true
                        chaptersContentViewModel.getChaptersContentHttp(this, list.id)
                    }
                }
            }
        })
        bookChaptersContentViewModel.errorLiveData.observe(this) {
            mIsLoadingChapter = false
            ToastUtil.toast(this, it)
        }
        chaptersContentViewModel.successLiveData.observe(this) {
            mIsLoadingChapter = false
            binding.realPageView.initDrawText(
                it.content,
                currentPosition,
                currentChapterPosition,
                currentChapterPageIndex
            )
            // The name is taken from mChapterIndex when the response arrives, not from the chapter
            // that was requested.
            binding.tvChapterName.text = mChapterUrlList[mChapterIndex].name
            updateChapterProgress()
            LoadingDialogUtil.closeLoadingDialog()
        }
        chaptersContentViewModel.errorLiveData.observe(this) {
            mIsLoadingChapter = false
            ToastUtil.toast(this, it)
        }
        return arrayListOf(bookChaptersContentViewModel, chaptersContentViewModel)
    }

    private fun showBarView() {
        val topRoteAnimation =
            AnimationUtils.loadAnimation(this, com.braredor.common.R.anim.read_setting_top_enter)
        topRoteAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                mIsShowingOrHidingBar = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        val bottomRoteAnimation =
            AnimationUtils.loadAnimation(this, com.braredor.common.R.anim.read_setting_bottom_enter)
        binding.rvReadTopBar.startAnimation(topRoteAnimation)
        binding.slReadBottomBar.startAnimation(bottomRoteAnimation)
        // The bars become visible at once so the enter animation is seen. Hiding sets GONE only
        // when the exit animation ends.
        binding.rvReadTopBar.visibility = View.VISIBLE
        binding.slReadBottomBar.visibility = View.VISIBLE

    }

    private fun hideBarView() {
        val topRoteAnimation =
            AnimationUtils.loadAnimation(this, com.braredor.common.R.anim.read_setting_top_exit)
        topRoteAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.rvReadTopBar.visibility = View.GONE
                mIsShowingOrHidingBar = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        val bottomRoteAnimation =
            AnimationUtils.loadAnimation(this, com.braredor.common.R.anim.read_setting_bottom_exit)
        bottomRoteAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.slReadBottomBar.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        binding.rvReadTopBar.startAnimation(topRoteAnimation)
        binding.slReadBottomBar.startAnimation(bottomRoteAnimation)
    }

    private val mBrightnessObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            // Applies only while brightness follows the system.
            if (mIsSystemBrightness) {
                val brightness: Float = ScreenUtil.getSystemBrightness(this@ReaderActivity) as Float
                // Converts the system value to the 0..1 window scale. For example, with a maximum
                // of 255, 128 gives about 0.5.
                ScreenUtil.setWindowBrightness(this@ReaderActivity, brightness / ScreenUtil.getBrightnessMax())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        contentResolver.unregisterContentObserver(mBrightnessObserver)
    }
}
