/*
 * Runs a Tencent captcha by launching TCaptchaPopupActivity with the appid and json extras, then
 * closes when the popup returns. A passing result, meaning a ret of 0 in the returned JSON, hands
 * the ticket, appid and randstr to SmsHelper. The root view is an empty frame. A WebView is
 * resumed when data is initialised and is paused and destroyed on teardown.
 */
package com.drasarex.asset.ui.other

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.webkit.WebView
import android.widget.FrameLayout

import com.wellanix.framework.activity.BaseActivity
import com.wellanix.framework.fragment.ScreenOrientation
import com.wellanix.framework.util.loge
import com.tencent.captchasdk.TCaptchaPopupActivity
import com.drasarex.asset.utils.SmsHelper

import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.startActivityForResult
import org.json.JSONObject

@ScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
class SwipeCaptchaActivity : BaseActivity() {
    private val webView by lazy {
        WebView(this)
    }

    private val appid by lazy {
        intent.getStringExtra("appid") ?: ""
    }

    private val json by lazy {
        intent.getStringExtra("json") ?: ""
    }

    override fun initData() {
        webView?.let {
            it.onResume()
            it.resumeTimers()
        }

        // Request code 1 ties the popup's result to the check in onActivityResult. The json extra
        // is sent under the key map.
        startActivityForResult<TCaptchaPopupActivity>(1,
            "appid" to appid,
            "map" to json
        )
    }

    var isFinish: Boolean = false

    override fun initListener() {
    }

    override fun onDestroy() {
        webView?.let {
            it.onPause()
            it.pauseTimers()
            it.removeAllViews()
            it.destroy()
        }

        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        loge(data?.getStringExtra("retJson"))

        // A "ret" of 0 means the captcha was passed
        if (requestCode == 1 && data != null && resultCode == Activity.RESULT_OK) {
            // JSONObject throws JSONException if retJson is not valid JSON.
            val jsonObject = JSONObject(data.getStringExtra("retJson"))

            if (jsonObject.getInt("ret") == 0) {
                val ticket = jsonObject.optString("ticket")
                val randStr = jsonObject.optString("randstr")
                val appid = jsonObject.optString("appid")

                SmsHelper.setSuccessValue(ticket, appid, randStr)
            }
        }

        // Finishing happens for every result, whether passed or not, so the screen never lingers
        // after the popup.
        this.finish()
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateRootView(): FrameLayout {
        return frameLayout {  }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }
}
