/*
 * Callbacks reporting a reading-record load's start, a possibly null record, or failure.
 */
package com.torteto.readlib.interfaces

import com.torteto.readlib.model.ReadRecordBean

interface OnReadRecordListener{

    fun onStart()

    fun onSuccess(readRecord: ReadRecordBean?)

    fun onError(errorMsg: String)
}
