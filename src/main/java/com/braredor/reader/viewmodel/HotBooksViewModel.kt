/*
 * Requests the hot books list and exposes the result through successLiveData, or an error text
 * through errorLiveData.
 */
package com.braredor.reader.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.Cb_NetApi
import com.braredor.common.http.OkHttpConfig
import com.braredor.common.http.OkHttpService
import com.braredor.common.http.bean.BaseBean
import com.braredor.common.http.bean.HotBooks
import com.braredor.common.http.util.NetWorkListener
import com.braredor.reader.R

class HotBooksViewModel : BaseViewModel() {

    var successLiveData: MutableLiveData<HotBooks> = MutableLiveData()
    var errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getHotBooksHttp(mContext: Context) {
        // This endpoint takes no parameter map, only the api service and the listener.
        Cb_NetApi.getHotBooks(OkHttpService.getInstance().apiService(mContext),
            object : NetWorkListener<BaseBean<HotBooks>>() {
                override fun onSucc(bean: BaseBean<HotBooks>) {
                    // Posts only when data is non-null and the code equals CODE_SUCC.
                    if (bean.data != null && OkHttpConfig.CODE_SUCC == bean.code) {
                        successLiveData.value = bean.data

                    }
                }

                override fun onNetError(throwable: Throwable) {
                    errorLiveData.value = mContext.getString(R.string.request_error)
                }

                override fun onFail(bean: BaseBean<HotBooks>?) {
                    // Uses the server's msg when present, and otherwise the generic request_error
                    // string.
                    errorLiveData.value = bean?.msg ?: mContext.getString(R.string.request_error)
                }
            })
    }
}
