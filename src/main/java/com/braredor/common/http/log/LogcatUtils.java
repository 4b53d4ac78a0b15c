/*
 * Writes HTTP log lines at debug level under OkHttpConfig.HTTP_TAG.
 */
package com.braredor.common.http.log;

import android.util.Log;

import com.braredor.common.http.OkHttpConfig;

public class LogcatUtils {

    public static void http(String message) {
        Log.d(OkHttpConfig.HTTP_TAG, message);
    }
}
