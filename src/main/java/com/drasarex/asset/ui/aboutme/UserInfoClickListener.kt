/*
 * Sends the user info navigation through UserConfig.checkLogin rather than routing directly.
 */
package com.drasarex.asset.ui.aboutme

import android.view.View
import com.drasarex.asset.utils.UserConfig
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.onUserInfoClick(view: View) {
    UserConfig.checkLogin(UserInfoRoute)
}
