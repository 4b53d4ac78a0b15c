/*
 * Builds a bottom-anchored, full-width reading settings sheet and reports each user change to one
 * OnClickListener supplied by the host. The themed constructor inflates the layout and reads
 * brightness, text size, spacing and page style from the ReadSettingManager singleton. It then
 * seeds the sliders, checkboxes and a six-column background grid from those values, and only after
 * that attaches the listeners. The dialog calls no setters on the settings manager; it forwards
 * values through the listener, except that re-enabling system brightness reapplies the stored
 * brightness to the Activity.
 */
package com.braredor.reader.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.ColorStateList
import android.view.Gravity
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torteto.readlib.R
import com.braredor.reader.utils.UiUtil
import com.torteto.readlib.adapter.ReaderBgColorAdapter
import com.torteto.readlib.model.CommBean
import com.torteto.readlib.page.PageMode
import com.torteto.readlib.page.PageStyle
import com.torteto.readlib.page.ReadSettingManager
import com.torteto.readlib.utlis.BrightnessUtils
import com.torteto.readlib.view.slider.ITEffect
import com.torteto.readlib.view.slider.NiftySlider
import com.torteto.readlib.view.slider.Utils

/**
 * @description：阅读设置弹框
 */
class ReaderBookSetDialog : Dialog {
    private lateinit var mOnItemClickListener: OnClickListener
    private lateinit var mContext: Context
    /**
     * Only calls the Dialog constructor, so no layout is set and the lateinit views stay
     * unassigned; the themed constructor is the one that builds the sheet.
     */
    constructor(context: Context) : super(context)
    constructor(mContext: Context, themeResId: Int) : super(mContext, themeResId) {
        setContentView(R.layout.dialog_reader_set)
        this.window!!.setGravity(Gravity.BOTTOM)
        this.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        this.mContext = mContext
        val niftySlider = findViewById<NiftySlider>(R.id.nifty_slider)
        val sizeNiftySlider = findViewById<NiftySlider>(R.id.size_niftySlider)
        cbSpacingOne = findViewById(R.id.cb_spacing_one)
        cbSpacingTwo = findViewById(R.id.cb_spacing_two)
        cbSpacingThree = findViewById(R.id.cb_spacing_three)
        val mRecyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        val tvSystemBright = findViewById<TextView>(R.id.tv_system_bright)
        val tvAutoPage = findViewById<TextView>(R.id.tv_auto_page)

        //初始化数据,默认符合自己数据的index为0
        initBgList()

        //获取当前阅读设置的值
        isBrightnessAuto = mSettingManager.isBrightnessAuto
        mBrightness = mSettingManager.brightness
        mTextSize = mSettingManager.textSize
        mTextSpacing = mSettingManager.textSpacing
        isTextDefault = mSettingManager.isDefaultTextSize
        mPageMode = mSettingManager.pageMode
        mPageStyle = mSettingManager.pageStyle
        convertType = mSettingManager.convertType

        //设置滑块初始值
        niftySlider.setValue(mBrightness, false)
        sizeNiftySlider.setThumbText(mTextSize.toString())
        sizeNiftySlider.setValue(mTextSize, false)
        setTextSpacingView(mTextSpacing)
        //default color
        val trackColor = Utils.setColorAlpha(mContext.getColor(R.color.we_read_theme_color), 0.1f)
        val trackInactiveColor = Utils.setColorAlpha(mContext.getColor(R.color.we_read_theme_color), 0.05f)
        val iconColor = Utils.setColorAlpha(mContext.getColor(R.color.we_read_theme_color), 0.7f)

        val brightnessEffect = ITEffect(niftySlider)
        brightnessEffect.startIcon = com.braredor.common.R.mipmap.ic_bring_down
        brightnessEffect.setStartIconSize(45)
        brightnessEffect.startTintList = ColorStateList.valueOf(iconColor)
        brightnessEffect.endTintList = ColorStateList.valueOf(iconColor)
        brightnessEffect.startPadding = 20
        niftySlider.effect = brightnessEffect
        niftySlider.trackTintList = ColorStateList.valueOf(trackColor)
        niftySlider.trackInactiveTintList = ColorStateList.valueOf(trackInactiveColor)
        // Slider moves are forwarded only while isCloseSystemBright is true; it starts false, so
        // the user must tap tvSystemBright once before brightness changes reach the listener.
        niftySlider.addOnIntValueChangeListener { slider, value, fromUser ->
            if (isCloseSystemBright){
                mOnItemClickListener.setReaderBrightListener(value)
            }
        }


        val textSizeEffect = ITEffect(sizeNiftySlider)
        textSizeEffect.startIcon = com.braredor.common.R.mipmap.icon_font
        textSizeEffect.endIcon = com.braredor.common.R.mipmap.icon_font
        textSizeEffect.setStartIconSize(35)
        textSizeEffect.setEndIconSize(45)
        textSizeEffect.startTintList = ColorStateList.valueOf(iconColor)
        textSizeEffect.endTintList = ColorStateList.valueOf(iconColor)
        textSizeEffect.startPadding = 20
        textSizeEffect.endPadding = 20
        sizeNiftySlider.effect = textSizeEffect
        sizeNiftySlider.trackTintList = ColorStateList.valueOf(trackColor)
        sizeNiftySlider.trackInactiveTintList = ColorStateList.valueOf(trackInactiveColor)
        // Runs for every value change, whatever fromUser is, updating the thumb label (moving to
        // 20 shows "20") and then reporting the size.
        sizeNiftySlider.addOnIntValueChangeListener { slider, value, fromUser ->
            sizeNiftySlider.setThumbText(value.toString())
            mOnItemClickListener.setReaderTextSizeListener(value)
        }

        tvSystemBright.setOnClickListener {
            // Each tap flips the flag. Turning it back off restores the slider to the brightness
            // read at construction and reapplies the singleton's current brightness; the cast
            // requires the dialog's context to be an Activity, otherwise it throws
            // ClassCastException.
            isCloseSystemBright = !isCloseSystemBright
            if (isCloseSystemBright) {
                UiUtil.setLeftImg(mContext, tvSystemBright, com.braredor.common.R.mipmap.ic_unselect_system)
            } else {
                UiUtil.setLeftImg(mContext, tvSystemBright, com.braredor.common.R.mipmap.ic_select_system)
                niftySlider.setValue(mBrightness, false)
                BrightnessUtils.setBrightness(mContext as Activity, ReadSettingManager.getInstance().brightness)
            }
        }

        tvAutoPage.setOnClickListener {
            // Notifies first, then closes the sheet.
            mOnItemClickListener.setAutoPageListener()
            dismiss()
        }



        // initBgList has just added six entries, so the grid gets one row of six swatches.
        if (readerBgList.isNotEmpty()){
            //设置颜色数据
            mRecyclerView.layoutManager = GridLayoutManager(mContext,6)
            val mBgAdapter = ReaderBgColorAdapter(readerBgList)
            mBgAdapter.setOnItemClickListener(object : ReaderBgColorAdapter.OnItemClickListener {
                override fun itemClickListener(colorId: Int) {
                    mOnItemClickListener.setReaderBgColorListener(colorId)
                }
            })
            mRecyclerView.adapter = mBgAdapter
            //默认选中
            mBgAdapter.setPageStyleChecked(mPageStyle!!)
        }


        // A CheckBox toggles itself on click, and setTextSpacingView then forces the tapped box
        // checked and the others unchecked. The three boxes therefore act like radio buttons:
        // re-tapping a checked box keeps it checked and still reports the value again.
        cbSpacingOne.setOnClickListener {
            setTextSpacingView(-1)
            mOnItemClickListener.setReaderTextSpacingListener(-1)
        }
        cbSpacingTwo.setOnClickListener {
            setTextSpacingView(0)
            mOnItemClickListener.setReaderTextSpacingListener(0)
        }
        cbSpacingThree.setOnClickListener {
            setTextSpacingView(1)
            mOnItemClickListener.setReaderTextSpacingListener(1)
        }
    }

