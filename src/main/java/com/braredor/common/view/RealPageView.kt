package com.braredor.common.view

import android.content.Context
import android.util.AttributeSet

/**
 * The reader's page view (TURN_TYPE.REAL); turning redraws the new page.
 */
class RealPageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PageView(context, attrs, defStyleAttr)
