/*
 * Connects the reading library's BookRepository contract to the app's Room-style database (via
 * getAppDB) and its HTTP API (Cb_NetApi). Chapter lists and chapter texts are fetched from the
 * server and cached as ChapterModel rows, and later content requests read the cached text first.
 * Most database work is launched in uiScope on Dispatchers.IO, with results sent back through
 * listener callbacks on the main thread. A few methods query the DAOs directly on the caller's
 * thread instead. registerContext must run before requestChapterContents, because
 * getChapterContent reads the lateinit mContext to build the API service.
 */
package com.braredor.common.db.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.braredor.common.R
import com.braredor.common.getAppDB
import com.braredor.common.http.Cb_NetApi
import com.braredor.common.http.OkHttpConfig
import com.braredor.common.http.OkHttpService
import com.braredor.common.http.bean.BaseBean
import com.braredor.common.http.bean.BaseListResponse
import com.braredor.common.http.bean.ChapterContent
import com.braredor.common.http.bean.Chapters
import com.braredor.common.http.util.NetWorkListener
import com.torteto.readlib.interfaces.OnBitmapLoadListener
import com.torteto.readlib.interfaces.OnBookSignsListener
import com.torteto.readlib.interfaces.OnChaptersListener
import com.torteto.readlib.interfaces.OnReadRecordListener
import com.torteto.readlib.model.BookBean
import com.torteto.readlib.model.BookRepository
import com.torteto.readlib.model.BookSignTable
import com.torteto.readlib.model.ChapterBean
import com.torteto.readlib.model.ReadRecordBean
import com.torteto.readlib.utlis.MD5Utils
import com.torteto.readlib.utlis.SpUtil
import com.torteto.readlib.utlis.VipManagerUtils
import com.torteto.readlib.utlis.showToast
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

class BookRepositoryImpl : BookRepository() {

