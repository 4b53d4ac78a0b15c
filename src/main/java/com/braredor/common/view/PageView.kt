/*
 * All methods share the chapter text, its list of pages and the shown index. initDrawText stores
 * the text and a target, layoutPages paginates once the view has a size, and onDraw paints only
 * the current page. Size, text size and spacing changes go through relayout, which keeps the shown
 * page's first character. Turns move currentPage, repaint and report to PageViewListener.
 */
package com.braredor.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * Lays a chapter's text out into pages for the view's size and shows one page at a time. A tap on
 * the right third turns forward, on the left third back, in the middle toggles the setting bars.
 */
open class PageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class TURN_TYPE { REAL }

    /**
     * nextPage and prePage fire after a turn inside the chapter, next and pre when a turn runs
     * past either end, and updateProgress after each layout or turn that has pages.
     */
    interface PageViewListener {
        fun updateProgress(progress: String?)
        fun next()
        fun pre()
        fun nextPage()
        fun prePage()
        fun showOrHideSettingBar()
    }

    /** One page: its lines and the character offset of its first character in the chapter. */
    private class Page(val start: Int, val lines: List<String>)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var bgColor = Color.WHITE
    // The back side of a turning page; the plain turn redraws the new page and shows no back side.
    private var backBgColor = Color.WHITE
    private var backTextColor = Color.GRAY
    private var textSpacing = 0
    private var turnType = TURN_TYPE.REAL
    private var listener: PageViewListener? = null
    /**
     * 16dp margin inside the view's own padding; paginate and onDraw both apply it.
     */
    private val padding = dp(16f)

    private var pages: List<Page> = emptyList()
    /**
     * Target for the next layout: a positive pendingPosition wins, otherwise pendingPageIndex
     * picks the page. Both survive while pages is empty.
     */
    private var pendingPosition = 0
    private var pendingPageIndex = 0

    var content: String = ""
        private set
    var chapterPosition: Int = 0
        private set
    var currentPage: Int = 0
        private set
    val pageCount: Int
        get() = pages.size
    val currentPageText: String
        get() = pages.getOrNull(currentPage)?.lines?.joinToString("\n") ?: ""

    /** Character offset of the shown page in the chapter. */
    val position: Int
        get() = pages.getOrNull(currentPage)?.start ?: pendingPosition

    init {
        textPaint.color = Color.BLACK
        textPaint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 18f, resources.displayMetrics
        )
    }

    /**
     * Colour setters do not repaint; updateBitmap does.
     */
    fun setBgColor(color: Int) {
        bgColor = color
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
    }

    fun setBackBgColor(color: Int) {
        backBgColor = color
    }

    fun setBackTextColor(color: Int) {
        backTextColor = color
    }

    fun setTurnType(type: TURN_TYPE) {
        turnType = type
    }

    fun setPageViewListener(listener: PageViewListener) {
        this.listener = listener
    }

    /** Text size in px; the pages are laid out again and the shown position is kept. */
    fun setTextSize(size: Int) {
        // Zero or negative sizes are ignored.
        if (size <= 0) return
        textPaint.textSize = size.toFloat()
        relayout()
    }

    /** Line spacing -1 (narrow), 0 (normal) or 1 (wide). */
    fun setTextSpacing(spacing: Int) {
        textSpacing = spacing
        relayout()
    }

    fun updateBitmap() {
        invalidate()
    }

    /**
     * Shows [content] from the page that holds character [position]; a position of 0 opens page
     * [pageIndex]. A position past the end opens the last page. Without a size yet, the layout
     * waits for onSizeChanged.
     */
    fun initDrawText(content: String, position: Int, chapterPosition: Int, pageIndex: Int) {
        this.content = content
        this.chapterPosition = chapterPosition
        // Stored before layout, so a call made before the first measure still applies once
        // onSizeChanged runs.
        pendingPosition = position
        pendingPageIndex = pageIndex
        layoutPages()
    }

    /** Turns to the next page, or asks for the next chapter on the last one. */
    fun nextPage() {
        // With no pages a tap does nothing, not even a chapter request.
        if (pages.isEmpty()) return
        if (currentPage < pages.size - 1) {
            currentPage++
            invalidate()
            listener?.nextPage()
            reportProgress()
        } else {
            // currentPage stays; new text appears only when initDrawText is called again.
            listener?.next()
        }
    }

    /** Turns to the previous page, or asks for the previous chapter on the first one. */
    fun prePage() {
        if (pages.isEmpty()) return
        if (currentPage > 0) {
            currentPage--
            invalidate()
            listener?.prePage()
            reportProgress()
        } else {
            listener?.pre()
        }
    }

    private fun relayout() {
        if (pages.isNotEmpty()) {
            // The shown page's first character becomes the target: if page 4 starts at offset
            // 1200, a larger font then shows the last page starting at or before 1200. With no
            // pages yet, the targets from initDrawText stay.
            pendingPosition = position
            pendingPageIndex = 0
        }
        layoutPages()
    }

    private fun layoutPages() {
        // Zero size means not yet measured; the pending targets are kept for onSizeChanged.
        if (width == 0 || height == 0) {
            pages = emptyList()
            return
        }
        pages = paginate()
        currentPage = if (pendingPosition > 0) {
            // With page starts 0, 400 and 820, offset 500 opens index 1 and offset 5000 the last
            // page.
            pages.indexOfLast { it.start <= pendingPosition }.coerceAtLeast(0)
        } else {
            // A stored index of 7 with 5 pages opens index 4.
            pendingPageIndex.coerceIn(0, (pages.size - 1).coerceAtLeast(0))
        }
        invalidate()
        reportProgress()
    }

    /**
     * At a 40px text size, spacing -1, 0 and 1 give 50, 60 and 70px lines; other values are
     * clamped to that range.
     */
    private fun lineHeight(): Float =
        textPaint.textSize * (1.5f + 0.25f * textSpacing.coerceIn(-1, 1))

    private fun paginate(): List<Page> {
        // The view's own padding (room for the chapter name above) adds to the text margin.
        val maxWidth = (width - paddingLeft - paddingRight - 2 * padding).coerceAtLeast(1f)
        // Free height is floored by the line height, with at least one line: 1000px at 60px lines
        // holds 16.
        val linesPerPage = ((height - paddingTop - paddingBottom - 2 * padding) / lineHeight())
            .toInt().coerceAtLeast(1)
        val result = mutableListOf<Page>()
        var lines = mutableListOf<String>()
        var pageStart = 0
        var lineStart = 0
        // Each distinct character is measured once per layout with the current paint.
        val widths = HashMap<Char, Float>()
        fun addLine(start: Int, end: Int) {
            // The first line of a page sets its start offset. A full page is flushed at once, so
            // only the last page can hold fewer lines.
            if (lines.isEmpty()) pageStart = start
            lines.add(content.substring(start, end))
            if (lines.size == linesPerPage) {
                result.add(Page(pageStart, lines))
                lines = mutableListOf()
            }
        }
        var lineWidth = 0f
        var i = 0
        while (i < content.length) {
            val c = content[i]
            if (c == '\n') {
                // The newline is dropped; two in a row give an empty line that still takes a row.
                addLine(lineStart, i)
                lineStart = i + 1
                lineWidth = 0f
            } else {
                val w = widths.getOrPut(c) { textPaint.measureText(c.toString()) }
                // Wraps before the character that would overflow: with maxWidth 100 and 30px
                // glyphs, each line holds 3. The i > lineStart check puts a glyph wider than
                // maxWidth alone on a line rather than after an empty one.
                if (lineWidth + w > maxWidth && i > lineStart) {
                    addLine(lineStart, i)
                    lineStart = i
                    lineWidth = 0f
                }
                lineWidth += w
            }
            i++
        }
        // Text after the last break becomes the final line; empty text yields no pages.
        if (lineStart < content.length) addLine(lineStart, content.length)
        if (lines.isNotEmpty()) result.add(Page(pageStart, lines))
        return result
    }

    private fun reportProgress() {
        if (pages.isNotEmpty()) listener?.updateProgress("${currentPage + 1}/${pages.size}")
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        relayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(bgColor)
        val page = pages.getOrNull(currentPage) ?: return
        // drawText takes a baseline, so the first line sits one text size below the top margin,
        // and each next line steps down by lineHeight as paginate counted.
        var y = paddingTop + padding + textPaint.textSize
        for (line in page.lines) {
            canvas.drawText(line, paddingLeft + padding, y, textPaint)
            y += lineHeight()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Claiming the down event is what brings the matching up event here.
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                performClick()
                when {
                    // On a 1080px view, x above 720 turns forward, x below 360 turns back, and 360
                    // to 720 toggles the bars.
                    event.x > width * 2 / 3f -> nextPage()
                    event.x < width / 3f -> prePage()
                    else -> listener?.showOrHideSettingBar()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}
