/*
 * Order matters: ReadSettingManager stores the ordinal, so reordering entries changes what saved
 * choices mean.
 */
package com.torteto.readlib.page

/**
 * 翻页模式：仿真、覆盖、平移、无动画、滚动
 */
enum class PageMode {
    SIMULATION, COVER, SLIDE, NONE, SCROLL
}
