/*
 * A Gson TypeToken subclass that keeps the full generic type, a Request of a list, available at
 * runtime.
 */
package com.drasarex.asset.ui.aboutme.order

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.AssetDepartmentReturnInfo
import com.drasarex.asset.bean.Request

class ReturnInfoListToken :
    TypeToken<Request<List<AssetDepartmentReturnInfo>>>() {}
