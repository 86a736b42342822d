package com.drasarex.asset.ui.search

import com.google.gson.reflect.TypeToken

/**
 * 参数类型的封装
 */
private class ParamsTypeToken : TypeToken<Map<String, String>>()
