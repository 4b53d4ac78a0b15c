/*
 * Fetches the content of a single chapter by id and publishes it on successLiveData, or a message
 * on errorLiveData. Each call builds a one-entry map and gets the network service from
 * OkHttpService for the given context.
 */
package com.braredor.reader.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.Cb_NetApi
import com.braredor.common.http.OkHttpConfig
import com.braredor.common.http.OkHttpService
import com.braredor.common.http.bean.BaseBean
import com.braredor.common.http.bean.ChapterContent
import com.braredor.common.http.util.NetWorkListener
import com.braredor.reader.R

class ChaptersContentViewModel : BaseViewModel() {

    var successLiveData: MutableLiveData<ChapterContent> = MutableLiveData()
    var errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getChaptersContentHttp(mContext: Context, id: Int) {
        val map = mutableMapOf<String, Int>()
        // The single parameter is the chapter id under chapter_id.
        map["chapter_id"] = id
        Cb_NetApi.getChaptersContent(OkHttpService.getInstance().apiService(mContext), map,
            object : NetWorkListener<BaseBean<ChapterContent>>() {
                override fun onSucc(bean: BaseBean<ChapterContent>) {

                    // Only non-null data with a code equal to CODE_SUCC is posted; other replies
                    // leave both LiveData fields unchanged.
                    if (bean.data != null && OkHttpConfig.CODE_SUCC == bean.code) {
                        successLiveData.value = bean.data
                    }

                }

                override fun onNetError(throwable: Throwable) {
                    // Network errors discard the throwable and show only the generic request_error
                    // text.
                    errorLiveData.value = mContext.getString(R.string.request_error)
                }

                // onFail carries the server's own msg; offline it comes without a bean.
                override fun onFail(bean: BaseBean<ChapterContent>?) {
                    errorLiveData.value = bean?.msg ?: mContext.getString(R.string.request_error)
                }
            })
    }
}
