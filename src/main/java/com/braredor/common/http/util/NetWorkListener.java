package com.braredor.common.http.util;

/**
 * Result of one request, delivered by OkHttpService.callBack.
 */
public abstract class NetWorkListener<T> {

    /**
     * The reply carries code 200.
     */
    public abstract void onSucc(T t);

    /**
     * The reply carries another code; null when there is no network.
     */
    public abstract void onFail(T t);

    /**
     * The request itself failed.
     */
    public abstract void onNetError(Throwable throwable);
}
