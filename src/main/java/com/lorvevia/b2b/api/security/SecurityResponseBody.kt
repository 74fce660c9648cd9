/*
 * Wraps a string, byte string, byte array or buffered source as a SecurityResponseBody whose media
 * type and length are fixed at creation. Every create overload ends in the BufferedSource version,
 * which passes the source to asResponseBody, so the body's bytes are served straight from that
 * source.
 */
package com.lorvevia.b2b.api.security

import androidx.annotation.Keep
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import kotlin.text.Charsets.UTF_8

@Keep
abstract class SecurityResponseBody : ResponseBody() {

    companion object {

        @JvmStatic
        fun create(content: String, contentType: MediaType?): SecurityResponseBody {
            // A type with no charset is rewritten with "; charset=utf-8", as on the request side.
            // A null type leaves the body untyped but still UTF-8 encoded.
            var charset = UTF_8
            var finalContentType = contentType
            if (finalContentType != null) {
                val resolvedCharset = finalContentType.charset()
                if (resolvedCharset == null) {
                    charset = UTF_8
                    finalContentType = "$finalContentType; charset=utf-8".toMediaTypeOrNull()
                } else {
                    charset = resolvedCharset
                }
            }
            val buffer = Buffer().writeString(content, charset)
            // buffer.size counts encoded bytes, not characters, so the string "é" encoded in UTF-8
            // reports a length of 2.
            return create(buffer, finalContentType, buffer.size)
        }

        @JvmStatic
        fun create(
            content: ByteString,
            contentType: MediaType?
        ): SecurityResponseBody {
            val buffer = Buffer().write(content)
            return create(buffer, contentType, content.size.toLong())
        }

        @JvmStatic
        fun create(content: ByteArray, contentType: MediaType?): SecurityResponseBody {
            val buffer = Buffer().write(content)
            return create(buffer, contentType, content.size.toLong())
        }

        @JvmStatic
        fun create(
            content: BufferedSource,
            contentType: MediaType?,
            contentLength: Long
        ): SecurityResponseBody {
            return content.asResponseBody(contentType, contentLength)
        }

        fun BufferedSource.asResponseBody(
            contentType: MediaType?,
            contentLength: Long = -1L
        ): SecurityResponseBody = object : SecurityResponseBody() {
            override fun contentType() = contentType

            override fun contentLength() = contentLength

            // The same source is returned on every call, and reading consumes its bytes, so the
            // body can be read only once.
            override fun source() = this@asResponseBody
        }
    }
}
