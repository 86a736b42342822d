package com.wellanix.framework.net

import io.reactivex.Observable

/**
 * 按 [method] 发出请求，返回响应体字符串。
 *
 * @param url 相对 [NetManager.baseUrl] 的地址（见 joinNetUrl）或完整地址
 * @param params GET 时为 query 参数，POST 时为表单字段；值为 null 的参数不发送
 * @param time 超时时间（秒），0 使用默认值；只对默认接口（[api] 为 null）生效
 * @param headers 额外的请求头
 * @param api 使用的接口，null 时由 [NetManager.api] 生成
 */
fun whenMethod(
    method: Method,
    url: String,
    params: Map<String, Any?>,
    time: Int = 0,
    headers: Map<String, String> = emptyMap(),
    api: BaseAPI? = null
): Observable<String> {
    return Observable.defer {
        if (!isNetworkConnected()) {
            throw NoNetworkException()
        }
        val service = api ?: NetManager.netManager.setTime(time).build(BaseAPI::class.java)
        val fields = LinkedHashMap<String, String>()
        params.forEach { (key, value) ->
            if (value != null) fields[key] = value.toString()
        }
        when (method) {
            Method.GET -> service.get(url, fields, headers)
            Method.POST -> service.post(url, fields, headers)
        }
    }
}
