/*
 * Opens the picture selector's camera when this panel button is clicked, turns each captured photo
 * into a local image message marked as sending, uploads the file, and sends the message once the
 * upload returns a URL. The plugin is its own result, upload and send callback, so one instance
 * drives the whole chain: onResult, then the upload callbacks, then sendMessage, then onSuccess or
 * onError. Between upload success and send completion it keeps each photo's local path in
 * cacheLocalDatas, and it puts that path back on the message content after a successful send.
 */
package yz.drasarex.kit.extension.plugin

import android.app.Activity
import android.view.View
import yz.drasarex.im.IMClient
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.ImMsgType
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.kit.R
import yz.drasarex.kit.SendMessageHelper
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.interfaces.CacheResourcesEngine
import yz.drasarex.kit.interfaces.UploadFileCallback
import yz.drasarex.kit.util.Config
import yz.drasarex.kit.util.GlideCacheEngine
import yz.drasarex.kit.util.GlideEngine
import yz.drasarex.kit.util.pictureSelector.PictureSelector
import yz.drasarex.kit.util.pictureSelector.PictureWindowAnimationStyle
import yz.drasarex.kit.util.pictureSelector.bean.MediaBean
import yz.drasarex.kit.util.pictureSelector.config.PictureMimeType
import yz.drasarex.kit.util.pictureSelector.interfaces.ImageEngine
import yz.drasarex.kit.util.pictureSelector.interfaces.OnResultCallbackListener

class CameraPlugin : BasePlugin(),
    OnResultCallbackListener<MediaBean>,
    UploadFileCallback,
    SendMessageCallback {

    /**
     * Maps a message's sendId (0 when sendId is null) to its image's local path; entries are added
     * in onUploadSuccess and removed in onSuccess or onError.
     */
    private val cacheLocalDatas = HashMap<Int, String?>()

    override val title: String get() {
        return "相机"
    }

    override val icon: Int get() {
        return R.drawable.kit_selector_yz_plugin_camera
    }

    override fun onClick(view: View) {
        // The selector is launched only from a view whose context is an Activity; with any other
        // context the click does nothing.
        val activity = (view.context as? Activity) ?: return
        val animationStyle = PictureWindowAnimationStyle()
        animationStyle.ofAllAnimation(R.anim.kit_picture_anim_up_in, R.anim.kit_picture_anim_down_out)
        val cacheEngine = GlideCacheEngine.createCacheEngine() as CacheResourcesEngine
        PictureSelector.create(activity)
            .openCamera(PictureMimeType.ofAll())
            .loadImageEngine(GlideEngine.createGlideEngine() as ImageEngine)
            .setPictureWindowAnimationStyle(animationStyle)
            .maxSelectNum(1)
            .isUseCustomCamera(false)
            .setOutputCameraPath(Config.FILE_SAVE_PATH() + Config.Pictures)
            .minSelectNum(1)
            .selectionMode(1)
            .cameraFileName(System.currentTimeMillis().toString() + ".jpg")
            .loadCacheResourcesCallback(cacheEngine)
            .previewImage(true)
            .previewVideo(false)
            .enablePreviewAudio(false)
            .isCamera(true)
            .isAndroidQTransform(false)
            .compress(true)
            .compressQuality(60)
            .glideOverride(160, 160)
            .imageFormat(".jpg")
            .openClickSound(false)
            .cutOutQuality(90)
            .minimumCompressSize(100)
            .forResult(this)
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }

    override fun onResult(result: List<MediaBean>) {
        for (medieBean in result) {
            val content = ImageMessageContent.createMessageContent(medieBean.extendsionPath)
            // A bean whose image content cannot be created yields no message and is skipped.
            val message = content?.let { YzIM.createMessage("", it) } ?: continue
            message.msgType = ImMsgType.imageMsg.value
            message.sentStatusCode = Message.SentStatus.SENDING.code
            message.sentStatus = Message.SentStatus.SENDING
            // The message is stored locally before the upload starts, so it appears as sending
            // right away.
            YzIM.sendLocalMessage(message)
            medieBean.messageTempId = message.getMessageTempId()
            // Progress, failure and success of the upload come back to this plugin's
            // UploadFileCallback methods.
            SendMessageHelper.instance.upLoadImage(medieBean, message, this)
        }
        // Runs after the loop, so the panel and keyboard close even when the result list is empty.
        YzIM.closeExtensionAndKeybord()
    }

    /**
     * A failed upload never reaches sendMessage; the local copy is only marked failed and redrawn.
     */
    override fun onUploadError(mediaBean: MediaBean, message: Message) {
        message.sentStatus = Message.SentStatus.FAILED
        message.sentStatusCode = Message.SentStatus.FAILED.code
        YzIM.updateLocalStatusMessage(message)
    }

    override fun onUploadProgress(currentLength: Long, contentLength: Long, mediaBean: MediaBean, message: Message) {
        // Integer percentage, e.g. 512 of 2048 bytes gives 512*100/2048 = 25.
        val lastProgress = (currentLength * 100 / contentLength).toInt()
        val messageContent = message.content as? ImageMessageContent
        // The message is redrawn only when the percentage rises, so repeated callbacks at the same
        // value cause no refresh.
        if ((messageContent?.progress ?: 0) < lastProgress) {
            messageContent?.progress = lastProgress
            YzIM.updateLocalStatusMessage(message)
        }
    }

    override fun onUploadSuccess(mediaBean: MediaBean, message: Message, url: String) {
        if (message.content is ImageMessageContent) {
            val imageContent = message.content as ImageMessageContent
            imageContent.url = url
        }
        // The local path is saved before sending so onSuccess can restore it on the content the
        // send returns.
        cacheLocalDatas.put(message.sendId ?: 0, (message.content as? ImageMessageContent)?.localUrl)
        YzIM.sendMessage(message, this)
    }

    override fun onAttached(message: Message) {}

    override fun onCancel() {
    }

    override fun onError(message: Message, error: IMClient.ErrorCode) {
        // Drops the cached path and redraws the message without changing its status here.
        cacheLocalDatas.remove(message.sendId ?: 0)
        YzIM.updateLocalStatusMessage(message)
    }

    override fun onSuccess(message: Message) {
        val content = message.content
        if (content is ImageMessageContent) {
            // Restores the cached local path, or an empty string when none was cached for this
            // sendId.
            content.localUrl = cacheLocalDatas[message.sendId ?: 0] ?: ""
        }
        cacheLocalDatas.remove(message.sendId ?: 0)
        YzIM.updateLocalSuccessMessage(message)
    }
}
