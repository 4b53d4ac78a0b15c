/*
 * A full-screen paywall over a looping background video, built on the payment base activity. init
 * wires the web view, the pay view and the statistics nodes, and the pay view's callbacks keep
 * currentPriceBean set to the plan that is shown or chosen. Paying needs a signed-in user, so
 * sign-in is launched first. The LOGIN_SUCCESS event then either leaves at once for a user who is
 * already VIP or pays the remembered plan. Closing, back, payment success and the pay view's
 * finish callback all end in goMain.
 */
package com.braredor.reader.activity

import android.graphics.Color
import android.net.Uri
import android.view.View
import com.jk.fufeicommon.base.VipBaseActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.dialog.FufeiCommonLoginDialog
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.views.FufeiCommonPayView
import com.braredor.common.Constant
import com.braredor.common.util.StartActivityUtil
import com.braredor.reader.R
import com.braredor.reader.databinding.ActivityGuideVipBinding
import com.braredor.reader.utils.StatisticsManager
import com.braredor.reader.utils.VipManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Shown at start instead of the main screen when the VIP gate intercepts. Every way out goes on to
 * MainActivity.
 */
class GuideVipActivity : VipBaseActivity() {
    /**
     * Must be set by defaultItem or a click callback before pay or the login event reads it,
     * because it is lateinit.
     */
    private lateinit var currentPriceBean: FufeiCommonPlanBean.PlanData
    /**
     * The parent statistics node. It stays APPLICATION_NODE unless the launching bundle gives one
     * under "statistics".
     */
    private var fatherNode = StatisticsManager.APPLICATION_NODE
    private val binding: ActivityGuideVipBinding by lazy {
        ActivityGuideVipBinding.inflate(layoutInflater)
    }

    override fun init() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        val bundle = intent.getBundleExtra(Constant.BUNDLE)
        if (bundle != null) {
            fatherNode = bundle.getString("statistics").toString()
        }
        StatisticsManager.statistics(fatherNode, StatisticsManager.GUIDE_PAY_NODE)
        // onReceiveEvent switches statisticsFatherNode to GUIDE_PAY_LOGIN_NODE when a purchase
        // resumes after sign-in.
        statisticsFatherNode = StatisticsManager.GUIDE_PAY_NODE
        setWebview(binding.webView)
        setPayView(binding.payView)
        binding.payView.vipTypeCode = FufeiCommonPayView.VipTypeCode.VIP
        // The restore-purchase button is shown only when getHuaweiIsEnvReady returns 1.
        if (FufeiCommonDataUtil.getHuaweiIsEnvReady(this) == 1) {
            binding.tvResetPay.visibility = View.VISIBLE
        } else {
            binding.tvResetPay.visibility = View.GONE
        }
        setVideoView()
        initViewListener()
    }

    //背景视频，循环播放
    private fun setVideoView() {
        binding.videoView.setVideoURI(Uri.parse("android.resource://$packageName/${R.raw.video}"))
        // Looping is set on the MediaPlayer once it is prepared; playback itself starts in
        // onResume.
        binding.videoView.setOnPreparedListener { it.isLooping = true }
    }

    private fun initViewListener() {
        binding.imgClose.setOnClickListener { close() }
        binding.tvResetPay.setOnClickListener { restorePurchase() }
        binding.payView.setPayViewCallback(object : FufeiCommonPayView.PayViewCallback {
            // Forwards the payment channel type chosen in the pay view to setMAgency.
            override fun getAgency(type: String) {
                setMAgency(type)
            }

            override fun defaultItem(item: FufeiCommonPlanBean.PlanData) {
                currentPriceBean = item
            }

            override fun clickItem(item: FufeiCommonPlanBean.PlanData) {
                currentPriceBean = item
            }

            override fun clickPayButton(item: FufeiCommonPlanBean.PlanData) {
                currentPriceBean = item
                // Signed-out users sign in first; the purchase resumes in onReceiveEvent.
                if (VipManager.isLogin(this@GuideVipActivity)) {
                    pay(currentPriceBean)
                } else {
                    FufeiCommonLoginDialog.launchActivity(
                        this@GuideVipActivity,
                        StatisticsManager.GUIDE_PAY_NODE
                    )
                }
            }

            override fun login() {
                StatisticsManager.statistics(
                    StatisticsManager.GUIDE_PAY_NODE,
                    StatisticsManager.GUIDE_PAY_LOGIN_NODE
                )
                FufeiCommonLoginDialog.launchActivity(
                    this@GuideVipActivity,
                    StatisticsManager.GUIDE_PAY_NODE
                )
            }

            override fun countdownEnd() {
                refreshPlanList()
            }

            override fun finishActivity() {
                goMain()
            }
        })
    }

    /**
     * A non-VIP user is offered the discount dialog once; its leave button goes on to the main
     * screen. After that, closing goes straight on.
     */
    private fun close() {
        // isVip is checked first, so VIP users never get the dialog. When checkShowDiscountsDialog
        // returns true, the dialog counts as shown and the screen stays open.
        if (!VipManager.isVip(this) && binding.payView.checkShowDiscountsDialog()) {
            StatisticsManager.statistics(
                StatisticsManager.GUIDE_PAY_NODE,
                StatisticsManager.GUIDE_PAY_DIALOG_NODE
            )
            return
        }
        goMain()
    }

    private fun goMain() {
        StartActivityUtil.startActivity(this, MainActivity::class.java, StatisticsManager.GUIDE_PAY_NODE)
        // finish takes the paywall off the back stack, so pressing back in MainActivity does not
        // return here.
        finish()
    }

    override fun onBackPressed() {
        close()
    }

    //支付成功
    override fun paySuccess() {
        goMain()
    }

    override fun onResume() {
        super.onResume()
        // Started here so the video also resumes after the sign-in screen.
        if (!binding.videoView.isPlaying) {
            binding.videoView.start()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here and starting in onResume keep the video in step with whether the screen is
        // visible.
        binding.videoView.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoView.stopPlayback()
        binding.payView.release()
    }

    override fun setContentViewId(): Int {
        // The content view is set from the lazy binding here, and 0 is returned in place of a
        // layout id.
        setContentView(binding.root)
        return 0
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<Any>) {
        when (code.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                // A user who is already VIP after signing in skips paying and goes on.
                if (VipManager.isVip(this)) {
                    goMain()
                } else {
                    statisticsFatherNode = StatisticsManager.GUIDE_PAY_LOGIN_NODE
                    pay(currentPriceBean)
                }
            }
            else -> {}
        }
    }

    override fun setPaySuccessDialogType(): Int {
        return 1
    }
}
