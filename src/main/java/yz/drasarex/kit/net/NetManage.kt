/*
 * Uploads the local image file of an image message on the IO dispatcher. The request body is
 * wrapped so that each progress update reaches the caller's UploadFileCallback together with the
 * media item and message. Any throwable is printed, shown as a short toast picked by its type, and
 * turned into a null result, so callers must treat null as a failed upload.
 */
package yz.drasarex.kit.net

import com.blankj.utilcode.util.ToastUtils
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.net.UnknownServiceException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.RequestBody
import yz.drasarex.im.bean.FileImageBean
import yz.drasarex.im.bean.ImSdkRequest
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.im.net.IMAPI
import yz.drasarex.kit.interfaces.UploadFileCallback
import yz.drasarex.kit.util.pictureSelector.bean.MediaBean

object NetManage {

    /**
     *上传文件
     * @param mediaBean MediaBean
     * @param message Message
     * @param mimeType String
     * @return ImSdkRequest<FileImageBean>?
     */
    suspend fun apiUpdateImage(
        mediaBean: MediaBean,
        message: Message,
        mimeType: String,
        uploadFileCallback: UploadFileCallback
    ): ImSdkRequest<FileImageBean>? {
        // withContext moves the file access and the network call off the caller's thread, and the
        // value of the try/catch becomes the function's result.
        return withContext(Dispatchers.IO) {
            try {
                // A path is only read when the content is an ImageMessageContent, and the upload
                // name passed at the request comes from this same path.
                val file = File((message.content as? ImageMessageContent)?.localUrl ?: "")
                val fileBody = RequestBody.create(MediaType.parse(mimeType), file)
                // The listener passes currentLength and contentLength through unchanged and adds
                // mediaBean and message, so the caller can tell which item the progress belongs
                // to.
                val requestBody = FileRequestBody(fileBody, FileRequestBody.LoadingListener { currentLength, contentLength ->
                    uploadFileCallback.onUploadProgress(currentLength, contentLength, mediaBean, message)
                })
                IMAPI.updateImageRequest(file.name, requestBody)
            } catch (e: Throwable) {
                e.printStackTrace()
                // UnknownError is an Error and not an Exception, so its branch can only be reached
                // because the catch takes Throwable.
                when (e) {
                    is UnknownHostException -> {
                        ToastUtils.showShort("当前没有网络，请稍后再试")
                    }
                    is SocketTimeoutException -> {
                        // 判断超时异常
                        ToastUtils.showShort("网络连接超时")
                    }
                    is UnknownError -> {
                        ToastUtils.showShort("未知错误")
                    }
                    is UnknownServiceException -> {
                        ToastUtils.showShort("服务器请求异常")
                    }
                    else -> {
                        ToastUtils.showShort("连接异常")
                    }
                }
                // Null is returned for every failure, after the toast has been shown.
                null
            }
        }
    }
}
