package com.wellanix.framework.util

import java.net.URLEncoder

/**
 * UTF-8 URL 编码
 */
fun String.toUrlEncode(): String = URLEncoder.encode(this, "UTF-8")