    companion object {
        /**
         * The instance is lazily created under a lock, so concurrent first calls still share one
         * object.
         */
        val instance: BookRepositoryImpl by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BookRepositoryImpl()
        }
        /**
         * The companion property already compiles to a JVM getter named getInstance, so this
         * function is renamed for Java callers to avoid a signature clash; Java code calls
         * sharedInstance().
         */
        @JvmName("sharedInstance") fun getInstance() = instance
    }

    /**
     * Holds the subscription of the latest requestChapterContents batch, so the next call can
     * cancel it before starting.
     */
    var lastSub: Subscription? = null
    lateinit var mContext: Context
    /**
     * Coroutines started here hop to Dispatchers.IO for database access and back to Main for
     * listener callbacks and toasts.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main)

    override fun registerContext(context: Context) {
        mContext = context
    }

    fun findByBookId(bookId: Int): BookModel? {
        return getAppDB().bookDao().findByBookId(bookId)
    }

    fun saveBookToDb(bookModel: BookModel) {
        getAppDB().bookDao().inserts(bookModel)
    }

    /**
     * The request always asks for page 1 with a page size equal to the book's chapterCount, so the
     * whole catalogue comes back in one response; for example, a book with 120 chapters is
     * requested as a single page of 120.
     */
    override fun chapterBeans(
        mCollBook: BookBean,
        onChaptersListener: OnChaptersListener,
        start: Int,
        page: Int,
        mContext: Context
    ) {
        try {
            onChaptersListener.onStart()
            val map = mutableMapOf<String, Int>()
            map["book_id"] = mCollBook.bookId
            map["pagesize"] = mCollBook.chapterCount
            map["page"] = 1
            Cb_NetApi.getBooksChapters(
                OkHttpService.getInstance().apiService(mContext),
                map,
                object : NetWorkListener<BaseBean<BaseListResponse<Chapters>>>() {
                    override fun onSucc(bean: BaseBean<BaseListResponse<Chapters>>) {
                        // Only a success code with non-null data produces a chapter list for the
                        // listener.
                        if (bean.code == OkHttpConfig.CODE_SUCC && bean.data != null) {
                            val data = bean.data.data
                            val listBean = mutableListOf<ChapterBean>()
                            mCollBook.let {
                                // The server's order is kept. A chapter already cached is reused,
                                // keeping any stored content. A new chapter is inserted with url
                                // set to its id and bookUrl set to the book id, both as strings;
                                // for example, chapter 57 of book 3 gets url "57" and bookUrl "3".
                                for (chapters in data!!) {
                                    val chaptersInfo = getAppDB().chapterDao()
                                        .getChaptersInfo(it.bookId, chapters.id)
                                    if (chaptersInfo == null) {
                                        val model = ChapterModel()
                                        model.bookName = it.name
                                        model.bookId = it.bookId
                                        model.chapterId = chapters.id
                                        model.name = chapters.name
                                        model.url = chapters.id.toString()
                                        model.bookUrl = it.bookId.toString()
                                        getAppDB().chapterDao().inserts(model)
                                        listBean.add(model.convert2ChapterBean())
                                    } else {
                                        listBean.add(chaptersInfo.convert2ChapterBean())
                                    }
                                }
                                getAppDB().chapterDao().getAll()
                            }
                            onChaptersListener.onSuccess(listBean)
                        }
                    }

                    override fun onNetError(throwable: Throwable) {
                        // Transport errors are reported with a localized loading-failure message,
                        // while server-side failures pass the server's msg through.
                        val errorMsg = mContext.getString(R.string.str_loading_fail)
                        onChaptersListener.onError(errorMsg)
                    }

                    override fun onFail(bean: BaseBean<BaseListResponse<Chapters>>) {
                        onChaptersListener.onError(bean.msg)
                    }
                })
        } catch (e: Exception) {
            // Catches exceptions thrown while building or dispatching the request, and reports the
            // exception text through the listener.
            onChaptersListener.onError(e.toString())
        }
    }

    /**
     * Produces a Single that yields the chapter with its content filled in. The cached row is
     * looked up on IO, and then on Main either the cached text is used or the text is fetched from
     * the network.
     */
    private fun getChapterContent(chapterBean: ChapterBean): Single<ChapterBean> {
        return Single.create { emitter ->
            uiScope.launch(Dispatchers.IO) {
                val chaptersInfo = getAppDB().chapterDao().getChaptersInfo(chapterBean.bookId, chapterBean.chapterId)
                val content = chaptersInfo?.content
                launch(Dispatchers.Main) {
                    // Use the locally stored content if present, otherwise fetch it
                    if (chaptersInfo != null && !content.isNullOrBlank()) {
                        chapterBean.content = content
                        emitter.onSuccess(chapterBean)
                    } else {
                        val map = mutableMapOf<String, Int>()
                        map["chapter_id"] = chapterBean.chapterId
                        Cb_NetApi.getChaptersContent(
                            OkHttpService.getInstance().apiService(mContext),
                            map,
                            object : NetWorkListener<BaseBean<ChapterContent>>() {
                                override fun onSucc(bean: BaseBean<ChapterContent>) {
                                    if (bean.data != null && bean.code == OkHttpConfig.CODE_SUCC) {
                                        chapterBean.content = bean.data.content
                                        // The subscriber is notified before the row is written, so
                                        // the caller gets the text even if the insert later
                                        // throws.
                                        emitter.onSuccess(chapterBean)
                                        // Reusing the cached row object keeps any fields that are
                                        // not reassigned below, such as chapterTitleAndContent.
                                        val model = chaptersInfo ?: ChapterModel()
                                        model.bookId = chapterBean.bookId
                                        model.chapterId = chapterBean.chapterId
                                        model.bookName = chapterBean.bookName
                                        model.name = chapterBean.name
                                        model.content = chapterBean.content
                                        model.url = chapterBean.url
                                        model.bookUrl = chapterBean.bookUrl
                                        getAppDB().chapterDao().inserts(model)
                                        getAppDB().chapterDao().getAll()
                                    }
                                }

                                override fun onNetError(throwable: Throwable) {
                                    // Only the message text is carried over into a new Throwable,
                                    // so the original exception type and stack are not passed to
                                    // the subscriber.
                                    emitter.onError(Throwable(throwable.message))
                                }

                                override fun onFail(bean: BaseBean<ChapterContent>) {
                                    emitter.onError(Throwable(bean.msg))
                                }

                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds one Single per requested chapter. Single.concat subscribes to them one at a time in
     * list order, so newChapters matches the order of requestChapters.
     */
    override fun requestChapterContents(
        mCollBook: BookBean,
        requestChapters: List<ChapterBean>,
        onChaptersListener: OnChaptersListener
    ) {
        // Cancelling the earlier batch stops it from delivering into its own listener after a
        // newer request has started.
        lastSub?.cancel()
        onChaptersListener.onStart()

        val chapterObservable = mutableListOf<Single<ChapterBean>>()

        requestChapters.forEach {
            chapterObservable.add(getChapterContent(it))
        }
        val newChapters = mutableListOf<ChapterBean>()

        // If any chapter fails, concat stops at that point and only onError is called, so chapters
        // already collected are not passed to onSuccess.
        Single.concat(chapterObservable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<ChapterBean> {
                override fun onComplete() {
                    onChaptersListener.onSuccess(newChapters)
                }

                override fun onSubscribe(s: Subscription?) {
                    // Integer.MAX_VALUE is used as practically unbounded demand, so concat keeps
                    // emitting without further request calls.
                    s?.request(Integer.MAX_VALUE.toLong())
                    lastSub = s
                }

                override fun onNext(chapterBean: ChapterBean) {
                    newChapters.add(chapterBean)
                    if (!chapterBean.content.isBlank()) {
                        // The 16-character MD5 of bookUrl identifies the book for saveChapterInfo,
                        // with "wz_chapter" as the key when hashing returns null; chapters with
                        // blank content are not saved.
                        val strToMd5By16 = MD5Utils.strToMd5By16(chapterBean.bookUrl) ?: "wz_chapter"
                        saveChapterInfo(
                            strToMd5By16,
                            chapterBean.name,
                            chapterBean.content
                        )
                    }
                }
                override fun onError(t: Throwable?) {
                    onChaptersListener.onError(t.toString())
                }
            })
    }

    /**
     * Runs the lookup on the caller's thread and returns a fresh ChapterBean where only
     * chapterTitleAndContent is set, using an empty string when no row exists.
     */
    override fun findLocaleChapter(bookId: Int, chapterId: Int): ChapterBean {
        val chaptersInfo = getAppDB().chapterDao().getChaptersInfo(bookId, chapterId)
        val bean = ChapterBean()
        bean.chapterTitleAndContent = chaptersInfo?.chapterTitleAndContent ?: ""
        return bean
    }

    override fun saveBookRecord(mBookRecord: ReadRecordBean) {
        try {
            uiScope.launch(Dispatchers.IO) {
                // The record is keyed by the 16-character MD5 of its bookUrl, the same key
                // getBookRecord looks up.
                mBookRecord.bookMd5 = MD5Utils.strToMd5By16(mBookRecord.bookUrl)!!
                try {
                    getAppDB().readRecordDao().inserts(
                        ReadRecordModel.createReadRecordModel(
                            mBookRecord
                        )
                    )
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            // This catch only covers starting the coroutine; exceptions inside the coroutine body
            // do not reach it.
            Log.e("error", e.toString())
        }
    }

    override fun getBookRecord(bookUrl: String, readRecordListener: OnReadRecordListener) {
        readRecordListener.onStart()
        var readRecordModel: ReadRecordModel? = null
        try {
            uiScope.launch(Dispatchers.IO) {
                readRecordModel =
                    getAppDB().readRecordDao().getReadRecord(MD5Utils.strToMd5By16(bookUrl)!!)
                launch(Dispatchers.Main) {
                    // A missing record is replaced with an empty ReadRecordModel, so onSuccess
                    // never receives null.
                    readRecordListener.onSuccess(readRecordModel ?: ReadRecordModel())
                }
            }
        } catch (e: Exception) {
            readRecordListener.onError(e.toString())
        }
    }

    override fun saveBookChaptersWithAsync(
        bookChapterBeanList: MutableList<ChapterBean>,
        mCollBook: BookBean
    ) {
        // All chapters are converted and inserted in one call on IO, and any exception from the
        // insert is discarded.
        uiScope.launch(Dispatchers.IO) {
            try {
                getAppDB().chapterDao().inserts(
                    *bookChapterBeanList.map {
                        ChapterModel.convert2ChapterModel(it)
                    }.toTypedArray()
                )
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Marks a book as favorite. When there is no row, it inserts the book with favorite 1. When a
     * row has favorite 0, it updates the row to 1. When a row already has favorite 1, it does
     * nothing. Books with an empty url are skipped entirely.
     */
    override fun saveCollBookWithAsync(mCollBook: BookBean) {
        val bookModel = BookModel.convert2BookModel(mCollBook)
        if (!TextUtils.isEmpty(bookModel.url)) {
            uiScope.launch(Dispatchers.IO) {
                val url = getAppDB().bookDao().queryFavoriteByUrl(bookModel.url)?.url
                val favorite = getAppDB().bookDao().queryFavoriteByUrl(bookModel.url)?.favorite
                withContext(Dispatchers.Main) {
                    // The toast is shown right away on Main, without waiting for the IO write
                    // launched just above it.
                    if (url.isNullOrEmpty() && null == favorite) {
                        launch(Dispatchers.IO) {
                            bookModel.favorite = 1
                            try {
                                getAppDB().bookDao().inserts(
                                    bookModel
                                )
                            } catch (e: Exception) {
                            }
                        }
                        showToast("加入书架成功")
                    } else if (!url.isNullOrEmpty()) {
                        if (null != favorite && 0 == favorite) {
                            launch(Dispatchers.IO) {
                                bookModel.favorite = 1
                                getAppDB().bookDao().update(
                                    bookModel
                                )
                            }
                            showToast("加入书架成功")
                        }
                    }
                }
            }
        }
    }

    override fun hasSigned(chapterUrl: String): Boolean {
        var bookSign: BookSignModel? = null
        // runBlocking blocks the calling thread until the IO lookup finishes, so this returns a
        // definite answer synchronously.
        runBlocking(Dispatchers.IO) {
            bookSign = getAppDB().bookSignDao().getSignsByChapterUrl(chapterUrl)
        }
        return null != bookSign
    }

    override fun addSign(
        bookId: Int,
        chapterId: Int,
        chapterPosition: Int,
        chapterName: String,
        chapterContent: String,
        pageContent: String,
        label: String,
        currentChapterPage: Int,
        bookSignsListener: OnBookSignsListener
    ) {
        bookSignsListener.onStart()
        val bookSignModel = BookSignModel()
        // The ids are stored as strings in bookUrl and chapterUrl, the same form chapterBeans uses
        // for ChapterModel.bookUrl. The existence check below relies on chapterUrl.
        bookSignModel.bookUrl = bookId.toString()
        bookSignModel.chapterUrl = chapterId.toString()
        bookSignModel.chapterName = chapterName
        bookSignModel.bookId = bookId
        bookSignModel.chapterId = chapterId
        bookSignModel.chapterPosition = chapterPosition
        bookSignModel.currentPageContent = pageContent
        bookSignModel.labelSignContent = label
        bookSignModel.currentPage = currentChapterPage
        // Records where the page text starts inside the chapter text, using 0 when it is not
        // found; for example, a page starting at character 350 stores 350.
        bookSignModel.bookSignAtChapterPosition = chapterContent.indexOf(pageContent).let {
            if (it == -1) 0 else it
        }
        try {
            uiScope.launch(Dispatchers.IO) {
                // Only one bookmark per chapterUrl is allowed. For a duplicate, a toast is shown
                // and the listener receives neither success nor error.
                if (getAppDB().bookSignDao().getSignsByChapterUrl(bookSignModel.chapterUrl) == null) {
                    try {
                        getAppDB().bookSignDao().inserts(bookSignModel)
                    } catch (e: Exception) {
                    }
                    launch(Dispatchers.Main) {
                        bookSignsListener.onSuccess(mutableListOf(bookSignModel))
                    }
                } else {
                    launch(Dispatchers.Main) {
                        showToast("本章节书签已经存在")
                    }
                }
            }
        } catch (e: Exception) {
            bookSignsListener.onError(e.toString())
        }
    }

    override fun deleteSign(vararg bookSign: BookSignTable) {
        uiScope.launch(Dispatchers.IO) {
            // Each item is cast to BookSignModel, so any other BookSignTable implementation throws
            // a ClassCastException inside this coroutine.
            getAppDB().bookSignDao()
                .delete(*bookSign.map { it as BookSignModel }.toTypedArray())
        }
    }

    override fun getSigns(bookUrl: String, bookSignsListener: OnBookSignsListener) {
        bookSignsListener.onStart()
        // The list is filled on IO and handed to the listener on Main only after addAll has
        // finished, so the listener never sees it half-filled.
        val bookSignBeans = mutableListOf<BookSignModel>()
        try {
            uiScope.launch(Dispatchers.IO) {
                bookSignBeans.addAll(
                    getAppDB().bookSignDao().getSignsByBookUrl(bookUrl)
                )
                launch(Dispatchers.Main) {
                    bookSignsListener.onSuccess(bookSignBeans)
                }
            }
        } catch (e: Exception) {
            bookSignsListener.onError(e.toString())
        }
    }

    override fun updateSign(bookId: Int, chapterId: Int, bookSignTable: BookSignTable) {
        // Runs on the caller's thread and changes only the label text and current page of signs
        // that match the book and chapter ids.
        getAppDB().bookSignDao().update(
            bookId,
            chapterId,
            bookSignTable.labelSignContent,
            bookSignTable.currentPage
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun getChapterSigns(bookId: Int, chapterId: Int): MutableList<BookSignTable> {
        // The cast only reinterprets the DAO's list without copying it. Because of generic type
        // erasure, no element is checked at runtime.
        return getAppDB().bookSignDao().getChapterSigns(bookId, chapterId) as MutableList<BookSignTable>
    }

    override fun updateChapterTitleAndContent(
        bookId: Int,
        chapterId: Int,
        chapterTitleAndContent: String
    ) {
        // Runs on the caller's thread. When no row exists for the ids, nothing is written.
        val chaptersInfo = getAppDB().chapterDao().getChaptersInfo(bookId, chapterId)
        chaptersInfo?.let {
            it.chapterTitleAndContent = chapterTitleAndContent
            getAppDB().chapterDao().updates(it)
        }
    }

    override fun loadBitmap(context: Context, imageUrl: String, bitmapLoadListener: OnBitmapLoadListener) {
        try {
            // thumbnail(1f / 10f) also loads a tenth-size version, so onResourceReady can fire
            // first with the small bitmap and then with the full one.
            Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .thumbnail(1f / 10f)
                .into(object : SimpleTarget<Bitmap>(){
                    override fun onLoadStarted(placeholder: Drawable?) {
                        bitmapLoadListener.onLoadStart()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        bitmapLoadListener.onResourceReady(resource)
                    }
                })
        } catch (e: Exception){
            // Only exceptions thrown while setting up the Glide request reach this catch, because
            // load failures arrive through target callbacks that are not overridden here.
            bitmapLoadListener.onError("加载失败")
            showToast(e.toString())
        }
    }

    override fun canTurnPageByVolume(): Boolean {
        // Volume-key page turning defaults to enabled when the preference has never been saved.
        return SpUtil.getBooleanValue("volume_turn_page", true)
    }

    override fun isVip(context: Context): Boolean {
        // The result is the negation of isVipIntercept, so it is true exactly when that check
        // returns false.
        return VipManagerUtils.isVipIntercept(context).not()
    }

}
