/*
 * OkHttp interceptor that proceeds with the request as given and returns the chain's response
 * without reading or altering it.
 */
package com.braredor.common.http.interceptro;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The server's replies come as plain JSON, so they are handed on unchanged.
 */
public class ResponseDecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
