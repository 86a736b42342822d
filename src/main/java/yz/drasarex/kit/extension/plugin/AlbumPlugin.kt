/*
 * Lets the user pick images from the gallery and sends each one as an image chat message. onClick
 * opens PictureSelector in multi-select mode and passes this as the result listener. onResult
 * creates a local SENDING message per image, shows it and starts an upload with this as the
 * UploadFileCallback. Progress callbacks update the bubble, and a successful upload sets the
 * remote url and sends the message with this as the SendMessageCallback. cacheLocalDatas carries
 * each local path from onUploadSuccess to onSuccess or onError.
 */
package yz.drasarex.kit.extension.plugin

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import java.lang.reflect.InvocationTargetException
import yz.drasarex.im.IMClient
import yz.drasarex.im.interfaces.SendMessageCallback
import yz.drasarex.im.message.ImMsgType
import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.kit.R
import yz.drasarex.kit.SendMessageHelper
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.interfaces.UploadFileCallback
import yz.drasarex.kit.util.Config
import yz.drasarex.kit.util.GlideCacheEngine
import yz.drasarex.kit.util.GlideEngine
import yz.drasarex.kit.util.StyleSettingUtils
import yz.drasarex.kit.util.pictureSelector.PictureSelector
import yz.drasarex.kit.util.pictureSelector.bean.MediaBean
import yz.drasarex.kit.util.pictureSelector.config.PictureMimeType
import yz.drasarex.kit.util.pictureSelector.interfaces.OnResultCallbackListener

class AlbumPlugin : BasePlugin(), OnResultCallbackListener<MediaBean>, UploadFileCallback, SendMessageCallback {
    /**
     * Maps sendId to the image's local path; a null sendId is stored under key 0, so such messages
     * share one entry.
     */
    private var cacheLocalDatas = HashMap<Int, String?>()

    override val icon: Int
        get() = R.drawable.kit_selector_yz_plugin_album

    override val title: String
        get() = "相册"

    override fun onClick(view: View) {
        // The selector needs an Activity; clicks from other contexts are ignored.
        if (view.context !is Activity){
            return
        }
        // imageSpanCount(4) sets four grid columns, and forResult(this) routes the outcome to
        // onResult or onCancel.
        PictureSelector.create(view.context as Activity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .theme(R.style.kit_picture_WeChat_style)
                .isWeChatStyle(true)
                .isUseCustomCamera(false)
                .setPictureStyle(StyleSettingUtils.getWeChatStyle(view.context))
                .setPictureWindowAnimationStyle(StyleSettingUtils.pictureWindowAnimationStyle)
                .isWithVideoImage(true)
                .maxSelectNum(Config.MAX_SELECT_NUM)
                .minSelectNum(Config.MIN_SELECT_NUM)
                .imageSpanCount(4)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .isOriginalImageControl(true)
                // multiple selection
                .selectionMode(2)
                .isSingleDirectReturn(true)
                .previewImage(true)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .isGif(true)
                .openClickSound(false)
                .minimumCompressSize(100)
                .forResult(this)
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }

    /**
     * A cancelled pick needs no cleanup, since nothing has been created yet.
     */
    override fun onCancel() {

    }

    override fun onResult(result: List<MediaBean>) {
        result.forEach { bean ->
            val imageContent = ImageMessageContent.createMessageContent(bean.extendsionPath)
            // If no content can be built from the item's path, that item is skipped.
            imageContent?.let {
                YzIM.createMessage("", it)?.let {

                    it.msgType = ImMsgType.imageMsg.value
                    it.sentStatusCode = Message.SentStatus.SENDING.code
                    it.sentStatus = Message.SentStatus.SENDING

                    // The local bubble is shown before the upload starts, so the user sees the
                    // sending state right away.
                    YzIM.sendLocalMessage(it)
                    //进行上传功能
                    val cItem = it
                    // Stamps the bean with the message's temp id, linking upload callbacks to this
                    // message.
                    bean.messageTempId = cItem.getMessageTempId()
                    SendMessageHelper.instance.upLoadImage(bean, cItem, this)
                }
            }
        }
        // Runs once after every selected item has been queued.
        YzIM.closeExtensionAndKeybord()
    }


    override fun onUploadError(mediaBean: MediaBean, message: Message) {
        // Marks the message FAILED in local storage; no retry is started here.
        message.sentStatus = Message.SentStatus.FAILED
        message.sentStatusCode = Message.SentStatus.FAILED.code
        YzIM.updateLocalStatusMessage(message)
    }

    override fun onUploadProgress(currentLength: Long, contentLength: Long, mediaBean: MediaBean, message: Message) {
        // Integer percentage, e.g. 512 of 2048 bytes gives 512 * 100 / 2048 = 25.
        val progress = (currentLength * 100 / contentLength).toInt()
        val imageMessageContent = message.content as? ImageMessageContent
        // Only rising values trigger an update, which limits redraws; non-image content reads as 0
        // but is never assigned.
        if ((imageMessageContent?.progress ?: 0) < progress) {
            imageMessageContent?.progress = progress
            YzIM.updateLocalStatusMessage(message)
        }

    }

    override fun onUploadSuccess(mediaBean: MediaBean, message: Message, url: String) {
        val imageMessageContent = (message.content as? ImageMessageContent)
        imageMessageContent?.url = url
        // The local path is kept so onSuccess can put it back on the sent message.
        cacheLocalDatas[message.sendId ?: 0] = (message.content as? ImageMessageContent)?.localUrl
        YzIM.sendMessage(message, this)
    }

    override fun onError(message: Message, error: IMClient.ErrorCode) {
        // The cached path is dropped, and the message is saved with whatever status it now
        // carries.
        cacheLocalDatas.remove(message.sendId ?: 0)
        YzIM.updateLocalStatusMessage(message)
    }

    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class,
            InvocationTargetException::class)
    override fun onSuccess(message: Message) {
        ((message.content) as? ImageMessageContent)?.localUrl = cacheLocalDatas[message.sendId ?: 0] ?: ""
        cacheLocalDatas.remove(message.sendId ?: 0)
        YzIM.updateLocalSuccessMessage(message)
    }

    override fun onAttached(message: Message) {
    }

}
