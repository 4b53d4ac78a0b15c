/*
 * Room entity for bookmarks: the my_signs columns are those inherited from BookSignTable plus an
 * auto id, bookId and chapterId.
 */
package com.braredor.common.db.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.torteto.readlib.model.BookSignTable

/**
 * 书签表
 */
@Entity(tableName = "my_signs")
class BookSignModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) : BookSignTable() {
    var bookId: Int = 0
    var chapterId: Int = 0
}
