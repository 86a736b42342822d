/*
 * Uploads an image for a message in a coroutine on MainScope and reports the outcome to an
 * UploadFileCallback. upLoadImage reads the file type from the message's image content and passes
 * it, with the media and callback, to NetManage.apiUpdateImage. It then maps the response to
 * onUploadSuccess with the returned URL, or to onUploadError. Callers reach it through the shared
 * companion instance.
 */
package yz.drasarex.kit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import yz.drasarex.im.bean.FileImageBean
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.kit.interfaces.UploadFileCallback
import yz.drasarex.kit.net.NetManage
import yz.drasarex.kit.util.loge
import yz.drasarex.kit.util.pictureSelector.bean.MediaBean
import com.blankj.utilcode.util.ToastUtils

class SendMessageHelper :CoroutineScope by MainScope(){

    /**
     * Each path, including any thrown exception, ends in a call to onUploadSuccess or
     * onUploadError on the main thread.
     */
    fun upLoadImage(mediaBean: MediaBean, message: Message, uploadFileCallback: UploadFileCallback) {
        launch {
            try {
                // If the content is not an ImageMessageContent, this cast throws and the catch
                // below reports an upload error.
                val filetype = (message.content as ImageMessageContent).filetype
                val imSdkRequest = NetManage.apiUpdateImage(
                    mediaBean,
                    message,
                    filetype,
                    uploadFileCallback
                )
                imSdkRequest?.loge(TAG)
                // A null response is the only case that also shows a toast.
                if (imSdkRequest == null) {
                    ToastUtils.showLong("图片上传失败")
                    uploadFileCallback.onUploadError(mediaBean, message)
                } else if (imSdkRequest.isSuccess) {
                    if (imSdkRequest.data != null) {
                        val fileBean = imSdkRequest.data as FileImageBean?
                        val imageUrl = fileBean?.url ?: ""
                        uploadFileCallback.onUploadSuccess(mediaBean, message, imageUrl)
                    } else {
                        uploadFileCallback.onUploadError(mediaBean, message)
                    }
                } else {
                    val error = imSdkRequest.code + "：" + imSdkRequest.message
                    uploadFileCallback.onUploadError(mediaBean, message)
                }
            } catch (e: Exception) {
                uploadFileCallback.onUploadError(mediaBean, message)
            }
        }
    }

    companion object {
        /**
         * Shared instance whose MainScope runs every upload started through it.
         */
        val instance = SendMessageHelper()

        /**
         * Resolves to the simple name of the companion object's class and is used as the log tag.
         */
        val TAG = this::class.java.simpleName
    }
}
