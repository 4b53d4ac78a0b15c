/*
 * Hosts a VIP purchase screen. init makes the status bar transparent, records the entry statistics
 * node, hands the web view and pay view to the base class, and fills a banner, a horizontal strip
 * of VIP images and a list of three fixed reviews. The pay view callback keeps currentPriceBean in
 * step with the chosen plan. Pressing pay either pays at once when logged in or opens a login
 * dialog, and a LOGIN_SUCCESS event then resumes payment with that same plan. finish is gated by
 * isBack, so a non-VIP user leaving may first be shown a discount dialog.
 */
package com.braredor.reader.activity

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.braredor.common.Constant
import com.braredor.common.R
import com.braredor.common.util.ItemDecoration
import com.braredor.reader.adapter.CommonVipAdapter
import com.braredor.reader.adapter.VipAdapter
import com.braredor.reader.databinding.ActivityUserVipBinding
import com.braredor.reader.utils.StatisticsManager
import com.braredor.reader.utils.VipManager
import com.torteto.readlib.model.CommBean
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserVipActivity : VipBaseActivity() {
    /**
     * Written only by the pay view callbacks and read by clickPayButton and onReceiveEvent, so one
     * of defaultItem, clickItem or clickPayButton must run before a login event arrives, since
     * reading a lateinit property before it is set throws.
     */
    private lateinit var currentPriceBean: FufeiCommonPlanBean.PlanData
    private lateinit var mContext: Context
    /**
     * Replaced in init by the bundle's "statistics" string; if the bundle exists but lacks that
     * key, toString on the null result stores the text "null".
     */
    private var fatherNode: String = ""
    /**
     * Once true, finish goes straight to super.finish and skips the discount dialog check.
     */
    private var isBack = false
    /**
     * Lazy so inflation happens on first access, when layoutInflater is available;
     * setContentViewId and every view lookup share this one instance.
     */
    private val binding: ActivityUserVipBinding by lazy {
        ActivityUserVipBinding.inflate(layoutInflater)
    }
    /**
     * Cleared and refilled by setCommonAdapter, and the same list object is handed to
     * CommonVipAdapter.
     */
    var commBeanList: MutableList<CommBean> = arrayListOf()
    private val bannerList: Array<Int> = arrayOf(
        R.mipmap.ic_banner_one,
        R.mipmap.ic_banner_two,
        R.mipmap.ic_banner_three,
        R.mipmap.ic_banner_four,
        R.mipmap.ic_banner_five
    )
    private val imgList: Array<Int> = arrayOf(
        R.mipmap.ic_vip_one,
        R.mipmap.ic_vip_two,
        R.mipmap.ic_vip_three,
        R.mipmap.ic_vip_four,
        R.mipmap.ic_vip_five
    )

    override fun init() {
        // Lets content draw under the status bar; together with the transparent color below, the
        // top banner shows through it.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        //设置状态栏为透明状态
        window.statusBarColor = Color.TRANSPARENT
        mContext = applicationContext
        val bundle = intent.getBundleExtra(Constant.BUNDLE)
        if (bundle != null) {
            // Bundle.getString returns a nullable value, so toString turns a missing key into the
            // text "null" rather than leaving the field empty.
            fatherNode = bundle.getString("statistics").toString()
        }
        // Logs the move from the caller's node to MAIN_PAY_NODE, then stores that node in the
        // inherited statisticsFatherNode.
        StatisticsManager.statistics(fatherNode, StatisticsManager.MAIN_PAY_NODE)
        statisticsFatherNode = StatisticsManager.MAIN_PAY_NODE
        setWebview(binding.webView)
        setPayView(binding.payView)
        binding.payView.vipTypeCode = FufeiCommonPayView.VipTypeCode.VIP
        // Posted so the height is read after layout; before measuring it would be 0. The scroll
        // view gets that height as bottom padding, so its last items are not hidden behind the
        // fixed bottom bar.
        binding.llBottomLayout.post {
            val bottomHeight = binding.llBottomLayout.height
            binding.scrollView.setPadding(0, 0, 0, bottomHeight)
        }
        //是否为华为商店
        if (FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1) {
            // The restore purchase link is shown only when getHuaweiIsEnvReady returns exactly 1;
            // any other value hides it.
            binding.tvResetPay.visibility = View.VISIBLE
        } else {
            binding.tvResetPay.visibility = View.GONE
        }
        //banner
        setBannerView()
        //vip权益
        setAdapter()
        setCommonAdapter()
        initViewListener()
    }

    private fun setCommonAdapter() {
        // Clearing first keeps a second call from duplicating the three reviews.
        commBeanList.clear()
        commBeanList.add(
            CommBean(
                R.mipmap.ic_one,
                "金同学",
                "享受阅读带来的精神盛宴。界面清新简洁，操作简单易懂，阅读体验流畅，支持多种主题和字体样式选择。书籍品质高，涵盖了小说、文学、历史、科技、生活等众多分类"
            )
        )
        commBeanList.add(
            CommBean(
                R.mipmap.ic_two,
                "王同学",
                "一款不错的小说阅读软件，汇聚了全网小说书源，为用户提供各种丰富的书籍资源，涵盖武侠、都市、玄幻、穿越架空、游戏竞技、军事、修仙等各种类型题材的小说资源，满足我的需求。"
            )
        )
        commBeanList.add(
            CommBean(
                R.mipmap.ic_three,
                "陆女士",
                "一款强大的小说阅读神器，内置1000+的优质书源，整个阅读过程中没有任何广告。它的搜索功能强大，全网小说一搜即达。"
            )
        )
        val itemDecorationHorizontal =
            ItemDecoration(this, RecyclerView.HORIZONTAL, 10f, 10f)
        itemDecorationHorizontal.setDrawBorderLeftAndRight(true)
        itemDecorationHorizontal.setDrawBorderTopAndBottom(true)
        binding.mRecyclerView.addItemDecoration(itemDecorationHorizontal)
        val mAdapter = CommonVipAdapter(this, commBeanList)
        binding.mRecyclerView.adapter = mAdapter
    }

    //vip图片
    private fun setAdapter() {
        if (imgList.isNotEmpty()) {
            // The spread copies the five resource ids into a List for the adapter.
            val mAdapter = VipAdapter(this, listOf(*imgList))
            binding.vipRecyclerView.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            val itemDecorationHorizontal =
                ItemDecoration(this, RecyclerView.HORIZONTAL, 12f, 20f)
            itemDecorationHorizontal.setDrawBorderLeftAndRight(true)
            itemDecorationHorizontal.setDrawBorderTopAndBottom(true)
            binding.vipRecyclerView.addItemDecoration(itemDecorationHorizontal)
            binding.vipRecyclerView.adapter = mAdapter
            binding.vipRecyclerView.start()
        }
    }

    //轮播图
    private fun setBannerView() {
        // The banner adapter gets a List copy of the five drawable ids; onBindView receives one id
        // per page as data.
        binding.mBanner.setAdapter(object : BannerImageAdapter<Int>(bannerList.toList()) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int,
                position: Int,
                size: Int
            ) {
                holder.imageView.setAdjustViewBounds(true)
                // FIT_XY stretches each image to fill the page and does not keep its aspect ratio.
                holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
                holder.imageView.setImageResource(data)
            }

        })
        binding.mBanner.isAutoLoop(true)
        binding.mBanner.setIndicator(CircleIndicator(this))
        binding.mBanner.setScrollBarFadeDuration(1000)
        binding.mBanner.setIndicatorSelectedColor(getColor(R.color.color_book_title))
        binding.mBanner.start()
    }

    private fun initViewListener() {
        binding.imgClose.setOnClickListener { finish() }
        binding.tvResetPay.setOnClickListener { restorePurchase() }
        binding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            override fun getAgency(type: String) {
                setMAgency(type)
            }

            override fun defaultItem(item: FufeiCommonPlanBean.PlanData) {
                currentPriceBean = item
            }

            override fun clickItem(item: FufeiCommonPlanBean.PlanData) {
                currentPriceBean = item
            }

            // Logged in users pay right away. Others get the login dialog, and after
            // LOGIN_SUCCESS, onReceiveEvent pays with the plan stored here.
            override fun clickPayButton(item: FufeiCommonPlanBean.PlanData) {
                currentPriceBean = item
                if (VipManager.isLogin(this@UserVipActivity)) {
                    pay(currentPriceBean)
                } else {
                    FufeiCommonLoginDialog.launchActivity(
                        this@UserVipActivity,
                        StatisticsManager.MAIN_NODE
                    )
                }
            }

            override fun login() {
                StatisticsManager.statistics(
                    StatisticsManager.MAIN_PAY_NODE,
                    StatisticsManager.MAIN_PAY_LOGIN_NODE
                )
                FufeiCommonLoginDialog.launchActivity(
                    this@UserVipActivity,
                    StatisticsManager.MAIN_PAY_NODE
                )
            }

            // When the offer countdown ends, the plan list is reloaded through the base class.
            override fun countdownEnd() {
                refreshPlanList()
            }

            override fun finishActivity() {
                // Set before finish so the discount dialog check is skipped.
                isBack = true
                finish()
            }
        })
    }

    //支付成功
    override fun paySuccess() {
        // After a successful payment, isBack lets finish close the screen without the discount
        // dialog.
        isBack = true
        finish()
    }

    override fun finish() {
        // Example: a non-VIP user presses close with isBack false. If checkShowDiscountsDialog
        // returns true, the screen stays open with the dialog. Otherwise isBack becomes true and
        // the recursive call reaches super.finish.
        if (VipManager.isVip(this) || isBack) {
            super.finish()
        } else {
            //是否需要弹出优惠弹窗
            if (binding.payView.checkShowDiscountsDialog()) return
            isBack = true
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released after super.onDestroy so the pay view is freed once the screen is torn down.
        binding.payView.release()
    }

    override fun setContentViewId(): Int {
        // Sets the content from the binding directly and returns 0 in place of a layout id.
        setContentView(binding.root)
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<Any>) {
        when (code.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                // A user who is already VIP after logging in just leaves. Otherwise payment
                // resumes with the stored plan, tagged with the login node.
                if (VipManager.isVip(this)) {
                    finish()
                } else {
                    statisticsFatherNode = StatisticsManager.MAIN_PAY_LOGIN_NODE
                    pay(currentPriceBean)
                }
            }
            else -> {}
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // Reading resources runs the getResources override below, which resets a changed font
        // scale before the configuration change is passed on.
        if (newConfig.fontScale != 1f) {
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun getResources(): Resources {
        val res: Resources = super.getResources()
        // Example: with the system font scale at 1.15, a default Configuration is applied, so text
        // here is laid out at scale 1.0 whatever the system setting is.
        if (res.configuration.fontScale != 1f) { //非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults() //设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    override fun setPaySuccessDialogType(): Int {
        return 1
    }
}
