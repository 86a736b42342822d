package com.wellanix.framework.net

/**
 * 请求方式：GET 参数放在 query 中，POST 参数以表单字段发送
 */
enum class Method {
    GET,
    POST
}
