// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: the "me" page, built in code: sign-in
// state, a sign-in button and a "go VIP" button that posts a sticky MINE_GOVIP.
package com.jk.fufeicommon.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jk.fufeicommon.activity.FufeiCommonLoginActivity
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import org.greenrobot.eventbus.EventBus

class FufeiCommonMineFragment : Fragment() {
    lateinit var stateView: TextView
    lateinit var loginButton: Button
    lateinit var vipButton: Button

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = arguments ?: Bundle()
        val fatherNode = args.getString(ARG_FATHER_NODE, "")
        val pad = (resources.displayMetrics.density * 16).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad * 3, pad, pad)
        }
        root.addView(TextView(context).apply {
            text = args.getString(ARG_TITLE) ?: "我的"
            textSize = 20f
        })
        stateView = TextView(context)
        root.addView(stateView)
        loginButton = Button(context).apply {
            text = "登录"
            setOnClickListener { FufeiCommonLoginActivity.launchActivity(context, fatherNode) }
        }
        root.addView(loginButton)
        vipButton = Button(context).apply {
            text = "开通会员"
            visibility = if (args.getBoolean(ARG_SHOW_VIP, true)) View.VISIBLE else View.GONE
            setOnClickListener {
                EventBus.getDefault().postSticky(
                    FufeiCommonEventMessage<Any>(FufeiCommonEventbusCode.MINE_GOVIP, null))
            }
        }
        root.addView(vipButton)
        return root
    }

    override fun onResume() {
        super.onResume()
        showState()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) showState()
    }

    private fun showState() {
        if (!::stateView.isInitialized) return
        val context = context ?: return
        val signedIn = !TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(context))
        stateView.text = when {
            !signedIn -> "未登录"
            FufeiCommonDataUtil.isVip(context) -> "已登录 " + FufeiCommonUtil.getLoginShowPhone(context) + "（会员）"
            else -> "已登录 " + FufeiCommonUtil.getLoginShowPhone(context)
        }
        loginButton.visibility = if (signedIn) View.GONE else View.VISIBLE
    }

    companion object {
        private const val ARG_SHOW_VIP = "showVip"
        private const val ARG_TITLE = "title"
        private const val ARG_FATHER_NODE = "fatherNode"

        /** Only showVip, title and fatherNode change this page; the other flags are accepted and unused. */
        @JvmStatic
        fun getInstance(
            showBack: Boolean,
            showVip: Boolean,
            title: String?,
            style: Int,
            fatherNode: String,
            showAgreement: Boolean
        ): FufeiCommonMineFragment {
            val fragment = FufeiCommonMineFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(ARG_SHOW_VIP, showVip)
                putString(ARG_TITLE, title)
                putString(ARG_FATHER_NODE, fatherNode)
            }
            return fragment
        }
    }
}
