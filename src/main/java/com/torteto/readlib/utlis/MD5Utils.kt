/*
 * Hashes a string with MD5 into lowercase hex; the private 32-character digest feeds the public
 * 16-character form, and both return null when MD5 is unavailable.
 */
package com.torteto.readlib.utlis

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object MD5Utils {
    /**
     * 三十二位的加密
     */
    private fun strToMd5By32(str: String): String? {
        return try {
            val md5: MessageDigest = MessageDigest.getInstance("MD5")
            val digest: ByteArray = md5.digest(str.toByteArray())
            val sb = StringBuilder()
            for (b in digest) {
                // 获取低八位有效值
                val value: Int = b.toInt() and 0xff
                // 将整数转化为16进制
                var hex = Integer.toHexString(value)
                // Pads single digits, e.g. byte 0x0a gives "a" then "0a", so the result stays 32
                // characters.
                if (hex.length == 1) {
                    hex = "0$hex"
                }
                sb.append(hex)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 16位加密
     */
    fun strToMd5By16(str: String): String? {
        // Keeps characters 8 to 23, the middle sixteen of the 32.
        return strToMd5By32(str)?.substring(8, 24)
    }
}
