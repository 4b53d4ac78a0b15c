// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: the VIP plans shown by the pay view.
package com.jk.fufeicommon.bean

import java.io.Serializable

class FufeiCommonPlanBean {
    data class PlanData(val id: Int, val name: String, val price: String) : Serializable
}
