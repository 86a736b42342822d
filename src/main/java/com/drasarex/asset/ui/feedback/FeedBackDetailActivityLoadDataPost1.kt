/*
 * Gson type token that keeps the full generic type Request<StaffDetailBean> for parsing.
 */
package com.drasarex.asset.ui.feedback

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.StaffDetailBean

class FeedBackDetailActivityLoadDataPost1 : TypeToken<Request<StaffDetailBean>>()
