/*
 * Builds request bodies from a file, byte string, byte array or string, each returned as an
 * anonymous SecurityRequestBody that reports its media type and length and writes its bytes to the
 * sink when asked. The string factory resolves a charset, encodes the text to bytes and then hands
 * off to the byte-array factory, so those two share one writing path.
 */
package com.lorvevia.b2b.api.security

import androidx.annotation.Keep
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.internal.checkOffsetAndCount
import okio.BufferedSink
import okio.ByteString
import okio.source
import java.io.File
import java.nio.charset.Charset
import kotlin.text.Charsets.UTF_8

@Keep
abstract class SecurityRequestBody : RequestBody() {

    companion object {

        @JvmStatic
        @JvmName("create")
        fun File.asRequestBody(
            contentType: MediaType? = null
        ): SecurityRequestBody = object : SecurityRequestBody() {
            override fun contentType(): MediaType? = contentType

            // The length is read from the file each time it is requested, so it reflects the file
            // at that moment rather than at creation.
            override fun contentLength(): Long = length()

            override fun writeTo(sink: BufferedSink) {
                // A fresh source is opened and closed on every write, so the same body can be
                // written more than once.
                source().use { source -> sink.writeAll(source) }
            }
        }

        @JvmStatic
        @JvmName("create")
        fun ByteString.toRequestBody(
            contentType: MediaType? = null
        ): SecurityRequestBody = object : SecurityRequestBody() {
            override fun contentType(): MediaType? = contentType

            override fun contentLength(): Long = size.toLong()

            override fun writeTo(sink: BufferedSink) {
                sink.write(this@toRequestBody)
            }
        }

        @JvmStatic
        @JvmName("create")
        @JvmOverloads
        fun ByteArray.toRequestBody(
            contentType: MediaType? = null,
            offset: Int = 0,
            byteCount: Int = this.size
        ): SecurityRequestBody {
            // Rejects an offset or byteCount that falls outside the array before any body object
            // is built.
            checkOffsetAndCount(size.toLong(), offset.toLong(), byteCount.toLong())
            return object : SecurityRequestBody() {
                override fun contentType(): MediaType? = contentType

                override fun contentLength(): Long = byteCount.toLong()

                override fun writeTo(sink: BufferedSink) {
                    sink.write(this@toRequestBody, offset, byteCount)
                }
            }
        }

        @JvmStatic
        @JvmName("create")
        fun String.toRequestBody(contentType: MediaType? = null): SecurityRequestBody {
            val charset: Charset
            var finalContentType: MediaType? = contentType
            // A content type without a charset gets "; charset=utf-8" appended, so text/plain
            // becomes text/plain; charset=utf-8 and matches the encoded bytes. A null type stays
            // null, and the text is still encoded as UTF-8.
            if (finalContentType != null) {
                val resolvedCharset = finalContentType.charset()
                if (resolvedCharset != null) {
                    charset = resolvedCharset
                } else {
                    charset = UTF_8
                    finalContentType = "$finalContentType; charset=utf-8".toMediaTypeOrNull()
                }
            } else {
                charset = UTF_8
            }
            val bytes = toByteArray(charset)
            return bytes.toRequestBody(finalContentType, 0, bytes.size)
        }
    }
}
