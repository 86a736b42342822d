package com.drasarex.asset.ui.deal

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.AddOrderResult
import com.drasarex.asset.bean.Request

//购买商品或服务
internal class BrandTransferActivityAddOrderPostToken : TypeToken<Request<AddOrderResult>>()
