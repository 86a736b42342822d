/*
 * Keeps the generic type Request<UserInfoBean> available at runtime for Gson parsing.
 */
package com.drasarex.asset.ui.aboutme

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.UserInfoBean

class UserInfoRequestToken : TypeToken<Request<UserInfoBean>>()
