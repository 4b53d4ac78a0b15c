// Stand-in for the pay / sign-in SDK com.jk.fufeicommon: the EventBus message it posts.
package com.jk.fufeicommon.event

class FufeiCommonEventMessage<T>(val code: Int, val data: T?)
