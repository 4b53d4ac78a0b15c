/*
 * Retrofit declaration of the book endpoints, each returning an RxJava Observable of a BaseBean
 * wrapper. The top-books call is a plain GET; the list, chapters and chapter calls POST their map
 * as form fields, so every map entry becomes one encoded key-value pair of the body.
 */
package com.braredor.common.http;

import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.bean.BaseListResponse;
import com.braredor.common.http.bean.Book;
import com.braredor.common.http.bean.ChapterContent;
import com.braredor.common.http.bean.Chapters;
import com.braredor.common.http.bean.HotBooks;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * @Description Get请求使用 @GET Post请求 @FormUrlEncoded  @POST
 */
public interface OkHttpApi {


    @GET("api/novel/book/top")
    Observable<BaseBean<HotBooks>> hotBooks();

    /**
     * FieldMap only works together with FormUrlEncoded; paths are relative to the base URL set in
     * OkHttpService.
     */
    @FormUrlEncoded
    @POST("api/novel/book/list")
    Observable<BaseBean<BaseListResponse<Book>>> bookList(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/novel/book/chapters")
    Observable<BaseBean<BaseListResponse<Chapters>>> bookChapters(@FieldMap Map<String, Integer> map);

    @FormUrlEncoded
    @POST("api/novel/book/chapter")
    Observable<BaseBean<ChapterContent>> chapterContent(@FieldMap Map<String, Integer> map);

}
