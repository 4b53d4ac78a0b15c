/*
 * Loads a page of books, optionally filtered by keyword and gender, and reports to observers
 * through successLiveData or errorLiveData. All parameters go as strings in one map to
 * getBooksList, and replies pass the same success-code check and error fallback as the other view
 * models here.
 */
package com.braredor.reader.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.braredor.common.base.BaseViewModel
import com.braredor.common.http.Cb_NetApi
import com.braredor.common.http.OkHttpConfig
import com.braredor.common.http.OkHttpService
import com.braredor.common.http.bean.BaseBean
import com.braredor.common.http.bean.BaseListResponse
import com.braredor.common.http.bean.Book
import com.braredor.common.http.util.NetWorkListener
import com.braredor.reader.R

class BooksListViewModel : BaseViewModel() {

    var successLiveData: MutableLiveData<BaseListResponse<Book>> = MutableLiveData()
    var errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getBooksListHttp(mContext: Context, gender: String,keyWord: String,page:Int,pageSize:Int) {
        val map = mutableMapOf<String, String>()
        // An empty keyword or gender is left out of the map, so the request carries no filter for
        // it; an empty keyword with a non-empty gender sends only gender, pagesize and page.
        if(keyWord.isNotEmpty()){
            map["keyword"] = keyWord }
        if(gender.isNotEmpty()){
            map["gender"] = gender
        }
        // Numbers are sent as text because the map is String to String, so page 3 becomes "3".
        map["pagesize"] = pageSize.toString()
        map["page"] = page.toString()
        Cb_NetApi.getBooksList(OkHttpService.getInstance().apiService(mContext), map,
            object : NetWorkListener<BaseBean<BaseListResponse<Book>>>() {
                override fun onSucc(bean: BaseBean<BaseListResponse<Book>>) {

                    // A reply is posted only when data is non-null and the code equals CODE_SUCC.
                    if (bean.data != null && OkHttpConfig.CODE_SUCC == bean.code) {
                        successLiveData.value = bean.data
                    }

                }

                override fun onNetError(throwable: Throwable) {
                    errorLiveData.value = mContext.getString(R.string.request_error)
                }

                override fun onFail(bean: BaseBean<BaseListResponse<Book>>?) {
                    // Falls back to the request_error string when there is no bean or no msg.
                    errorLiveData.value = bean?.msg ?: mContext.getString(R.string.request_error)
                }
            })
    }
}
