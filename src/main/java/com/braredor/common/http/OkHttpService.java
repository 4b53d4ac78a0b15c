/*
 * Process-wide singleton that builds Retrofit services over an OkHttpClient and delivers RxJava
 * results to NetWorkListener callbacks. The client adds ResponseDecryptInterceptor ahead of a
 * body-level logging interceptor, with 60-second timeouts. Either apiService overload must be
 * called before callBack, since it stores the Context that the connectivity check reads; the
 * one-argument form also rebuilds the client and targets the configured host. callBack sends
 * BaseBean replies with code 200 to onSucc, other codes to onFail, and request errors to
 * onNetError.
 */
package com.braredor.common.http;

import android.content.Context;

import com.google.gson.Gson;
import com.braredor.common.http.bean.BaseBean;
import com.braredor.common.http.interceptro.ResponseDecryptInterceptor;
import com.braredor.common.http.log.LogcatUtils;
import com.braredor.common.http.util.NetWorkListener;
import com.braredor.common.http.util.NetWorkUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description OkHttp网络访问框架，retrofit以RX2模式返回结果
 */
public class OkHttpService {

    /**
     * Set by apiService and read by callBack; it stays null until apiService is called.
     */
    private Context mContext;
    private OkHttpClient client;
    /**
     * Shared by the connect, read and write timeouts of each client built here.
     */
    private int timeoutSeconds = 60;

    /**
     * 单例
     */
    public static OkHttpService getInstance() {
        return SingleInnerHolder.instance;
    }

    /**
     * The holder class defers creating the instance until getInstance first touches it, and class
     * initialisation makes that creation happen once even across threads.
     */
    private static class SingleInnerHolder {
        private static OkHttpService instance = new OkHttpService();
    }

    private OkHttpService() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogcatUtils.http(message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Because the logging interceptor is added after the decrypt one, it sits nearer the
        // network and logs response bodies before ResponseDecryptInterceptor handles them.
        client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseDecryptInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    /**
     * GetApiService
     */
    public OkHttpApi apiService(String hosturl, Context mContext) {
        this.mContext = mContext;
        // Reuses the current client, but a new Retrofit instance is built on every call.
        return getService(hosturl, OkHttpApi.class);
    }

    /**
     * 重建 client 并使用线上地址
     */
    public OkHttpApi apiService(Context mContext) {
        this.mContext = mContext;
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                LogcatUtils.http(message);
            }
        }).setLevel(HttpLoggingInterceptor.Level.BODY);
        // Replaces the shared client, so services created afterwards use the new one, while
        // services created earlier keep the client they were built with.
        client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseDecryptInterceptor())
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return getService(OkHttpConfig.HTTP_RESEASE_HOSTURL, OkHttpApi.class);
    }

    /**
     * 组装 service
     */
    private <A> A getService(String baseUrl, Class<A> service) {
        // Gson turns bodies into the declared bean types and the RxJava2 adapter lets interface
        // methods return Observable.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
        return mRetrofit.create(service);
    }


    /**
     * 网络模块接口回调
     */
    public <T> void callBack(Observable<T> observable, NetWorkListener<T> listener) {
        // Without network the listener gets onFail with null at once and the observable is never
        // subscribed, so no request is sent.
        if (!NetWorkUtil.isNetAvailable(mContext)) {
            listener.onFail(null);
        } else {
            // The request runs off the main thread and every callback is delivered on the Android
            // main thread.
            observable
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(t -> {
                        // The cast requires T to be a BaseBean, which holds for every OkHttpApi
                        // method; a parsed reply whose code is, say, 500 goes to onFail with that
                        // body.
                        if (((BaseBean) t).getCode() == OkHttpConfig.CODE_SUCC) {
                            listener.onSucc(t);
                        } else {
                            listener.onFail(t);
                        }
                    }, throwable -> {
                        String s = new Gson().toJson(throwable);
                        try {
                            new JSONObject(s).optInt("code");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Any thrown error, including HTTP status and parsing failures, ends up in
                        // onNetError.
                        listener.onNetError(throwable);
                    }, () -> {
                    });
        }
    }

}
