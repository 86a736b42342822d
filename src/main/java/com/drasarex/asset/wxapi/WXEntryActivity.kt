/*
 * Receives WeChat SDK callbacks after a share and relays the outcome to the rest of the app
 * through EventBus. Both onCreate and onNewIntent hand the incoming intent to the SDK, which calls
 * back onResp on this activity. onResp posts a ShareWxResult for share responses and then closes
 * the screen without animation.
 */
package com.drasarex.asset.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.drasarex.asset.bean.ShareWxResult
import org.greenrobot.eventbus.EventBus

class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private val api by lazy { WXAPIFactory.createWXAPI(this, WXConfig.WECHAT_PAY_APP_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent() pointing at the latest delivery when the
        // activity is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(resp: BaseResp) {
        // type 2: share message response
        if (resp.type == 2) {
            // errCode 0 posts ShareWxResult(1); any other errCode posts ShareWxResult(0).
            if (resp.errCode == 0) {
                EventBus.getDefault().post(ShareWxResult(1))
            } else {
                EventBus.getDefault().post(ShareWxResult(0))
            }
        }
        // Finishes for every response type, even ones that post nothing, so the activity does not
        // stay open after the callback.
        finish()
        // Passing zero for both animation resources suppresses the closing transition.
        overridePendingTransition(0, 0)
    }

}
