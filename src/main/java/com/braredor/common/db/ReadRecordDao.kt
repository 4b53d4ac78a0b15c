/*
 * Room implements these blocking calls over my_read_records, and Room rejects them on the main
 * thread unless the database allows it.
 */
package com.braredor.common.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.braredor.common.db.model.ReadRecordModel

@Dao
interface ReadRecordDao {

    /**
     * REPLACE deletes any row whose bookMd5 already exists before inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun inserts(vararg bookSign: ReadRecordModel)

    @Delete
    fun delete(vararg bookSign: ReadRecordModel)

    @Update
    fun update(vararg bookSign: ReadRecordModel)

    @Query("SELECT * FROM my_read_records")
    fun getAll(): List<ReadRecordModel>

    /**
     * Null when no row has that bookMd5.
     */
    @Query("SELECT * FROM my_read_records WHERE `bookMd5`== :bookMd5")
    fun getReadRecord(bookMd5: String): ReadRecordModel?
}
