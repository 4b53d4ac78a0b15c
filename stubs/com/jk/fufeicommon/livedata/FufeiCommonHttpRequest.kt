// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: its config and login calls, answered from
// the values kept by FufeiCommonDataUtil instead of a server.
package com.jk.fufeicommon.livedata

import android.content.Context
import android.os.Looper
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jk.fufeicommon.bean.FufeiCommonHttpErrorBean
import com.jk.fufeicommon.utils.FufeiCommonDataUtil
import org.json.JSONException
import org.json.JSONObject

class FufeiCommonHttpRequest : ViewModel() {
    val configData = MutableLiveData<String>()
    val checkLoginData = MutableLiveData<Boolean>()
    val errorEvent = MutableLiveData<FufeiCommonHttpErrorBean>()

    fun getConfig(context: Context?) {
        if (context == null) {
            send(errorEvent, FufeiCommonHttpErrorBean("getConfig", "no context"))
            return
        }
        val json = FufeiCommonDataUtil.getConfig(context)
        try {
            JSONObject(json)
            send(configData, json)
        } catch (e: JSONException) {
            send(errorEvent, FufeiCommonHttpErrorBean("getConfig", e.message ?: "bad config"))
        }
    }

    fun checkLogin(context: Context?) {
        if (context == null) {
            send(errorEvent, FufeiCommonHttpErrorBean("checkLogin", "no context"))
            return
        }
        send(checkLoginData, !TextUtils.isEmpty(FufeiCommonDataUtil.getJWT(context)))
    }

    private fun <T> send(liveData: MutableLiveData<T>, value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.value = value
        } else {
            liveData.postValue(value)
        }
    }
}
