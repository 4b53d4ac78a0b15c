/*
 * Fetches one page of a book's chapter list and reports the outcome to observers through two
 * LiveData fields: the parsed page on success, and a message string on failure. Callers observe
 * successLiveData and errorLiveData, then call getBooksChaptersHttp with the book id, page size
 * and page.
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
import com.braredor.common.http.bean.Chapters
import com.braredor.common.http.util.NetWorkListener
import com.braredor.reader.R

class BooksChaptersViewModel : BaseViewModel() {

    var successLiveData: MutableLiveData<BaseListResponse<Chapters>> = MutableLiveData()
    var errorLiveData: MutableLiveData<String> = MutableLiveData()

    fun getBooksChaptersHttp(mContext: Context, bookId: Int, pageSize: Int, page: Int) {
        val map = mutableMapOf<String, Int>()
        // Parameters are sent as integers under book_id, pagesize and page; book 7 with size 20
        // and page 2 sends those three values.
        map["book_id"] = bookId
        map["pagesize"]=pageSize
        map["page"]=page
        Cb_NetApi.getBooksChapters(OkHttpService.getInstance().apiService(mContext), map,
            object : NetWorkListener<BaseBean<BaseListResponse<Chapters>>>() {
                override fun onSucc(bean: BaseBean<BaseListResponse<Chapters>>) {

                    // Only a reply with non-null data and a code equal to CODE_SUCC is posted; any
                    // other reply reaching onSucc posts nothing.
                    if (bean.data != null && OkHttpConfig.CODE_SUCC == bean.code) {
                        successLiveData.value = bean.data
                    }

                }

                override fun onNetError(throwable: Throwable) {
                    errorLiveData.value = mContext.getString(R.string.request_error)
                }

                override fun onFail(bean: BaseBean<BaseListResponse<Chapters>>?) {
                    // Prefers the server's msg; a null bean or a null msg falls back to the
                    // generic request_error string.
                    errorLiveData.value = bean?.msg ?: mContext.getString(R.string.request_error)
                }
            })
    }
}
