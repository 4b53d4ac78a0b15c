/*
 * Holds one list item's values. Each constructor fills one group of fields and leaves the others
 * at 0, an empty string or false.
 */
package com.torteto.readlib.model

/**
 * 通用列表项：图标加文字，或图标加颜色和选中状态
 */
class CommBean {
    var drawableId: Int = 0
    var text: String = ""
    var tips: String = ""
    var colorId: Int = 0
    var checked: Boolean = false

    constructor(drawableId: Int, text: String, tips: String) {
        this.drawableId = drawableId
        this.text = text
        this.tips = tips
    }

    constructor(drawableId: Int, colorId: Int, checked: Boolean) {
        this.drawableId = drawableId
        this.colorId = colorId
        this.checked = checked
    }
}
