/*
 * Lets page script in a web view close the top activity and ask contract lists to refresh. Methods
 * marked JavascriptInterface are called off the main thread, so each one posts its work to a
 * main-looper Handler before it touches activities.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ActivityUtils
import com.drasarex.asset.bean.RefreshContractListEvent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class SignInterface {
    private val deliver = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun toContractList() {
        deliver.post {
            val activity = ActivityUtils.getTopActivity()
            EventBus.getDefault().post(RefreshContractListEvent())
            // The refresh event is posted before finishing, so subscribers can update the list the
            // user returns to.
            activity.finish()
        }
    }

    @JavascriptInterface
    fun toContract() {
        deliver.post {
            val activity = ActivityUtils.getTopActivity()
            EventBus.getDefault().post(RefreshContractListEvent())
            activity.finish()
            // The new screen is started from the activity that is finishing, so it opens in that
            // activity's place.
            activity.startActivity<IdentityCheck5Activity>()
        }
    }


}
