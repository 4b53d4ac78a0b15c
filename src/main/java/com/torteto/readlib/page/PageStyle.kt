/*
 * Pairs each reading background color resource with its text color resource. ReadSettingManager
 * saves the ordinal, so inserting or reordering entries changes which style a saved value selects.
 */
package com.torteto.readlib.page

import com.torteto.readlib.R

/**
 * 阅读背景，顺序与设置弹框中的六个背景色一致（ordinal 即位置）
 */
enum class PageStyle(val bgColor: Int, val fontColor: Int) {
    BG_0(R.color.color_theme_bg_one, R.color.read_font_one),
    BG_1(R.color.color_theme_bg_two, R.color.read_font_two),
    BG_2(R.color.color_theme_bg_three, R.color.read_font_three),
    BG_3(R.color.color_theme_bg_four, R.color.read_font_four),
    BG_4(R.color.color_theme_bg_five, R.color.read_font_five),
    BG_5(R.color.color_theme_bg_six, R.color.read_font_night);
}
