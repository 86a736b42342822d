/*
 * Passes type, length and content through to the wrapped body, but sends the write through a
 * ForwardingSink that adds up each chunk and reports the running count with the total.
 */
package yz.drasarex.kit.net

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.Okio

/**
 * 包装上传的 body, 写出时报告已写字节数与总字节数。
 */
class FileRequestBody(private val body: RequestBody, private val listener: LoadingListener) : RequestBody() {

    fun interface LoadingListener {
        fun onProgress(currentLength: Long, contentLength: Long)
    }

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        // The count restarts on each writeTo call, and total may be -1 when the wrapped body does
        // not know its length.
        val total = contentLength()
        var written = 0L
        val counting = Okio.buffer(object : ForwardingSink(sink) {
            override fun write(source: Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                listener.onProgress(written, total)
            }
        })
        body.writeTo(counting)
        // Pushes the buffered tail through the counting sink; without it the last bytes would be
        // neither written nor reported.
        counting.flush()
    }
}
