/*
 * Downloads the receiver URL into a file. The request is built lazily inside defer, and the
 * streamed body is copied in 8 KB chunks on the io scheduler while progress pairs are emitted.
 * Callbacks run on the main thread. Disposing the returned Disposable stops the copy loop, and a
 * disposed download or an IOException deletes the partial file.
 */
package com.wellanix.framework.net.download

import android.util.Log
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.RetrofitManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.HttpUrl
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * 把地址（完整的 http/https 地址）下载到 [file]。
 *
 * @param onDownload 下载进度（已下载字节数, 文件总字节数），只在知道总大小时回调，主线程
 * @param onComplete 文件写完后回调，主线程
 * @param onError 下载失败，主线程；写了一半的文件会被删除
 */
fun String.downloadFile(
    file: File,
    onDownload: ((currentDownload: Long, fileSize: Long) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    time: Int = 60
): Disposable {
    val url = this
    return Observable.defer {
        // An unparsable URL fails the stream, so it reaches onError instead of throwing to the
        // caller.
        val httpUrl = HttpUrl.parse(url) ?: throw IllegalArgumentException("不是有效的下载地址：$url")
        // The base URL is the URL's origin with path "/". Retrofit requires one, but the full URL
        // passed to download replaces it. No converter is added because Retrofit returns
        // ResponseBody itself.
        RetrofitManager.createRetrofitBuilder(httpUrl.resolve("/").toString())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .setTime(time)
            .build(BaseAPI::class.java)
            .download(url)
    }.flatMap { body ->
        Observable.create<Pair<Long, Long>> { emitter ->
            val total = body.contentLength()
            // Missing parent directories are created; the result is not checked.
            file.parentFile?.mkdirs()
            try {
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var current = 0L
                        var lastPercent = -1L
                        // Disposal ends the loop before the next chunk is read.
                        while (!emitter.isDisposed) {
                            val read = input.read(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            current += read
                            // Progress is reported only for a known length and at most once per
                            // whole percent. With a total of 200000, the first 8192-byte read
                            // gives 819200 / 200000 = 4, so one event fires; later reads fire only
                            // when the percent rises.
                            if (total > 0) {
                                val percent = current * 100 / total
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    emitter.onNext(current to total)
                                }
                            }
                        }
                    }
                }
            } catch (e: IOException) {
                // The partial file is removed before the error travels on to onError.
                file.delete()
                throw e
            }
            // After disposal the file is incomplete, so it is deleted and no completion is
            // signalled.
            if (emitter.isDisposed) {
                file.delete()
            } else {
                emitter.onComplete()
            }
        }
    }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ (current, total) ->
            onDownload?.invoke(current, total)
        }, { e ->
            Log.e("downloadFile", "下载失败：$url", e)
            onError?.invoke(e)
        }, {
            onComplete?.invoke()
        })
}
