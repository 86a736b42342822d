/*
 * Wraps the IM server's REST calls as suspend functions built on one Retrofit Service interface.
 * Each public function hands a call lambda to execute, which runs it synchronously on
 * Dispatchers.IO and parses the raw string body into ImSdkRequest<T>. HTTP errors, missing bodies
 * and thrown exceptions all come back as null. Two OkHttp clients are built lazily on first use:
 * api with 10-second timeouts and both the token and sign interceptors, and uploadApi with
 * 30-second timeouts and the token interceptor only.
 */
package yz.drasarex.im.net

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import yz.drasarex.im.IMClient
import yz.drasarex.im.ImConfig
import yz.drasarex.im.bean.ChatListBean
import yz.drasarex.im.bean.FileImageBean
import yz.drasarex.im.bean.ImSdkRequest
import yz.drasarex.im.bean.MessageListBean
import yz.drasarex.im.bean.NoticeListBean
import yz.drasarex.im.bean.UserInfoBean
import yz.drasarex.im.net.interceptor.SignInterceptor
import yz.drasarex.im.until.loge

/**
 * IM 服务端 (ImConfig.IM_SDK_URL) 的 REST 接口。
 *
 * 参数以表单 POST, 由 SignInterceptor 加上 timestamp 与 sign; 每个请求带握手得到的
 * authorize-token 头。应答为 ImSdkRequest 信封 (code "000000" 为成功)。
 * 都在 IO 线程执行; 网络或解析失败时返回 null。
 */
object IMAPI {
    /**
     * Sent as per_page by every paged request.
     */
    const val PAGE_SIZE = 20

    /**
     * Every method returns Call<String>, so ScalarsConverterFactory passes the raw body through
     * and parsing happens in execute.
     */
    private interface Service {
        @FormUrlEncoded
        @POST("api/chat/history")
        fun chatHistory(
            @Field("target_id") targetId: String,
            @Field("page") page: Int,
            @Field("per_page") perPage: Int
        ): Call<String>

        @FormUrlEncoded
        @POST("api/chat/lists")
        fun chatLists(@Field("page") page: Int, @Field("per_page") perPage: Int): Call<String>

        @FormUrlEncoded
        @POST("api/notice/lists")
        fun noticeLists(@Field("page") page: Int, @Field("per_page") perPage: Int): Call<String>

        @FormUrlEncoded
        @POST("api/user/info")
        fun userInfo(@Field("user_ids") userIds: String): Call<String>

        @Multipart
        @POST("api/upload/image")
        fun uploadImage(@Part file: MultipartBody.Part): Call<String>
    }

    /**
     * Reads the token on every request, so a token from a later handshake is used without
     * rebuilding the client.
     */
    private val authorize = Interceptor { chain ->
        chain.proceed(
            chain.request().newBuilder()
                .header("authorize-token", IMClient.instance.getAuthorizeToken())
                .build()
        )
    }

    /**
     * Interceptors are added in the order given, so for api the token header is already on the
     * request when SignInterceptor runs.
     */
    private fun build(timeoutSeconds: Long, vararg interceptors: Interceptor): Service {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .apply { interceptors.forEach { addInterceptor(it) } }
            .build()
        return Retrofit.Builder()
            .baseUrl(ImConfig.IM_SDK_URL)
            .client(client)
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(Service::class.java)
    }

    /**
     * Built on first use from ImConfig.IM_SDK_URL, so the URL must be set by then; later changes
     * to it are not picked up.
     */
    private val api by lazy { build(10, authorize, SignInterceptor()) }

    // 上传的 multipart body 不能被签名改写, 与主站的上传一样不签名
    private val uploadApi by lazy { build(30, authorize) }

    /**
     * Inline with a reified T, so each call site parses into its own concrete ImSdkRequest type.
     */
    private suspend inline fun <reified T> execute(crossinline call: () -> Call<String>): ImSdkRequest<T>? =
        withContext(Dispatchers.IO) {
            try {
                // execute() blocks the thread, which is why the whole body runs on the IO
                // dispatcher.
                val response = call().execute()
                val body = response.body()
                // A non-2xx status or a missing body is logged with its code and message and gives
                // null.
                if (!response.isSuccessful || body == null) {
                    loge("IMAPI ${response.code()} ${response.message()}")
                    null
                } else {
                    fromSafeJson<ImSdkRequest<T>?>(body)
                }
            } catch (e: Exception) {
                // Exceptions are swallowed, so callers see null exactly as for a bad status.
                e.printStackTrace()
                null
            }
        }

    /** 与 targetId 的聊天记录, 第 page 页 (从 1 开始), 新的在前 */
    suspend fun chatListFromTargetId(targetId: String, page: Int): ImSdkRequest<ChatListBean>? =
        execute { api.chatHistory(targetId, page, PAGE_SIZE) }

    /** 会话列表, 第 page 页 */
    suspend fun chatList(page: Int): ImSdkRequest<MessageListBean>? =
        execute { api.chatLists(page, PAGE_SIZE) }

    /** 系统通知列表, 第 page 页 */
    suspend fun noticeList(page: Int): ImSdkRequest<List<NoticeListBean>>? =
        execute { api.noticeLists(page, PAGE_SIZE) }

    /** 用户信息, 多个 id 以逗号分隔 */
    suspend fun userInfo(targetId: String): ImSdkRequest<List<UserInfoBean>>? =
        execute { api.userInfo(targetId) }

    /** 上传图片, 表单字段 file */
    suspend fun updateImageRequest(fileName: String, body: RequestBody): ImSdkRequest<FileImageBean>? =
        execute { uploadApi.uploadImage(MultipartBody.Part.createFormData("file", fileName, body)) }
}
