/*
 * TypeToken subclass that keeps the full generic type Request<DealPatentDetailGroupData> available
 * at runtime for Gson parsing.
 */
package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.DealPatentDetailGroupData
import com.drasarex.asset.bean.Request

class `PatentTransferActivity$requestData$$inlined$post$1` : TypeToken<Request<DealPatentDetailGroupData>>()
