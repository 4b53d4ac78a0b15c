package com.braredor.common.db.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.torteto.readlib.model.ReadRecordBean

/**
 * 阅读记录表，每本书（bookMd5）一行，再次保存时替换
 */
@Entity(
    tableName = "my_read_records",
    indices = [Index(value = ["bookMd5"], unique = true)]
)
class ReadRecordModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
) : ReadRecordBean() {

    companion object {
        fun createReadRecordModel(bean: ReadRecordBean): ReadRecordModel {
            // The id stays 0 and only four bean fields are copied, so each insert gets a fresh id
            // from Room even when it replaces an earlier record.
            val model = ReadRecordModel()
            model.bookUrl = bean.bookUrl
            model.bookMd5 = bean.bookMd5
            model.chapterPos = bean.chapterPos
            model.pagePos = bean.pagePos
            return model
        }
    }
}
