/*
 * Holds the single AppDatabase in a top-level lateinit property that only openAppDB can assign,
 * and getAppDB hands it out; reading it before openAppDB runs throws
 * UninitializedPropertyAccessException.
 */
package com.braredor.common

import android.content.Context
import androidx.room.Room
import com.braredor.common.db.AppDatabase

/**
 * The app's one database, opened with the application. Main-thread queries are allowed because
 * some callers query on a click.
 */
@get:JvmName("appDatabase")
lateinit var appDB: AppDatabase
    private set

fun openAppDB(context: Context) {
    appDB = Room.databaseBuilder(context, AppDatabase::class.java, "braredor_reader.db")
        .allowMainThreadQueries()
        .build()
}

/**
 * The property's getter is given the JVM name appDatabase so that it does not clash with this
 * function's JVM name getAppDB.
 */
fun getAppDB(): AppDatabase = appDB
