/*
 * Shows the logged-in user's name, phone and avatar from UserConfig, and opens the avatar and
 * phone edit screens. Fields are refilled in onStart, so changes made on those screens show when
 * the user returns.
 */
package com.drasarex.asset.ui.aboutme.userInfo

import android.os.Bundle

import com.wellanix.framework.glide.setImageUrl
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity

import kotlinx.android.synthetic.main.activity_user_info.*

import org.jetbrains.anko.sdk27.coroutines.onClick

class UserInfoActivity : BaseAssetActivity() {
    override fun onCreateRootView() = R.layout.activity_user_info

    override fun initData() {
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        // The title's left action closes this screen.
        userTitle.setOnLeftClick { finish() }
        updateAvatar.onClick { route<UserAvatarActivity>() }
        updatePhone.onClick { route<UpdatePhoneActivity>() }
    }

    /**
     * Reading UserConfig here rather than in onInitView refreshes the fields each time this screen
     * becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        userName.text = UserConfig.user_login
        userPhone.text = UserConfig.getSecurityMobile()
        ivUserAvatar.setImageUrl(UserConfig.avatar, placeHolder = R.drawable.ic_def_user_avatar_small)
    }
}
