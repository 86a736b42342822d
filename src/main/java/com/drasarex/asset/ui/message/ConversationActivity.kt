/*
 * Shows a chat conversation from the activity_conversation layout, and sets the kit's own avatar
 * from the stored user config as soon as the activity object is constructed.
 */
package com.drasarex.asset.ui.message

import android.os.Bundle
import android.view.MotionEvent

import com.drasarex.asset.R
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity

import yz.drasarex.kit.YzIM
import yz.drasarex.kit.ui.Fragment.ConversationFragment

class ConversationActivity : BaseAssetActivity() {
    init {
        YzIM.setMyUserAvatar(UserConfig.avatar)
    }

    override fun onCreateRootView(): Int {
        return R.layout.activity_conversation
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
    }

    override fun initData() {
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val f = supportFragmentManager.findFragmentById(R.id.container)
        if (f is ConversationFragment) {
            // The fragment sees every touch first, but its return value is ignored, and the
            // activity's own dispatch decides the result.
            f.dispatchTouchEvent(ev)
        }
        return super.dispatchTouchEvent(ev)
    }
}
