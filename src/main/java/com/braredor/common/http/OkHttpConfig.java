/*
 * Shared HTTP constants: the success code, a log tag and the base URL.
 */
package com.braredor.common.http;

public class OkHttpConfig {

    public static int CODE_SUCC = 200;

    public static String HTTP_TAG = "httpConfig";

    /** 线上环境 */
    public static String HTTP_RESEASE_HOSTURL = "https://novel-api.example/";

}
