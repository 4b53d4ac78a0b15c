/*
 * Callbacks reporting a chapter load's start, a possibly null list, or failure.
 */
package com.torteto.readlib.interfaces

import com.torteto.readlib.model.ChapterBean

interface OnChaptersListener{

    fun onStart()

    fun onSuccess(chapterBeans: List<ChapterBean>?)

    fun onError(errorMsg: String)
}
