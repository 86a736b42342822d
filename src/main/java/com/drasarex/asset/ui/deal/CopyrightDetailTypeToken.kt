/*
 * Subclassing TypeToken keeps the full generic type Request<DealCopyRightDetailGroupData>
 * available at runtime, so JSON parsing can use it.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.DealCopyRightDetailGroupData
import com.drasarex.asset.bean.Request

open class CopyrightDetailTypeToken: TypeToken<Request<DealCopyRightDetailGroupData>>()
