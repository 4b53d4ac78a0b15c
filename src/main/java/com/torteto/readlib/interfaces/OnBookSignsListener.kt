/*
 * Callbacks reporting a bookmark load's start, a possibly null list, or failure.
 */
package com.torteto.readlib.interfaces

import com.torteto.readlib.model.BookSignTable

interface OnBookSignsListener{

    fun onStart()

    fun onSuccess(chapterBeans: List<BookSignTable>?)

    fun onError(errorMsg: String)
}
