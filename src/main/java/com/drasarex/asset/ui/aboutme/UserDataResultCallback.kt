/*
 * Handles a user-info response by saving the value that Request.dispose passes to its block into
 * UserConfig, then refreshing the fragment's user view; source and flag are ignored.
 */
package com.drasarex.asset.ui.aboutme

import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.UserInfoBean
import com.drasarex.asset.utils.UserConfig

internal class UserDataResultCallback(
        private val fragment: AboutMeFragment
) : (String, Request<UserInfoBean>, Boolean) -> Unit {

    override fun invoke(source: String, data: Request<UserInfoBean>, flag: Boolean) {
        data.dispose {
            UserConfig.saveUserData(it)
            //刷新页面信息
            fragment.refreshUserView(it)
        }
    }
}
