// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: a failed request, by method name.
package com.jk.fufeicommon.bean

class FufeiCommonHttpErrorBean(val methodName: String, val error: String)
