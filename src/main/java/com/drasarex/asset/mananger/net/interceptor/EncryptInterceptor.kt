/*
 * Turns encrypted API responses into plain JSON before later code reads them. A request marked
 * with a noEncrypt header is sent without that header, and its response is returned as is.
 * Otherwise the body must parse as a JSON object, or an optional report is mailed and a generic
 * error is thrown. Only when is_secret equals 1 is data decrypted, checked against its sign and
 * put back as an object, array, string or nothing. The rebuilt body keeps the original status and
 * headers.
 */
package com.drasarex.asset.mananger.net.interceptor

import android.os.Build
import android.util.Base64
import android.util.Log
import com.blankj.utilcode.util.TimeUtils
import com.wellanix.framework.crash.sendSelfEmail
import com.wellanix.framework.net.StringResponseBody
import com.wellanix.framework.net.interceptor.BaseInterceptor
import com.wellanix.framework.util.AESUtils
import com.wellanix.framework.util.MD5Util
import com.wellanix.framework.util.println
import com.wellanix.framework.util.RSAUtils
import com.drasarex.asset.utils.AppConfig
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject

/**
 * 解密拦截器
 * response:  is_secret == 1 时 data 为加密数据：
 *            data.secret：以 "." 分隔，前段使用 rsa公钥 解出 Aes 密钥，后段 base64 解码为 iv
 *            data.data：base64 解码后 Aes 解密，再 base64 解码得到 json（data, sign）
 *            sign 与 data 的 md5 值比对，校验通过后 data 再 base64 解码即为最终数据
 * 请求头带 noEncrypt 时不做解密
 */
class EncryptInterceptor : BaseInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Only the header's presence counts; its value is ignored.
        val noEncrypt = request.header("noEncrypt") != null
        if (noEncrypt) {
            // The marker is stripped so the server never receives it.
            request = request.newBuilder()
                .removeHeader("noEncrypt")
                .build()
        }
        val response = chain.proceed(request)
        if (noEncrypt) {
            //不需要解密
            return response
        }
        val responBodyString: String = getResponBodyString(response)!!
        val json: JSONObject
        try {
            json = JSONObject(responBodyString)
        } catch (e: Exception) {
            e.printStackTrace()
            // The report is optional, but the exception below is thrown either way, so callers
            // always see the same message for a body that won't parse.
            if (AppConfig.isSendEmail) {
                val time = TimeUtils.getNowString()
                val head = "$time \t 接口报错\t" + request.url()
                val sb = StringBuilder()
                for (s in request.headers().names()) {
                    request.headers().get(s)
                    sb.append("\t\t$s : " + request.headers().get(s))
                    sb.appendln()
                }
                val response = """
请求时间：  $time
报错设备：  ${Build.BRAND} ${Build.MODEL}
接口地址：  ${request.url()}
请求方式：  ${request.method()}
请求头：
${sb.toString()}
请求body：  ${getRequestParams(request) ?: ""}
返回数据：  $responBodyString
            """.trimIndent()
                sendSelfEmail(head, response, "report@mail.example")

                Log.e("HttpError", head)
            }
            throw Exception("服务器错误，请稍后再试")
        }
        // If is_secret is missing or has any value other than 1, the else branch returns the
        // untouched original response.
        if (json.has("is_secret") && json.optInt("is_secret") == 1) {
            var data = ""
            if (json.has("data")) {
                val dataJson = json.getJSONObject("data")
                try {
                    val secret = dataJson.getString("secret")
                    // If secret contains no ".", split[1] throws, and the catch below turns that
                    // into the generic server error.
                    val split = secret.split(".")

                    //后段 base64 解码为 iv
                    val iv = Base64.decode(split[1], Base64.DEFAULT)

                    val publicKey =
                        "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK0yr2ruXfw1SvkRDOS4Beu4j/+Qz2ln\n" +
                                "NmkbXVE0kHVWSWA5wyb3jkOhD8AFw9hEDSM5tc1CzzipLYiKewy8xA0CAwEAAQ=="
                    //得到Aes 加密的密钥
                    val desSecret = RSAUtils.decryptByteArrayByPublicKey(RSAUtils.loadPublicKey(publicKey), split[0])
                    //拿到data 的数据
                    val desData = Base64.decode(dataJson.getString("data"), Base64.DEFAULT)
                    //Aes 解密后 base64 解析一次
                    val des = Base64.decode(AESUtils.decrypt(desData, desSecret, iv)!!, Base64.DEFAULT)
                        .toString(Charsets.UTF_8)
                    val newJson = JSONObject(des)
                    // The sign is checked against the hash of data while it is still
                    // Base64-encoded, before the final decode. A mismatch is thrown inside the try
                    // and rethrown by the catch with the same message.
                    if (MD5Util.getMD5Str(newJson.getString("data"), 1) != newJson.getString("sign")) {
                        //校验失败了
                        println("校验失败")
                        throw Exception("服务器错误，请稍后再试")
                    } else {
                        data = Base64.decode(newJson.getString("data"), Base64.DEFAULT)
                            .toString(Charsets.UTF_8)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw Exception("服务器错误，请稍后再试")
                }


                json.remove("data")
                // Empty payloads become null. In org.json, put with a null value removes the key,
                // so the response then has no data field.
                when (data) {
                    "", "{}", "[]" -> {
                        json.put("data", null)
                    }
                    else -> when {
                        // The first character picks the type: "{\"a\":1}" becomes an object and
                        // "[1]" an array. "null", or any value starting with n or N, is dropped.
                        // "42" stays the string "42".
                        data[0] == '{' -> {
                            json.put("data", JSONObject(data))
                        }
                        data[0] == '[' -> {
                            json.put("data", JSONArray(data))
                        }
                        data[0] == 'n' || data[0] == 'N' -> {
                            json.put("data", null)
                        }
                        else -> {
                            json.put("data", data)
                        }
                    }
                }
            } else {
                // is_secret 1 with no data key also ends with no data field.
                json.put("data", null)
            }
            return response.newBuilder()
                .body(StringResponseBody(json.toString()))
                .build()
        } else {
            return response
        }
    }

}
