// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: codes of its EventBus messages.
package com.jk.fufeicommon.event

object FufeiCommonEventbusCode {
    const val LOGIN_SUCCESS = 1
    const val PAY_SUCCESS = 2
    const val MINE_GOVIP = 3
}
