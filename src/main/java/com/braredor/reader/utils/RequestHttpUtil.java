/*
 * Loads the first page of books and keeps the result in a static field for later reads.
 * getInstance hands out one shared instance. getLoadHomeRequestHttp sends the request through the
 * common HTTP API, and the success callback writes booksList. getBookList reads that field back,
 * so it returns null until a successful response has arrived.
 */
package com.braredor.reader.utils;

import android.content.Context;

import com.braredor.common.http.Cb_NetApi;
import com.braredor.common.http.OkHttpConfig;
import com.braredor.common.http.OkHttpService;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.BaseListResponse;
import com.braredor.common.http.bean.Book;
import com.braredor.common.http.util.NetWorkListener;

import java.util.HashMap;
import java.util.Map;

public class RequestHttpUtil {
    public static BaseListResponse<Book> booksList;
    private static RequestHttpUtil requestHttpUtil;

    private RequestHttpUtil() {
    }

    public static RequestHttpUtil getInstance() {
        // The whole check-and-create runs under the class lock, so concurrent first calls create
        // only one instance.
        synchronized (RequestHttpUtil.class) {
            if (requestHttpUtil == null) {
                requestHttpUtil = new RequestHttpUtil();
            }
            return requestHttpUtil;
        }
    }

    public void getLoadHomeRequestHttp(Context context) {
        Map<String, String> httpParams = new HashMap<>();
        // The request always asks for page 1 with 10 items; changing these values changes what
        // every later getBookList call sees.
        httpParams.put("pagesize", "10");
        httpParams.put("page", "1");
        Cb_NetApi.getBooksList(OkHttpService
                        .getInstance()
                        .apiService(context)
                , httpParams, new NetWorkListener<BaseBean<BaseListResponse<Book>>>() {
                    @Override
                    public void onSucc(BaseBean<BaseListResponse<Book>> t) {
                        // booksList is replaced only when data is present and the code equals the
                        // success constant. Failures and network errors leave any earlier list in
                        // place.
                        if (t.getData() != null && t.getCode() == OkHttpConfig.CODE_SUCC) {
                            booksList = t.getData();
                        }
                    }

                    @Override
                    public void onFail(BaseBean<BaseListResponse<Book>> errBean) {

                    }

                    @Override
                    public void onNetError(Throwable t) {

                    }
                });
    }

    /**
     * The request completes asynchronously, so calling this right after getLoadHomeRequestHttp may
     * still return null or the previous list.
     */
    public BaseListResponse<Book> getBookList() {
        return booksList;
    }
}
