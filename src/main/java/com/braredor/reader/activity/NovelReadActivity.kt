/*
 * Reads a book chapter by chapter. The caller stores the repository in the companion and passes
 * the book in a bundle. initView reads the bundle and applies the text and colour settings.
 * initData saves the book and then, behind the VIP gate, reads the saved record and requests the
 * chapter list. The chapter-list observer requests the first chapter's content, and later chapters
 * go through showChapter. The content observer draws the text into the page view and updates the
 * seek bar. mChapterIndex, the loading flag and the bar-animation flag are the shared state that
 * keeps navigation, seeking and the dialogs in step.
 */
package com.braredor.reader.activity

import android.app.Activity
import android.database.ContentObserver
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.Observer

import com.braredor.common.Constant
import com.braredor.common.R
import com.braredor.common.base.BaseActivity
import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.bean.Chapters
import com.braredor.common.util.LoadingDialogUtil
import com.braredor.common.util.ScreenUtil
import com.braredor.common.util.SpUtil
import com.braredor.common.util.StartActivityUtil
import com.braredor.common.util.ToastUtil
import com.braredor.common.view.PageView
import com.braredor.reader.databinding.ActivityReaderBinding
import com.braredor.reader.dialog.BookChapterDialog
import com.braredor.reader.dialog.ReaderBookSetDialog
import com.braredor.reader.utils.VipManager
import com.braredor.reader.viewmodel.BooksChaptersViewModel
import com.braredor.reader.viewmodel.ChaptersContentViewModel
import com.torteto.readlib.interfaces.OnBookSignsListener
import com.torteto.readlib.interfaces.OnReadRecordListener
import com.torteto.readlib.model.BookBean
import com.torteto.readlib.model.BookRepository
import com.torteto.readlib.model.BookSignTable
import com.torteto.readlib.model.ChapterBean
import com.torteto.readlib.model.ReadRecordBean
import com.torteto.readlib.page.PageStyle
import com.torteto.readlib.page.ReadSettingManager
import com.torteto.readlib.utlis.BrightnessUtils

class NovelReadActivity : BaseActivity<ActivityReaderBinding>(ActivityReaderBinding::inflate) {

    companion object {
        /**
         * Delay in milliseconds between automatic page turns.
         */
        private const val AUTO_PAGE_DELAY = 5000L

        /**
         * Shared through the companion rather than the bundle. start sets it before launching, and
         * when it is null the record, save and bookmark calls are skipped.
         */
        var bookRepository: BookRepository? = null

        /**
         * Puts the id, cover, name and the whole BookBean in the bundle, and initView reads them
         * back under the same keys.
         */
        fun start(activity: Activity, bookBean: BookBean, fatherNode: String, repository: BookRepository) {
            bookRepository = repository
            val bundle = Bundle()
            bundle.putInt("book_id", bookBean.bookId)
            bundle.putString("book_cover", bookBean.coverUrl)
            bundle.putString("book_name", bookBean.name)
            bundle.putSerializable("book_bean", bookBean)
            StartActivityUtil.startActivity(activity, NovelReadActivity::class.java, bundle, fatherNode)
        }
    }

    private lateinit var booksChaptersViewModel: BooksChaptersViewModel

    private lateinit var chaptersContentViewModel: ChaptersContentViewModel

    private val tag = "BOOK"

    /**
     * bookId keys the chapter-list request, the reading record and the bookmarks.
     */
    private var bookId: Int = 0
    private var bookCover: String = ""
    private var bookName: String = ""
    private var bookBean = BookBean()
    private var mReadRecord = ReadRecordBean()
    /**
     * The page size and page number for the chapter-list request; this class never changes them
     * from 100 and 1.
     */
    private var pageSize: Int = 100
    private var page: Int = 1

    private var mIsShowingOrHidingBar = false
    /**
     * The chapters of the loaded page, in order. mChapterIndex indexes into this list, and an
     * empty list means nothing has loaded yet.
     */
    private var mChapterUrlList: List<Chapters> = arrayListOf()
    /**
     * True only while the user is dragging the seek bar.
     */
    private var mIsUpdateChapter = false
    private var mChapterIndex = 0
    /**
     * Passed to initDrawText as the start position. It is set from the record's pagePos and by
     * showChapter, where Int.MAX_VALUE asks for the last page.
     */
    private var currentPosition: Int = 0 // 当前阅读进度
    private var currentChapterPosition: Int = 0 // 当前阅读章节ID
    private var currentChapterPageIndex: Int = 0 // 当前章节页数下标

