/*
 * Extension helpers wrap Android Base64 and java.net URL coding for strings and byte arrays.
 * String conversions use UTF-8 in both directions, and each Base64 helper passes its flag straight
 * through, defaulting to Base64.DEFAULT.
 */
package com.pelmelio.utils

import android.util.Base64
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder
import kotlin.text.Charsets

/**
 * Base64编码为String类型
 */
fun String.base64Encode2String(flag: Int = Base64.DEFAULT): String {
    // With DEFAULT the output is wrapped into lines and ends with a newline; Base64.NO_WRAP gives
    // a single line.
    return Base64.encodeToString(this.toByteArray(), flag)
}

/**
 * Base64解码为String类型
 */
fun String.base64DecodeToString(flag: Int = Base64.DEFAULT): String {
    // The decoded bytes are read as UTF-8; malformed Base64 makes decode throw
    // IllegalArgumentException.
    return Base64.decode(this, flag).toString(Charsets.UTF_8)
}

/**
 * Base64解码为ByteArray类型
 */
fun String.base64Decode(flag: Int = Base64.DEFAULT): ByteArray {
    return Base64.decode(this, flag)
}

/**
 * Base64编码为ByteArray类型
 */
fun ByteArray.base64Encode(flag: Int = Base64.DEFAULT): ByteArray {
    return Base64.encode(this, flag)
}

/**
 * urlEncode
 */
@Throws(UnsupportedEncodingException::class)
fun String.urlEncode(enc: String): String {
    // URLEncoder turns a space into "+" rather than "%20".
    return URLEncoder.encode(this, enc)
}

/**
 * urlDecode
 */
@Throws(UnsupportedEncodingException::class)
fun String.urlDecode(enc: String): String {
    return URLDecoder.decode(this, enc)
}

/**
 * Base64编码为String类型
 */
fun ByteArray.base64EncodeToString(flag: Int = Base64.DEFAULT): String {
    return Base64.encodeToString(this, flag)
}

/**
 * Gives the same result as base64EncodeToString.
 */
fun ByteArray.base64Encode2String(flag: Int = Base64.DEFAULT): String {
    return Base64.encodeToString(this, flag)
}

/**
 * Base64解码为ByteArray类型
 */
fun ByteArray.base64Decode(flag: Int = Base64.DEFAULT): ByteArray {
    return Base64.decode(this, flag)
}

/**
 * MD5摘要，小写十六进制
 */
fun String.encryptMD5(): String =
    java.security.MessageDigest.getInstance("MD5").digest(toByteArray()).joinToString("") { "%02x".format(it) }
