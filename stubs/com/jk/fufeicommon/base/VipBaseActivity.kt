// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: the base of the VIP screens. Its billing
// answers unpaid: pay never grants VIP and restorePurchase finds nothing.
package com.jk.fufeicommon.base

import android.os.Bundle
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.views.FufeiCommonPayView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException

abstract class VipBaseActivity : AppCompatActivity() {
    var statisticsFatherNode: String = ""
    private var webView: WebView? = null
    private var payView: FufeiCommonPayView? = null
    private var agency: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = setContentViewId()
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        try {
            EventBus.getDefault().register(this)
        } catch (e: EventBusException) {
            // No @Subscribe method in the subclass.
        }
        init()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    fun setWebview(webView: WebView?) {
        this.webView = webView
    }

    fun setPayView(payView: FufeiCommonPayView) {
        this.payView = payView
    }

    fun setMAgency(agency: String) {
        this.agency = agency
    }

    fun pay(plan: FufeiCommonPlanBean.PlanData) {
        Log.i(TAG, "pay ${plan.name} ${plan.price} via $agency from $statisticsFatherNode: unpaid")
        Toast.makeText(this, "支付未完成", Toast.LENGTH_SHORT).show()
    }

    fun refreshPlanList() {
        payView?.loadPlans()
    }

    fun restorePurchase() {
        Toast.makeText(this, "没有可恢复的购买", Toast.LENGTH_SHORT).show()
    }

    open fun paySuccess() {
    }

    abstract fun setPaySuccessDialogType(): Int

    abstract fun init()

    abstract fun setContentViewId(): Int

    companion object {
        private const val TAG = "VipBaseActivity"
    }
}
