package com.wellanix.framework.net

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 通用接口：返回原始字符串，由调用方解析
 */
interface BaseAPI {

    /** GET，参数放在 query 中 */
    @GET
    fun get(
        @Url url: String,
        @QueryMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<String>

    /** POST，参数以表单字段发送 */
    @FormUrlEncoded
    @POST
    fun post(
        @Url url: String,
        @FieldMap params: Map<String, String>,
        @HeaderMap headers: Map<String, String>
    ): Observable<String>

    /** 上传文件（multipart） */
    @Multipart
    @POST
    fun postFile(@Url url: String, @Part parts: List<MultipartBody.Part>): Observable<String>

    /** 下载文件，响应体不缓存在内存中 */
    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>
}
