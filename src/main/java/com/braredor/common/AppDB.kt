package com.braredor.common

import androidx.room.Room
import com.braredor.common.db.AppDatabase

/**
 * The app's one database. Main-thread queries are allowed because some callers query on a click.
 */
@get:JvmName("appDatabase")
val appDB: AppDatabase by lazy {
    Room.databaseBuilder(MyApplication.getInstance(), AppDatabase::class.java, "braredor_reader.db")
        .allowMainThreadQueries()
        .build()
}

fun getAppDB(): AppDatabase = appDB
