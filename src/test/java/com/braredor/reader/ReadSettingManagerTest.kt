/*
 * Writes every reading setting through the shared ReadSettingManager instance, then constructs a
 * separate manager and expects the same values back. A setting that only the first instance held
 * in memory would fail here.
 */
package com.braredor.reader

import com.torteto.readlib.page.PageMode
import com.torteto.readlib.page.PageStyle
import com.torteto.readlib.page.ReadSettingManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReadSettingManagerTest {

    @Test
    fun settingsSurviveANewInstance() {
        AppTestSupport.agreed()
        ReadSettingManager.getInstance().apply {
            brightness = 200
            isBrightnessAuto = true
            textSize = 60
            // A negative spacing is included so the check also covers a value below zero coming
            // back unchanged.
            textSpacing = -1
            isDefaultTextSize = false
            pageMode = PageMode.SCROLL
            pageStyle = PageStyle.BG_3
            convertType = 1
        }
        // Each kept under its own key, as a later start reads them.
        ReadSettingManager().apply {
            assertEquals(200, brightness)
            assertEquals(true, isBrightnessAuto)
            assertEquals(60, textSize)
            assertEquals(-1, textSpacing)
            assertEquals(false, isDefaultTextSize)
            assertEquals(PageMode.SCROLL, pageMode)
            assertEquals(PageStyle.BG_3, pageStyle)
            assertEquals(1, convertType)
        }
    }
}
