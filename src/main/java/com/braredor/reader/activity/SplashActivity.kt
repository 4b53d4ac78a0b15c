/*
 * Runs the startup screen: it waits for the user to accept the agreement, then loads the remote
 * config, stores the VIP flag, checks login and opens the next screen. The config result is parsed
 * and saved, and then triggers the login check. Either a login result or a config/login error sets
 * isGetConfig and calls getConfig(), so the app moves on even after a failed request. All three
 * observers are registered before the config request is sent.
 */
package com.braredor.reader.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModelProviders
import com.google.gson.Gson
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean
import com.jk.fufeicommon.dialog.FufeiCommonXYDialog
import com.jk.fufeicommon.livedata.FufeiCommonHttpRequest
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import com.braredor.common.MyApplication
import com.braredor.common.base.BaseActivity
import com.braredor.common.util.SpUtil
import com.braredor.common.util.StartActivityUtil
import com.braredor.reader.databinding.ActivitySplashBinding
import com.braredor.reader.utils.RequestHttpUtil
import com.braredor.reader.utils.VipManager
import com.torteto.readlib.model.ConfigBean
import com.torteto.readlib.utlis.VipManagerUtils
import kotlin.system.exitProcess

class SplashActivity : BaseActivity<ActivitySplashBinding>(ActivitySplashBinding::inflate) {
    private var mIsResume = false
    private var mGotoMainActivity = false
    /**
     * Gate for navigation; only the login observer and the error observer set it true.
     */
    private var isGetConfig = false
    var httpRequest: FufeiCommonHttpRequest? = null
    override fun initView() {

        // A launcher intent reaching a splash that is not the task root means the app is already
        // running, so this duplicate closes instead of restarting startup.
        if (!this.isTaskRoot) {
            if (intent != null) {
                val action = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                    finish()
                    return
                }
            }
        }
        val isAgreeUserAgreement = SpUtil.getBoolean(mContext, "isAgreeUserAgreement")
        if (isAgreeUserAgreement) {
            initApp()
        } else {
            // Without stored consent, startup waits for the dialog; declining ends the whole
            // process.
            FufeiCommonXYDialog(mContext!!).setCallBack(object : FufeiCommonXYDialog.XYDialogCallback {
                override fun yes() {
                    // App-wide initialization runs only after the user agrees, and before the flag
                    // is saved.
                    MyApplication.instance?.initialize()
                    SpUtil.saveBoolean(mContext, "isAgreeUserAgreement", true)
                    initApp()
                }

                override fun exit() {
                    exitProcess(0)
                }

            }).show()
        }
        // This request runs whether or not consent has been given yet.
        RequestHttpUtil.getInstance().getLoadHomeRequestHttp(this)
    }

    private fun initApp() {
        getServiceConfig()
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        if (mGotoMainActivity) {
            getConfig()
        }
    }


    private fun getServiceConfig() {

        httpRequest = ViewModelProviders.of(this).get(FufeiCommonHttpRequest::class.java)
        FufeiCommonDataUtil.saveHuaweiIsEnvReady(this as Context?, -1)
        //配置接口
        httpRequest!!.configData.observe(this, { bean: String ->
            val configBean = Gson().fromJson(bean, ConfigBean::class.java)
            // If parsing yields no bean, the VIP state is left unchanged, but the login check
            // below still runs.
            if (configBean != null) {
                VipManager.configBean = configBean
                // The VIP flag is written to two separate preference stores, so both copies must
                // be kept in step.
                SpUtil.saveBoolean(this as Context?, "isPay", configBean.isVip())
                com.torteto.readlib.utlis.SpUtil.setBooleanValue("isPay", configBean.isVip())
                Log.e("www", "配置接口成功" + bean)
            }

            //登录接口
            httpRequest!!.checkLogin(this as Context?)
        })
        //登录接口是否成功
        httpRequest!!.checkLoginData.observe(this) {
            Log.e("www","1")
            isGetConfig = true
            getConfig()
        }
        //错误监听
        httpRequest!!.errorEvent.observe(this) { bean: FufeiCommonHttpErrorBean ->
            if ("getConfig" == bean.methodName || "checkLogin" == bean.methodName) {
                Log.e("www", "配置接口获取失败：" + bean.error + "====接口请求名========" + bean.methodName)
                isGetConfig = true
                getConfig()
            }
        }
        //获取配置接口
        httpRequest!!.getConfig(this)
    }

    private fun getConfig() {
       if(isGetConfig){
           // GuideVipActivity opens only when both checks pass; otherwise MainActivity opens.
           if (VipManagerUtils.isVipIntercept(this) &&
               FufeiCommonDataUtil.getTimeLimitIndexPay(this)) {
               StartActivityUtil.startActivity(this as Context?, GuideVipActivity::class.java, "application")
           } else {
               StartActivityUtil.startActivity(this as Context?, MainActivity::class.java, "application")
           }
       }
    }
    override fun initData() {
    }

    override fun initListener() {
    }


}
