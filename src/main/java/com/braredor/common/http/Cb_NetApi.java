/*
 * Static entry points for the four book endpoints. Each asks the given OkHttpApi for an Observable
 * and hands it, with the listener, to the shared OkHttpService, which checks connectivity, runs
 * the request and reports success, failure or network error on the main thread. The api is
 * expected to come from OkHttpService.apiService, which also sets the context the connectivity
 * check uses.
 */
package com.braredor.common.http;

import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.BaseListResponse;
import com.braredor.common.http.bean.Book;
import com.braredor.common.http.bean.ChapterContent;
import com.braredor.common.http.bean.Chapters;
import com.braredor.common.http.bean.HotBooks;
import com.braredor.common.http.util.NetWorkListener;

import java.util.Map;

public class Cb_NetApi {

    /**
     * 获取热门书籍
     */
    public static void getHotBooks(OkHttpApi api, NetWorkListener<BaseBean<HotBooks>> listener) {
        OkHttpService.getInstance().callBack(api.hotBooks(), listener);
    }

    /**
     * 获取书籍列表
     */
    public static void getBooksList(OkHttpApi api, Map<String, String> map, NetWorkListener<BaseBean<BaseListResponse<Book>>> listener) {
        OkHttpService.getInstance().callBack(api.bookList(map), listener);
    }

    /**
     * 获取书籍章节列表
     */
    public static void getBooksChapters(OkHttpApi api, Map<String, Integer> map, NetWorkListener<BaseBean<BaseListResponse<Chapters>>> listener) {
        OkHttpService.getInstance().callBack(api.bookChapters(map), listener);
    }

    /**
     * 获取章节内容
     */
    public static void getChaptersContent(OkHttpApi api, Map<String, Integer> map, NetWorkListener<BaseBean<ChapterContent>> listener) {
        OkHttpService.getInstance().callBack(api.chapterContent(map), listener);
    }


}