    private var isNightMode = false

    /**
     * Guards navigation: nextNet and preNet return early while it is set, so the index cannot move
     * under a pending request.
     */
    private var mIsLoadingChapter = false

    private var mIsSystemBrightness = false //是否亮度跟随系统
    private var mBrightness: Float = 0f
    private var mBrightnessValue: Float = 0f //临时value

    /**
     * True from the settings dialog's auto-page choice until stopAutoPage. A page touch, reaching
     * the last chapter or onDestroy calls stopAutoPage.
     */
    private var mIsAutoPage = false
    private val autoPageHandler = Handler(Looper.getMainLooper())
    /**
     * Turns one page and then schedules itself again, so pages keep turning every AUTO_PAGE_DELAY
     * until the callbacks are removed.
     */
    private val autoPageRunnable = object : Runnable {
        override fun run() {
            binding.realPageView.nextPage()
            autoPageHandler.postDelayed(this, AUTO_PAGE_DELAY)
        }
    }

    override fun initView() {
        window.statusBarColor = android.graphics.Color.TRANSPARENT

        // Without the bundle, setup stops here. bookId stays 0 and no brightness observer is
        // registered.
        val bundle = intent.getBundleExtra(Constant.BUNDLE)
        if (bundle != null) {
            bookId = bundle.getInt("book_id")
            bookCover = bundle.getString("book_cover").toString()
            bookName = bundle.getString("book_name").toString()
            // Falls back to the default BookBean when the extra is missing or is not a BookBean.
            bookBean = bundle.getSerializable("book_bean") as? BookBean ?: bookBean
            // Text size and spacing come from the shared reading settings, which the settings
            // dialog also writes.
            binding.realPageView.setTextSize(ReadSettingManager.getInstance().textSize)
            binding.realPageView.setTextSpacing(ReadSettingManager.getInstance().textSpacing)
            // Stored through SpUtil under "is_night_mode", which the mode toggle and the colour
            // choice also write.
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

    /**
     * Night colours come from fixed colour resources and ignore the chosen page style, and the
     * mode button's label switches to the day option.
     */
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

    /**
     * Day colours follow the PageStyle saved in the reading settings, except the back text, which
     * uses a fixed colour resource.
     */
    private fun dayMode() {
        binding.tvReaderMode.text = "夜间"
        val style = ReadSettingManager.getInstance().pageStyle
        binding.tvChapterName.setTextColor(resources.getColor(style.fontColor))
        binding.realPageView.setBgColor(resources.getColor(style.bgColor))
        binding.realPageView.setTextColor(resources.getColor(style.fontColor))
        binding.realPageView.setBackBgColor(resources.getColor(style.bgColor))
        binding.realPageView.setBackTextColor(resources.getColor(R.color.gray_999))
        binding.realPageView.post {
            binding.realPageView.updateBitmap()
        }
    }

    override fun initData() {
        // The book is saved to the repository before the VIP callback runs, and whatever its
        // outcome.
        bookRepository?.saveCollBookWithAsync(bookBean)
        // Reading is the VIP-gated function; without the gate the chapters load at once.
        VipManager.setVipOperation(this, fatherNode, object : VipManager.VipCallBack {
            override fun onVip() {
                // With no repository the getBookRecord call yields null, and the elvis branch
                // loads the chapters at once from index 0.
                LoadingDialogUtil.showLoadingDialog(this@NovelReadActivity)
                // The saved record gives the chapter and position to open first.
                bookRepository?.getBookRecord(bookId.toString(), object : OnReadRecordListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(readRecord: ReadRecordBean?) {
                        // A null record keeps the current ReadRecordBean.
                        mReadRecord = readRecord ?: mReadRecord
                        mChapterIndex = mReadRecord.chapterPos
                        currentPosition = mReadRecord.pagePos
                        loadChapters()
                    }

                    override fun onError(errorMsg: String) {
                        loadChapters()
                    }
                }) ?: loadChapters()
            }
        })

        // The seek bar listener is set whatever the VIP outcome.
        setReaderProgress()
    }

    private fun loadChapters() {
        // Fetches page 1 with up to 100 chapters. Chapter indexes and seek progress only cover
        // this loaded list.
        booksChaptersViewModel.getBooksChaptersHttp(this, bookId,pageSize,page)
    }

    private fun saveRecord() {
        // Nothing is saved before the chapter list has loaded.
        if (mChapterUrlList.isEmpty()) return
        // The record is keyed by the book id as a string, which matches the getBookRecord lookup
        // in initData. Without a repository nothing is stored.
        mReadRecord.bookUrl = bookId.toString()
        mReadRecord.chapterPos = mChapterIndex
        // The page view's position is stored as pagePos, and a later session passes it back as
        // currentPosition to initDrawText.
        mReadRecord.pagePos = binding.realPageView.position
        bookRepository?.saveBookRecord(mReadRecord)
    }

    private fun setReaderProgress() {
        binding.sbReadNovelProgress.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val fraction = progress.toDouble() / 100f
                if (mIsUpdateChapter) {
                    // While the user drags, the 0..100 seek value maps onto the loaded chapter
                    // list. For example, with 11 chapters, 50 gives (11 - 1) * 0.5 = index 5. The
                    // flag keeps programmatic setProgress calls in updateChapterProgress from
                    // moving the index.
                    mChapterIndex = ((mChapterUrlList.size - 1) * fraction).toInt()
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

    private fun showChapter(position: Int = 0) {
        // Only one content request runs at a time. The flag is cleared by either content observer,
        // on success or on error. Without a chapter list nothing is loaded.
        if (mIsLoadingChapter || mChapterUrlList.isEmpty()) {
            return // 正在加载中
        }
        // position is where the new chapter opens: 0 for its start, Int.MAX_VALUE from pre for its
        // last page, or a bookmark's stored position.
        currentPosition = position
        LoadingDialogUtil.showLoadingDialog(this)
        mIsLoadingChapter = true

        if (mChapterUrlList.isNotEmpty()) {
            // The id is kept for initDrawText. The delayed request reads mChapterIndex again when
            // it runs.
            currentChapterPosition = mChapterUrlList[mChapterIndex].id
            // The request goes out 200 ms later, after the loading dialog is shown. Nothing is
            // requested while the chapter list is empty.
            Handler().postDelayed({
                chaptersContentViewModel.getChaptersContentHttp(this, mChapterUrlList[mChapterIndex].id)
            }, 200)
        }
    }

    private fun updateChapterProgress() {
        // This is the inverse of the seek mapping: index 5 of 11 chapters gives 100 * 5 / 10 = 50.
        // With one chapter the divisor is 0, the float result is NaN, and toInt gives 0.
        val progress =
            if (mChapterUrlList.isNotEmpty()) (100f * (mChapterIndex.toFloat() / (mChapterUrlList.size - 1).toFloat())).toInt() else 0
        binding.sbReadNovelProgress.setProgress(progress)
    }

    private fun nextNet() {
        // The index stays within 0..size - 1. The two edges show a toast instead of loading. While
        // a chapter loads, the index is kept.
        if (mIsLoadingChapter) return
        // Reaching the last chapter also stops auto paging, since no further page can turn.
        if (mChapterIndex == mChapterUrlList.size - 1) {
            stopAutoPage()
            ToastUtil.toast(this, "已经到最后了")
            return
        }
        ++mChapterIndex
        showChapter()
    }

    private fun preNet(position: Int = 0) {
        if (mIsLoadingChapter) return
        if (mChapterIndex == 0) {
            ToastUtil.toast(this, "已经到最前了")
            return
        }
        --mChapterIndex
        showChapter(position)
    }

    private fun showChapterDialog() {
        // The dialog gets ChapterBeans built from the loaded chapters, carrying only the id and
        // the name.
        val chapters = mChapterUrlList.map { ChapterBean().apply { chapterId = it.id; name = it.name } }
        val dialog = BookChapterDialog(
            this, bookCover, bookName, bookBean.isFinish, mChapterIndex, chapters,
            bookId.toString(), com.torteto.readlib.R.style.ReadSettingDialog
        )
        dialog.setOnItemClickListener(object : BookChapterDialog.OnClickListener {
            override fun onClickPageLabelListener(position: Int, item: BookSignTable) {
                // Bookmarks store the chapter id as a string, so the chapter is found by matching
                // that id against the loaded list. A bookmark whose chapter is not in the list is
                // ignored.
                val index = mChapterUrlList.indexOfFirst { it.id.toString() == item.chapterUrl }
                if (index >= 0) {
                    mChapterIndex = index
                    showChapter(item.chapterPosition)
                }
            }

            // position is taken as an index into the loaded chapter list.
            override fun setReaderChapterIdListener(position: Int) {
                mChapterIndex = position
                showChapter()
            }
        })
        dialog.show()
    }

    private fun showSetDialog() {
        val setting = ReadSettingManager.getInstance()
        val dialog = ReaderBookSetDialog(this, com.torteto.readlib.R.style.ReadSettingDialog)
        dialog.setOnItemClickListener(object : ReaderBookSetDialog.OnClickListener {
            override fun setReaderBgColorListener(colorId: Int) {
                // colorId is the position of the colour, which is the PageStyle ordinal.
                setting.pageStyle = PageStyle.values()[colorId]
                // Picking a colour also leaves night mode and saves that choice.
                isNightMode = false
                SpUtil.saveBoolean(this@NovelReadActivity, "is_night_mode", false)
                dayMode()
            }

            override fun setReaderBrightListener(value: Int) {
                // The brightness is saved in the settings and applied to the window at once.
                setting.brightness = value
                BrightnessUtils.setBrightness(this@NovelReadActivity, value)
            }

            override fun setReaderTextSizeListener(value: Int) {
                // Size and spacing are saved to the shared settings and applied to the page view
                // at once.
                setting.textSize = value
                binding.realPageView.setTextSize(value)
            }

            override fun setReaderTextSpacingListener(value: Int) {
                setting.textSpacing = value
                binding.realPageView.setTextSpacing(value)
            }

            override fun setAutoPageListener() {
                mIsAutoPage = true
                // Removing the callbacks first keeps a single pending runnable, so choosing auto
                // page again does not make pages turn faster.
                autoPageHandler.removeCallbacks(autoPageRunnable)
                autoPageHandler.postDelayed(autoPageRunnable, AUTO_PAGE_DELAY)
            }
        })
        dialog.show()
    }

    /**
     * Clearing the flag also stops page touches from calling this again.
     */
    private fun stopAutoPage() {
        mIsAutoPage = false
        autoPageHandler.removeCallbacks(autoPageRunnable)
    }

    private fun addMark() {
        if (mChapterUrlList.isEmpty()) return
        // The bookmark takes the current chapter and the page view's position, content, text and
        // page. The first 30 trimmed characters of the page text serve as its summary.
        val chapter = mChapterUrlList[mChapterIndex]
        val pageText = binding.realPageView.currentPageText
        bookRepository?.addSign(
            bookId, chapter.id, binding.realPageView.position, chapter.name,
            binding.realPageView.content, pageText, pageText.trim().take(30),
            binding.realPageView.currentPage, object : OnBookSignsListener {
                override fun onStart() {
                }

                override fun onSuccess(chapterBeans: List<BookSignTable>?) {
                    ToastUtil.toast(this@NovelReadActivity, "添加书签成功")
                }

                override fun onError(errorMsg: String) {
                    ToastUtil.toast(this@NovelReadActivity, errorMsg)
                }
            })
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener {
            // The reading record is saved only when leaving through the back icon.
            saveRecord()
            finish()
        }

        binding.tvReadPreviousChapter.setOnClickListener {
            preNet()
        }

        binding.tvReadNextChapter.setOnClickListener {
            nextNet()
        }

        binding.tvChapter.setOnClickListener {
            // The bars are hidden before either dialog opens.
            hideBarView()
            showChapterDialog()
        }
        binding.tvReadeSet.setOnClickListener {
            hideBarView()
            showSetDialog()
        }
        // tvAddMark is looked up by readlib's id rather than through the binding.
        findViewById<TextView>(com.torteto.readlib.R.id.tvAddMark).setOnClickListener {
            addMark()
        }
        binding.tvReaderMode.setOnClickListener {
            // The new state is saved before its colours are applied, and the bars are hidden
            // afterwards.
            isNightMode = !isNightMode
            SpUtil.saveBoolean(this, "is_night_mode", isNightMode)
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

            // next and pre ask for the adjoining chapter. The loading flag in nextNet and preNet
            // drops repeats while a request is pending.
            override fun next() {
                Log.e("bookLog", "下一章")
                Log.e("bookLog", "下一章==position===" +binding.realPageView.position)
                nextNet()
            }

            override fun pre() {
                Log.e("bookLog", "上一章")
                // The previous chapter opens on its last page.
                preNet(Int.MAX_VALUE)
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
        // A touch on the page stops auto paging.
        binding.realPageView.setOnTouchListener { _, event ->
            if (mIsAutoPage && event.action == MotionEvent.ACTION_DOWN) stopAutoPage()
            // Only ACTION_DOWN stops auto paging. Returning false leaves the touch to the page
            // view, so turning still works.
            false
        }
    }

    /**
     * Assigns the lateinit view models. initData calls booksChaptersViewModel, so this has
     * to run before it.
     */
    override fun initViewModelList(): List<BaseViewModel> {
        booksChaptersViewModel = getViewModel(BooksChaptersViewModel::class.java)
        chaptersContentViewModel = getViewModel(ChaptersContentViewModel::class.java)
        booksChaptersViewModel.successLiveData.observe(this, Observer {
            if (it.data.isNotEmpty()) {
                mChapterUrlList = it.data
                // mChapterIndex holds the chapter of the saved reading record, so the first load
                // opens that chapter of the fetched list.
                val chapter = it.data[mChapterIndex]
                if (chapter!=null){
                    binding.tvChapterName.text = chapter.name
                    // A chapter whose id is 0 only gets its name shown, and no content is
                    // requested for it.
                    if (chapter.id != 0) {
                        currentChapterPosition = chapter.id
                        // Marked as loading so seek or chapter taps are ignored until this first
                        // content response or error arrives.
                        mIsLoadingChapter = true
                        chaptersContentViewModel.getChaptersContentHttp(this, chapter.id)
                    }
                }
            }
        })
        // A chapter-list error also clears the loading flag and closes the dialog shown in onVip.
        booksChaptersViewModel.errorLiveData.observe(this) {
            mIsLoadingChapter = false
            LoadingDialogUtil.closeLoadingDialog()
            ToastUtil.toast(this, it)
        }
        chaptersContentViewModel.successLiveData.observe(this) {
            // Clearing the flag first lets the next navigation request go out.
            mIsLoadingChapter = false
            // Draws the chapter starting from currentPosition, and passes the chapter id and page
            // index along with it.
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
            LoadingDialogUtil.closeLoadingDialog()
            ToastUtil.toast(this, it)
        }
        return arrayListOf(booksChaptersViewModel, chaptersContentViewModel)
    }

    private fun showBarView() {
        val topAnimation =
            AnimationUtils.loadAnimation(this, R.anim.read_setting_top_enter)
        topAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                mIsShowingOrHidingBar = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        val bottomAnimation =
            AnimationUtils.loadAnimation(this, R.anim.read_setting_bottom_enter)
        binding.rvReadTopBar.startAnimation(topAnimation)
        binding.slReadBottomBar.startAnimation(bottomAnimation)
        // The bars become visible at once so the enter animation is seen. Hiding sets GONE only
        // when the exit animation ends.
        binding.rvReadTopBar.visibility = View.VISIBLE
        binding.slReadBottomBar.visibility = View.VISIBLE

    }

    private fun hideBarView() {
        val topAnimation =
            AnimationUtils.loadAnimation(this, R.anim.read_setting_top_exit)
        topAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.rvReadTopBar.visibility = View.GONE
                mIsShowingOrHidingBar = false
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        val bottomAnimation =
            AnimationUtils.loadAnimation(this, R.anim.read_setting_bottom_exit)
        // The bottom bar has its own listener, so it goes GONE when its own exit animation ends;
        // this listener leaves the animation flag alone.
        bottomAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                binding.slReadBottomBar.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
        binding.rvReadTopBar.startAnimation(topAnimation)
        binding.slReadBottomBar.startAnimation(bottomAnimation)
    }

    /**
     * The Handler is created with the activity on the main thread, so onChange runs there.
     */
    private val mBrightnessObserver: ContentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean) {
            // Applies only while brightness follows the system.
            if (mIsSystemBrightness) {
                val brightness: Float = ScreenUtil.getSystemBrightness(this@NovelReadActivity)
                // Converts the system value to the 0..1 window scale. For example, with a maximum
                // of 255, 128 gives about 0.5.
                ScreenUtil.setWindowBrightness(this@NovelReadActivity, brightness / ScreenUtil.getBrightnessMax())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing pending page turns keeps the runnable from touching the binding after destroy.
        stopAutoPage()
        contentResolver.unregisterContentObserver(mBrightnessObserver)
    }
}
