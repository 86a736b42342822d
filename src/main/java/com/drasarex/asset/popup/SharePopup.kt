/*
 * Shows a bottom-anchored share sheet that sends a ShareBean to WeChat as a web-page card, either
 * to a chat or to the timeline. Each button starts the send on a GlobalScope coroutine and
 * dismisses the popup at once, so the send keeps running after the popup is gone. The send turns
 * imageUrl into thumbnail bytes and wraps the URL, title and description in a media message. It
 * then picks the scene from the platform code, registers the app id, and sends only if WeChat is
 * installed; otherwise it shows a toast.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import com.wellanix.framework.util.toast
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.drasarex.asset.R
import com.drasarex.asset.bean.ShareBean
import com.drasarex.asset.utils.imgToByteArray
import com.drasarex.asset.wxapi.WXConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import razerdp.basepopup.BasePopupWindow

class SharePopup(context: Context, val shareBean: ShareBean) : BasePopupWindow(context) {
    init {
        popupGravity = Gravity.BOTTOM
        findViewById<View>(R.id.btnWechat).setOnClickListener {
            shareToWechat(SHARE_WECHAT, shareBean)
            dismiss()
        }

        findViewById<View>(R.id.btnWechatFriends).setOnClickListener {
            shareToWechat(SHARE_WECHAT_FRIENDS, shareBean)
            dismiss()
        }

        findViewById<View>(R.id.btnCancel).setOnClickListener { dismiss() }
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.pop_share)

    fun shareToWechat(platform: Int, shareBean: ShareBean) {
        GlobalScope.launch {
            val bs: ByteArray = shareBean.imageUrl.imgToByteArray(200, 200, 80)
            val webpageObj = WXWebpageObject()
            webpageObj.webpageUrl = shareBean.shareUrl
            val message = WXMediaMessage(webpageObj).apply {
                this.description = shareBean.content
                this.title = shareBean.title
                this.thumbData = bs
            }
            val req = SendMessageToWX.Req().apply {
                this.message = message
                // The current time in milliseconds, as a string, tags this request as its
                // transaction.
                this.transaction = System.currentTimeMillis().toString()
                // 朋友圈
                this.scene =
                    when (platform) {
                        // SHARE_WECHAT (1) goes to a chat session and SHARE_WECHAT_FRIENDS (2)
                        // goes to the timeline; any other value, SHARE_QQ (0) included, falls back
                        // to a chat session.
                        SHARE_WECHAT -> SendMessageToWX.Req.WXSceneSession
                        SHARE_WECHAT_FRIENDS -> SendMessageToWX.Req.WXSceneTimeline
                        else -> SendMessageToWX.Req.WXSceneSession
                    }
            }
            // A new API handle is created and registered on every share, and registration comes
            // before both the install check and the send.
            val msgApi = WXAPIFactory.createWXAPI(context, null)
            msgApi.registerApp(WXConfig.WECHAT_PAY_APP_ID)
            if (msgApi.isWXAppInstalled) {
                msgApi.sendReq(req)
            } else {
                toast("未安装微信，分享失败")
            }

        }
    }

    /**
     * Sends a bare image with the full image bytes and no title, description or thumbnail, using
     * the same scene choice and install check as shareToWechat.
     */
    private fun shareImageToWechat(platform: Int, imgUrl: String) {
        GlobalScope.launch {
            val bs: ByteArray = imgUrl.imgToByteArray()
            val imageObj = WXImageObject()
            imageObj.imageData = bs
            val message = WXMediaMessage(imageObj)
            val req = SendMessageToWX.Req().apply {
                this.message = message
                this.transaction = System.currentTimeMillis().toString()
                // 朋友圈
                this.scene =
                    when (platform) {
                        SHARE_WECHAT -> SendMessageToWX.Req.WXSceneSession
                        SHARE_WECHAT_FRIENDS -> SendMessageToWX.Req.WXSceneTimeline
                        else -> SendMessageToWX.Req.WXSceneSession
                    }
            }
            val msgApi = WXAPIFactory.createWXAPI(context, null)
            msgApi.registerApp(WXConfig.WECHAT_PAY_APP_ID)
            if (msgApi.isWXAppInstalled) {
                msgApi.sendReq(req)
            } else {
                toast("未安装微信，分享失败")
            }

        }
    }

    /**
     * Platform codes passed to the share methods; only 1 and 2 select distinct scenes.
     */
    companion object {
        const val SHARE_QQ = 0
        const val SHARE_WECHAT = 1
        const val SHARE_WECHAT_FRIENDS = 2

    }
}
