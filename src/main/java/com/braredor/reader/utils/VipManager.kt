/*
 * Gates paid features: a caller passes its parent node and a callback to setVipOperation, which
 * either runs the callback at once or opens the VIP page or the login screen and then waits. The
 * object keeps the last context, node and callback in shared fields and subscribes itself to the
 * event bus, so onReceiveEvent can resume after login or payment and call onVip. Only one pending
 * request is held at a time, and a new call replaces the previous context and callback.
 */
package com.braredor.reader.utils

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.jk.fufeicommon.activity.FufeiCommonLoginActivity
import com.jk.fufeicommon.event.FufeiCommonEventMessage
import com.jk.fufeicommon.event.FufeiCommonEventbusCode
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.jk.fufeicommon.utils.FufeiCommonUtil
import com.braredor.common.util.StartActivityUtil
import com.braredor.reader.activity.UserVipActivity
import com.torteto.readlib.event.EvenBusUtil
import com.torteto.readlib.model.ConfigBean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object VipManager {


    var configBean = ConfigBean()
    private var callBack: VipCallBack? = null
    private var fartherNode: String? = null
    private var context: Context? = null

    fun isVip(context: Context): Boolean {
        return FufeiCommonDataUtil.isVip(context)
    }

    fun isLogin(context: Context): Boolean {
        // Logged in means a non-empty stored JWT; null and "" both count as logged out.
        return !TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(context))
    }

    fun isShowRedBackpackActivity(context: Context): Boolean {
        // The window ends at start plus duration, compared with currentTimeMillis; a start of 1000
        // and a duration of 500 give 1500, so the result is true only before that instant.
        var limitEndTime: Long =
            FufeiCommonDataUtil.getTimeLimitStartTime(context) + FufeiCommonDataUtil.getTimeLimitDuration(
                context)

        return System.currentTimeMillis() < limitEndTime
    }

    /**
     * 显示vip vip为空时 不拦截
     */
    fun isVipIntercept(context: Context): Boolean {
        // Blocks only when the config enables VIP and the user is not both logged in and VIP:
        // logged in but not VIP gives true, and logged in and VIP gives false.
        return if (configBean.isVip()) {
            !(isLogin(context) && isVip(context))
        } else false
    }


    fun setVipOperation(context: Context, fatherNode: String, callBack: VipCallBack) {
        this.fartherNode = fatherNode
        // Registers before any screen opens so the login or pay result event is received; the
        // guard avoids a second registration on repeat calls.
        if (!EvenBusUtil.instance().isRegistered(this)) {
            EvenBusUtil.instance().register(this)
        }
        this.context = context
        this.callBack = callBack
        if (isVipIntercept(context)) {
            // Logged-in users go straight to the VIP page. Others go to login first, and the VIP
            // check runs again in onReceiveEvent.
            if (isLogin(context)) {
                StartActivityUtil.startActivity(context,
                    UserVipActivity::class.java, fatherNode)
            } else {
                StatisticsManager.statistics(fatherNode, StatisticsManager.FUNCTION_PAY_LOGIN_NODE)
                Log.e("DDDDDD",FufeiCommonUtil.getLoginShowPhone(context).toString())
                Log.e("DDDDDD",FufeiCommonUtil.getIsPhoneLogin(context).toString())
                FufeiCommonLoginActivity.launchActivity(context, fatherNode)
            }
        } else {
            // No gate is needed, so the callback runs now and the subscription is dropped because
            // no event is awaited.
            callBack.onVip()
            EvenBusUtil.instance().unRegister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(code: FufeiCommonEventMessage<Any>) {
        // The stored context is read as an AppCompatActivity. Once it is null or finishing, the
        // pending request is abandoned and the subscription removed.
        if (context == null || (context as AppCompatActivity).isFinishing) {
            EvenBusUtil.instance().unRegister(this)
            return
        }
        when (code.code) {
            FufeiCommonEventbusCode.LOGIN_SUCCESS -> {
                /**
                 * data 为 true 时不做处理
                 */
                if (code.data == null || (code.data as Boolean) == false) {
                    if (isVip(context!!)) {
                        callBack?.onVip()
                        EvenBusUtil.instance().unRegister(this)
                    } else {
                        fartherNode = StatisticsManager.FUNCTION_PAY_LOGIN_NODE
                        StartActivityUtil.startActivity(context,
                            UserVipActivity::class.java, StatisticsManager.FUNCTION_PAY_LOGIN_NODE)
                    }
                }
            }
            FufeiCommonEventbusCode.PAY_SUCCESS -> {
                // Payment success completes the pending request without checking isVip again.
                callBack?.onVip()
                EvenBusUtil.instance().unRegister(this)
            }

        }

    }

    /**
     * Implemented by callers of setVipOperation; onVip runs when access is granted, either
     * directly or from an event.
     */
    interface VipCallBack {
        fun onVip()
    }


}
