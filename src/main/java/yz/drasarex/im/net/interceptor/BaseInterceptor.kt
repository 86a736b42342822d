package yz.drasarex.im.net.interceptor

import okhttp3.Interceptor
import okhttp3.Request

/**
 * IM 接口拦截器的基类: 读取请求参数, GET 为 url 上的查询串, POST 为 body 文本。
 */
abstract class BaseInterceptor : Interceptor {
    fun getRequestParams(request: Request): String? =
        if (request.method().equals("GET", true)) request.url().encodedQuery()
        else yz.drasarex.im.net.getRequestParams(request)
}
