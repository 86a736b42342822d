package com.drasarex.asset.ui.search

import com.google.gson.reflect.TypeToken
import com.drasarex.asset.bean.FiltrateAreaBean
import com.drasarex.asset.bean.Request

/**
 * 地区筛选的类型封装
 */
private class AreaDataTypeToken : TypeToken<Request<ArrayList<FiltrateAreaBean>>>()
