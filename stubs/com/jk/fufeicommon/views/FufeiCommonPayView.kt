// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: the pay panel of the VIP screens, built in
// code: plan list, pay method, a sign-in link while signed out, and the pay button.
package com.jk.fufeicommon.views

import android.app.AlertDialog
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.jk.fufeicommon.bean.FufeiCommonPlanBean
import com.jk.fufeicommon.utils.FufeiCommonDataUtil

class FufeiCommonPayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    enum class VipTypeCode { VIP }

    interface PayViewCallback {
        fun getAgency(type: String)
        fun defaultItem(item: FufeiCommonPlanBean.PlanData)
        fun clickItem(item: FufeiCommonPlanBean.PlanData)
        fun clickPayButton(item: FufeiCommonPlanBean.PlanData)
        fun login()
        fun countdownEnd()
        fun finishActivity()
    }

    var vipTypeCode: VipTypeCode = VipTypeCode.VIP
        set(value) {
            field = value
            loadPlans()
        }

    private var callback: PayViewCallback? = null
    private val plans = ArrayList<FufeiCommonPlanBean.PlanData>()
    private var selected = 0
    private var agency = AGENCY_WECHAT
    private var discountAsked = false
    private var discountDialog: AlertDialog? = null

    private val planGroup = RadioGroup(context)
    private val agencyGroup = RadioGroup(context)
    val loginView = TextView(context)
    val payButton = Button(context)

    init {
        orientation = VERTICAL
        addView(planGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        agencyGroup.orientation = HORIZONTAL
        for ((index, name) in arrayOf("微信支付", "支付宝").withIndex()) {
            val button = RadioButton(context)
            button.id = View.generateViewId()
            button.text = name
            button.isChecked = index == 0
            button.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    agency = if (index == 0) AGENCY_WECHAT else AGENCY_ALIPAY
                    callback?.getAgency(agency)
                }
            }
            agencyGroup.addView(button)
        }
        addView(agencyGroup, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        loginView.text = "登录后开通会员"
        loginView.setOnClickListener { callback?.login() }
        addView(loginView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        payButton.text = "立即开通"
        payButton.setOnClickListener {
            if (plans.isNotEmpty()) callback?.clickPayButton(plans[selected])
        }
        addView(payButton, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        loadPlans()
    }

    internal fun loadPlans() {
        plans.clear()
        when (vipTypeCode) {
            VipTypeCode.VIP -> {
                plans.add(FufeiCommonPlanBean.PlanData(1, "连续包月", "18"))
                plans.add(FufeiCommonPlanBean.PlanData(2, "季度会员", "45"))
                plans.add(FufeiCommonPlanBean.PlanData(3, "年度会员", "128"))
            }
        }
        selected = 0
        planGroup.removeAllViews()
        for ((index, plan) in plans.withIndex()) {
            val button = RadioButton(context)
            button.id = View.generateViewId()
            button.text = plan.name + "  ¥" + plan.price
            button.isChecked = index == selected
            button.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    selected = index
                    callback?.clickItem(plan)
                }
            }
            planGroup.addView(button)
        }
        callback?.defaultItem(plans[selected])
    }

    fun setPayViewCallback(callback: PayViewCallback) {
        this.callback = callback
        callback.defaultItem(plans[selected])
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        callback?.getAgency(agency)
        callback?.defaultItem(plans[selected])
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Back from the sign-in screen: hide the sign-in link once a token is stored.
        loginView.visibility =
            if (TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(context))) View.VISIBLE else View.GONE
    }

    /**
     * Offers a discounted plan the first time it is asked and returns true; afterwards returns
     * false.
     */
    fun checkShowDiscountsDialog(): Boolean {
        if (discountAsked) return false
        discountAsked = true
        val discount = FufeiCommonPlanBean.PlanData(4, "年度会员限时优惠", "98")
        discountDialog = AlertDialog.Builder(context)
            .setTitle("限时优惠")
            .setMessage(discount.name + "  ¥" + discount.price)
            .setPositiveButton("立即开通") { _, _ -> callback?.clickPayButton(discount) }
            .setNegativeButton("残忍离开") { _, _ -> callback?.finishActivity() }
            .show()
        return true
    }

    fun release() {
        discountDialog?.dismiss()
        discountDialog = null
        callback = null
    }

    companion object {
        private const val AGENCY_WECHAT = "wechat"
        private const val AGENCY_ALIPAY = "alipay"
    }
}