    /**
     * Maps spacing -1, 0 and 1 to the first, second and third box; any other value, such as 2,
     * leaves the boxes in their layout state.
     */
    private fun setTextSpacingView(value: Int) {
        when(value){
            -1 -> {
                cbSpacingOne.isChecked = true
                cbSpacingTwo.isChecked = false
                cbSpacingThree.isChecked = false
            }
            0 -> {
                cbSpacingOne.isChecked = false
                cbSpacingTwo.isChecked = true
                cbSpacingThree.isChecked = false
            }
            1 -> {
                cbSpacingOne.isChecked = false
                cbSpacingTwo.isChecked = false
                cbSpacingThree.isChecked = true
            }
        }
    }


    /**
     * Appends six background entries, each pairing an icon with a colour resource, with only the
     * first flagged true; it runs once per construction on this instance's list.
     */
    private fun initBgList() {
        readerBgList.add(CommBean(com.braredor.common.R.mipmap.ic_bg_one, com.braredor.common.R.color.color_theme_bg_one,true))
        readerBgList.add(CommBean(com.braredor.common.R.mipmap.ic_bg_two, com.braredor.common.R.color.color_theme_bg_two,false))
        readerBgList.add(CommBean(com.braredor.common.R.mipmap.ic_bg_three, com.braredor.common.R.color.color_theme_bg_three, false))
        readerBgList.add(CommBean(com.braredor.common.R.mipmap.ic_bg_four, com.braredor.common.R.color.color_theme_bg_four, false))
        readerBgList.add(CommBean(com.braredor.common.R.mipmap.ic_bg_five, com.braredor.common.R.color.color_theme_bg_five,false))
        readerBgList.add(CommBean(com.braredor.common.R.mipmap.ic_bg_six, com.braredor.common.R.color.color_theme_bg_six,false))
    }

    /**
     * Property initializers run right after the Dialog super call and before the constructor body,
     * so this list and mSettingManager are ready when the body uses them, although they are
     * declared below it.
     */
    private val readerBgList: MutableList<CommBean> = mutableListOf()
    private val mSettingManager = ReadSettingManager.getInstance()
    private var isBrightnessAuto = false
    private var mBrightness = 0
    private var mTextSize = 0
    private var mTextSpacing = 0
    private var isTextDefault = false
    private var mPageMode: PageMode? = null
    private var mPageStyle: PageStyle? = null
    private var convertType: Int = 0
    /**
     * Public and never loaded from settings, so every new dialog starts with slider brightness
     * forwarding disabled.
     */
    var isCloseSystemBright = false
    private lateinit var cbSpacingOne: CheckBox
    private lateinit var cbSpacingTwo: CheckBox
    private lateinit var cbSpacingThree: CheckBox

    /**
     * Callbacks receive raw values: the id the colour adapter passes, the slider ints, and spacing
     * -1, 0 or 1.
     */
    interface OnClickListener {
        fun setReaderBgColorListener(colorId: Int)
        fun setReaderBrightListener(value: Int)
        fun setReaderTextSizeListener(value: Int)
        fun setReaderTextSpacingListener(value: Int)
        fun setAutoPageListener()
    }

    /**
     * Must be called before the user touches the sliders, spacing boxes, grid or auto-page button;
     * their handlers dereference this lateinit field and throw
     * UninitializedPropertyAccessException if it is unset.
     */
    fun setOnItemClickListener(listener: OnClickListener) {
        mOnItemClickListener = listener
    }

}
