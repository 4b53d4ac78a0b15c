package com.torteto.readlib.utlis

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    /**
     * 三十二位的加密
     */
    private fun strToMd5By32(str: String): String? {
        val result: String?
        result = try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            // toByteArray() encodes with UTF-8, so identical text always gives the same digest.
            val digest: ByteArray = instance.digest(str.toByteArray())
            val sb = StringBuilder()
            for (b in digest) {
                // 获取低八位有效值
                val b1: Int = b.toInt() and 0xff
                // 将整数转化为16进制
                var str1 = Integer.toHexString(b1)
                // toHexString drops leading zeros, so 0x0a becomes "a" and is padded to "0a" to
                // keep exactly 32 hex chars.
                if (str1.length == 1) {
                    str1 = "0$str1"
                }
                sb.append(str1)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            return null
        }
        return result
    }

    /**
     * 16位加密
     */
    fun strToMd5By16(str: String): String? {
        var result: String? = null
        val str32: String? = strToMd5By32(str)
        if (str32 != null) {

            // Keeps the middle 16 hex chars (indices 8 to 23), which are digest bytes 4 to 11.
            result = str32.substring(8, 24)
        }
        return result
    }
}
