/*
 * Fetches IM user details for a device when the IM client asks for a token. getIMTokenUser signs a
 * timestamp together with the device id and posts both over a short-timeout OkHttp client.
 * postRequest runs that blocking call and passes the parsed reply to encryptData. encryptData
 * decrypts and verifies the reply's "data" field in place and re-serialises the whole envelope,
 * which Gson then maps to an ImUserBean. An IOException or a null result from postRequest makes
 * getIMTokenUser call IMClient.exit() and return null.
 */
package com.drasarex.asset.im

import android.content.Context
import android.util.Base64
import android.util.Log

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.util.AESUtils
import com.wellanix.framework.util.MD5Util
import com.wellanix.framework.util.RSAUtils
import com.wellanix.framework.util.jsonOf
import com.wellanix.framework.util.loge
import com.drasarex.asset.bean.Request
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.utils.SignUtil
import com.drasarex.asset.utils.UserConfig

import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeUnit

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONObject

import yz.drasarex.im.IMClient
import yz.drasarex.im.bean.ImUserBean
import yz.drasarex.im.interfaces.GetIMTokenCallback
import yz.drasarex.im.net.printlnRequest

class RegisterUserToImService(val context: Context) : GetIMTokenCallback {
    val TAG: String = "RegisterUser"

    override fun getIMTokenUser(deviceId: String): ImUserBean? {
        // Seconds since the epoch as a decimal string; the same value goes into SignUtil.getSign
        // and the "timestamp" field.
        val currentTimeSecond = (System.currentTimeMillis() / 1000).toString()
        val sign = SignUtil.getSign(currentTimeSecond, deviceId)
        return try {
            val okHttpClient: OkHttpClient
            // A new client is built on every call; 3-second connect and read timeouts with no
            // retry make an unreachable host fail fast as the exceptions handled below.
            val builder = OkHttpClient().newBuilder()
            builder.readTimeout(3, TimeUnit.SECONDS)
            builder.connectTimeout(3, TimeUnit.SECONDS)
            builder.retryOnConnectionFailure(false)
            okHttpClient = builder.build()
            val postResult = postRequest(
                okHttpClient,
                AppConfig.netUrl + "api/im/createUser",
                jsonOf(
                    "timestamp" to currentTimeSecond,
                    "sign" to sign,
                    "device_number" to deviceId,
                )
            )
            loge("postResult:${postResult != null}", TAG)
            // Null here means the reply could not be read as JSON or processing it threw, and it
            // is handled like a lost connection.
            if (postResult == null) {
                IMClient.exit()
                null
            } else {
                val gson = Gson()
                // The TypeToken keeps the generic argument so Gson fills data as ImUserBean; a
                // JSON literal null becomes a NullPointerException that this catch does not
                // handle.
                val request = gson.fromJson<Request<ImUserBean>>(
                    postResult,
                    object : TypeToken<Request<ImUserBean>>() {}.type
                ) ?: throw NullPointerException()
                // An unsuccessful envelope returns null without exiting the IM client.
                if (request.isSuccess()) {
                    val imUserBean = request.data
                    imUserBean
                } else {
                    null
                }
            }
        } catch (throwable: IOException) {
            throwable.printStackTrace()
            IMClient.exit()
            // The toast text is chosen by exception subtype, and any other IOException gets a
            // generic message.
            if (throwable is UnknownHostException) {
                ToastUtils.showShort("当前没有网络，请稍后再试")
            } else if (throwable is SocketTimeoutException) {
                ToastUtils.showShort("网络连接超时")
            } else {
                ToastUtils.showShort("连接异常")
            }
            null
        }
    }

    /**
     * Blocks the calling thread; network errors propagate as IOException, while failures after the
     * response arrives are caught here and give null.
     */
    private fun postRequest(client: OkHttpClient, url: String, jsonObject: JSONObject): String? {
        val mediaType = MediaType.parse("application/json; charset=utf-8")
        val body = RequestBody.create(mediaType, jsonObject.toString())
        val request = okhttp3.Request.Builder()
            .url(url)
            .addHeader("Content-Type", "application/x-www-form-urlencoded")
            .addHeader("token", UserConfig.token)
            .post(body)
            .build()
        val response = client.newCall(request).execute()
        // A missing body leaves resultJson null, so the JSONObject constructor throws and the
        // method returns null.
        val resultJson = response.body()?.string()
        try {
            printlnRequest(request, resultJson)
            val j = JSONObject(resultJson)
            val result =
                encryptData(
                    j
                )
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // "data.secret" holds the RSA-encrypted AES key and the IV, separated by '.'
    private fun encryptData(j: JSONObject): String {

        if (j.has("data")) {
            val data = j.getJSONObject("data")
            val string = try {
                val secret = data.getString("secret")
                // split[0] is RSA-decrypted into the AES key and split[1] is Base64-decoded as the
                // IV; a secret without '.' throws, and the catch below turns that into "".
                val split = secret.split(".")
                val b64Key = Base64.decode(split[1], Base64.DEFAULT)
                val aesKey = RSAUtils.decryptByteArrayByPublicKey(
                    RSAUtils.loadPublicKey(
                        "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK0yr2ruXfw1SvkRDOS4Beu4j/+Qz2ln\n" +
                                "NmkbXVE0kHVWSWA5wyb3jkOhD8AFw9hEDSM5tc1CzzipLYiKewy8xA0CAwEAAQ=="
                    ), split[0]
                )
                // The plaintext is Base64 text of an inner JSON object that carries "data" and
                // "sign".
                val decrypt = AESUtils.decrypt(
                    Base64.decode(data.getString("data"), Base64.DEFAULT), aesKey, b64Key
                )
                val jsonObject = JSONObject(String(Base64.decode(decrypt, Base64.DEFAULT)))

                // The MD5 of the inner data string must equal its sign; a mismatch yields "",
                // which ends as no data.
                if (MD5Util.getMD5Str(jsonObject.getString("data"), 1) != jsonObject.getString("sign")) {
                    Log.e("TAG", "校验失败")
                    ""
                } else {
                    String(Base64.decode(jsonObject.getString("data"), Base64.DEFAULT))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // With org.json, put with a null value removes the key, so empty results leave the
            // envelope without "data".
            when (string) {
                "", "[]", "{}" -> {
                    j.put("data", null)
                }
                else -> {

                    // The first character picks the type: "{"id":1}" becomes a JSONObject, any
                    // text starting with N or n, such as "null", removes the key, and "42" stays a
                    // string.
                    when (string[0]) {
                        '{' -> {
                            j.put("data", JSONObject(string))
                        }
                        '[' -> {
                            j.put("data", JSONArray(string))
                        }
                        'N', 'n' -> {
                            j.put("data", null)
                        }
                        else -> {
                            j.put("data", string)
                        }
                    }
                }
            }
        } else {
            j.put("data", null)
        }
        Log.e("TAG", "j:${j.length()}")
        // This string is what getIMTokenUser passes to Gson.
        return j.toString()
    }

}
