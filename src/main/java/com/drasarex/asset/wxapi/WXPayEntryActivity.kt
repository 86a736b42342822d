/*
 * Receives WeChat payment callbacks from the SDK and announces a successful payment over EventBus.
 * The intent from onCreate or onNewIntent goes to the SDK, which calls onResp. Only a pay response
 * with errCode 0 posts WeChatPaySuccessdEvent, so failures post nothing. The activity finishes
 * without animation afterward.
 */
package com.drasarex.asset.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.drasarex.asset.bean.WeChatPaySuccessdEvent
import org.greenrobot.eventbus.EventBus

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    // IWXAPI 是第三方app和微信通信的openapi接口
    private val api by lazy { WXAPIFactory.createWXAPI(this, WXConfig.WECHAT_PAY_APP_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent keeps getIntent() in step with the latest delivery when the
        // activity is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp) {
        // type 5: pay response
        if (baseResp.type == 5) {
            if (baseResp.errCode == 0) {
                EventBus.getDefault().post(WeChatPaySuccessdEvent())
            }
        }
        // Finishing happens for any response type, not only payment ones.
        finish()
        overridePendingTransition(0, 0)
    }

}
