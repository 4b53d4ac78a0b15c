/*
 * Application subclass that keeps a static reference to itself and opens the database as soon as
 * the process starts. It then runs initialize, which hands this context to ContextProvider and
 * BookRepositoryImpl, only when SpUtil reports the isAgreeUserAgreement flag as true.
 */
package com.braredor.common

import android.app.Application
import com.braredor.common.db.model.BookRepositoryImpl
import com.braredor.common.util.SpUtil
import com.torteto.readlib.base.ContextProvider

class MyApplication : Application() {

    companion object {
        @JvmField
        var instance: MyApplication? = null

        @JvmStatic
        fun getInstance(): MyApplication = instance!!
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // The database is opened before the agreement check, so it is available whether or not
        // initialize runs here.
        openAppDB(this)
        // Before the agreement is accepted SplashActivity calls initialize itself.
        if (SpUtil.getBoolean(this, "isAgreeUserAgreement")) {
            initialize()
        }
    }

    /**
     * Setup that waits for the user agreement.
     */
    fun initialize() {
        ContextProvider.mContext = this
        BookRepositoryImpl.getInstance().registerContext(this)
    }
}
