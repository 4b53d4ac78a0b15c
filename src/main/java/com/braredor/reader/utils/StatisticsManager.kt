/*
 * Holds node names for click tracking and passes each parent node and child node pair to
 * AppStatistics, using the application instance as context so callers need no Context of their
 * own.
 */
package com.braredor.reader.utils

import android.content.Context

import com.app.statistics.AppStatistics
import com.braredor.common.MyApplication

object StatisticsManager {
    const val MAIN_NODE = "main"
    const val BOOK_NODE = "bookshelf"
    const val SETTINGS_NODE = "profile"
    const val READE_NODE = "reade"
    const val APPLICATION_NODE = "application"
    const val RENEW_NODE = "renew"
    const val SEARCH_NODE = "search"

    /**
     * These are child node names for pay and login steps; VipManager records
     * FUNCTION_PAY_LOGIN_NODE under the caller's parent node when it opens login.
     */
    const val FUNCTION_PAY_LOGIN_NODE = "function_pay_login"
    const val MAIN_PAY_NODE = "main_pay"
    const val GUIDE_PAY_LOGIN_NODE = "guide_pay_login"
    const val GUIDE_PAY_NODE = "guide_pay"
    const val MAIN_PAY_LOGIN_NODE = "main_pay_login"

    const val GUIDE_PAY_DIALOG_NODE="guide_pay_dialog"
    const val MAIN_PAY_DIALOG_NODE="main_pay_dialog"

    const val BOOK_TYPE = "bookType"

    /**
     * 点击埋点
     */
    fun statistics(fatherNode: String, childNode: String) {
        AppStatistics.statistics(MyApplication.getInstance(), fatherNode, childNode)
    }
}
