/*
 * Runs the company certification form: the user picks a licence image, which is uploaded at once,
 * and then submits the stored image path with the company name and code. onActivityResult receives
 * the picked image and passes it to upLoadImg. On success, upLoadImg saves the server's path in
 * mImgPath, and the commit button reads that field. The injected `type` decides which panel is
 * shown and whether initData fills the form from an existing certificate.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.netErrorMessage
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.toUrlEncode
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.drasarex.asset.R
import com.drasarex.asset.bean.CompanyCertificate
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.UpLoadImgResult
import com.drasarex.asset.databinding.ActivityCompanyCertificateCheckBinding
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.widget.HeadInputView
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException

/**
 * @Description: 企业实名认证
 */
@RouterAutoInject
class CompanyCertificateCheckActivity : BaseAssetActivity() {

    /**
     * 0 shows the hint panel and leaves the form empty; any other value shows the failure-cause
     * panel and loads the earlier certificate in initData. It is set from the intent's "type"
     * extra by the generated injector.
     */
    @JvmField
    var type: Int = 0

    /**
     * Inflated on first access, which is onCreateRootView, so the root view and the binding are
     * the same instance.
     */
    private val binding by lazy {
        getDataBinding<ActivityCompanyCertificateCheckBinding>(
            R.layout.activity_company_certificate_check
        )
    }

    /**
     * Holds the server-side path of the licence image, not the local file. It is cleared to ""
     * when an upload is rejected and refilled by initData.
     */
    internal var mImgPath: String? = ""


    override fun onCreateRootView(): View {
        return binding.root
    }


    override fun onInitView(savedInstanceState: Bundle?) {
        binding.bean =
            CompanyCertificate("示例公司", "未知", "129899837")

        if (type == 0) {
            findViewById<BLLinearLayout>(R.id.ll_fail_company_cause).visibility = View.GONE
            findViewById<BLLinearLayout>(R.id.ll_company_hint).visibility = View.VISIBLE
        } else {
            findViewById<BLLinearLayout>(R.id.ll_fail_company_cause).visibility = View.VISIBLE
            findViewById<BLLinearLayout>(R.id.ll_company_hint).visibility = View.GONE
        }

    }


    override fun initListener() {
        findViewById<ImageView>(R.id.img_licence).setOnClickListener {
            // Single-selection mode with direct return ends the picker after one tap; the camera
            // is offered too. Request code 188 must match the branch in onActivityResult.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isSingleDirectReturn(true)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(1536)
                .forResult(188)
        }

        findViewById<SimpleTitleView>(R.id.stv_company_certificate_title).setOnLeftClick {
            finish()
        }

        findViewById<BLTextView>(R.id.tv_commit).setOnClickListener {
            val companyName = findViewById<HeadInputView>(R.id.hi_group_name).getEditText()
            val companyCode = findViewById<HeadInputView>(R.id.hi_code).getEditText()
            upLoadCompanyInfo(mImgPath, companyName, companyCode)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves the image and mImgPath unchanged.
        if (resultCode != -1)
            return
        when (requestCode) {
            188 -> {
                val list = PictureSelector.obtainMultipleResult(data)
                // Single mode means the result list holds the one picked item.
                val localMedia = list[0]
                // Uses the compressed copy when compression produced one; otherwise it uses the
                // original file.
                val path = if (localMedia.compressPath.isNullOrEmpty()) {
                    localMedia.path
                } else {
                    localMedia.compressPath
                }
                upLoadImg(path)
            }
        }
    }


    /**
     * 上传公司资料
     */
    fun upLoadCompanyInfo(imgPath: String?, companyName: String?, companyCod: String?) {
        // imgPath must be non-null because `!!` throws on null; an empty string is sent as it is.
        val params = mutableMapOf(
            "company_identify" to imgPath!!,
            "identify_type" to "2",
            "realname" to companyName,
            "idcard" to companyCod
        )
        // Request's simple name is not "String", so the map below parses the JSON with Gson
        // instead of casting.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // Request<String>.
        val token = object : TypeToken<Request<String>>() {}.type
        val url = joinNetUrl("api/user/userAuth")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // 同一页面、同一接口、同样参数的请求未结束时，过滤新的重复请求
        val key = "$lifecycle&api/user/userAuth&" + params.keys.joinToString("_") { it }
        // Entries are weak references, so a collected or disposed request lets a new one through.
        val running = NetManager.disposableMap[key]?.get()
        if (running != null && !running.isDisposed) {
            loge("请求网络：过滤重复请求($key)")
            return
        }
        if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
        }
        // RxJava does not call onComplete after onError, so the error path runs it by hand to
        // dismiss the dialog.
        val onError = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            val msg = when (e) {
                is HttpException -> "服务暂不可用"
                is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                else -> "${e.message}"
            }
            msg.toast()
            onComplete.run()
        }
        // The server message is toasted whatever the outcome; the screen closes only on success.
        val onResult = Consumer<Pair<String, Request<String>>> { (_, data) ->
            data.msg?.toast()
            data.success {
                finish()
            }
        }
        // Runs the request and the parse on the IO scheduler and delivers on the main thread;
        // bindingLifecycle ties the subscription to this screen's lifecycle.
        val disposable = whenMethod(Method.POST, url, params, 0, mutableMapOf<String, String>(), null)
            .subscribeOn(Schedulers.io())
            .map { json ->
                if (!isString) json to GsonUtils.fromJson<Request<String>>(json, token)
                else json to (json as Any as Request<String>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe(onResult, onError, onComplete)
        // Stored after subscribing, so a later tap finds the running request under the same key.
        NetManager.disposableMap[key] = WeakReference(disposable)
    }

    /**
     *  上传图片
     */
    private fun upLoadImg(imgPath: String) {
        val params = mapOf<String, Any>("mypic" to File(imgPath))
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<UpLoadImgResult>>() {}.type
        // Shown before the upload starts; it is dismissed in the error and completion callbacks.
        val dialog = LoadingDialogUtil.initCPD(this)
        dialog?.setMessage("加载中...")
        dialog?.show()

        // 拼接接口前缀，保证前缀与路径之间只有一个“/”
        val path = "api/uploadFile"
        val prefix = NetManager.prefix
        val url = if (prefix.isEmpty()) {
            if (path.startsWith("/")) path.substring(1) else path
        } else {
            prefix + if (prefix.endsWith("/")) {
                if (path.startsWith("/")) path.substring(1) else path
            } else if (!path.startsWith("/")) {
                "/$path"
            } else {
                path
            }
        }

        // A File value becomes a file part with a URL-encoded file name. Any other value becomes a
        // plain form field. The UTF-8 round trip leaves the key text unchanged.
        val parts = params.map { (key, value) ->
            if (value is File) {
                MultipartBody.Part.createFormData(
                    String(key.toByteArray(Charsets.UTF_8), Charsets.UTF_8),
                    value.name.toUrlEncode(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), value)
                )
            } else {
                MultipartBody.Part.createFormData(
                    String(key.toByteArray(Charsets.UTF_8), Charsets.UTF_8),
                    value.toString()
                )
            }
        }

        val observable = NetManager.downNetManager.setTime(30).build(BaseAPI::class.java)
            .postFile(url, parts)
            .subscribeOn(Schedulers.io())
        (if (!isString) observable.map { GsonUtils.fromJson<Request<UpLoadImgResult>>(it, token) }
        else observable.map { it as Any as Request<UpLoadImgResult> })
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(this)
            .subscribe(
                Consumer<Request<UpLoadImgResult>> { request ->
                    request.dispose(err = {
                        findViewById<ImageView>(R.id.img_licence).setImageResource(R.drawable.bg_running_licence)
                        mImgPath = ""
                    }) {
                        // The preview shows the local file, while mImgPath keeps the server's
                        // `pic` value that the commit sends. When the server rejects the upload,
                        // the placeholder image is restored.
                        findViewById<ImageView>(R.id.img_licence).setImageUrl(imgPath)
                        mImgPath = it.pic
                    }
                },
                Consumer<Throwable> { e ->
                    e.printStackTrace()
                    // Network failures are toasted and the dialog dismissed; mImgPath keeps its
                    // earlier value.
                    netErrorMessage(e).toast()
                    dialog?.dismiss()
                },
                Action {
                    dialog?.dismiss()
                }
            )
    }

    override fun initData() {

        // A fresh submission has nothing to preload.
        if (type == 0)
            return

        getCertificateInfo {
            // Fills the form and the image from the earlier submission. Setting mImgPath lets the
            // user resubmit without picking a new licence.
            it.dispose { certificate ->
                findViewById<TextView>(R.id.tv_fail_company_cause).text =
                    certificate.auth_reason.orEmpty()
                findViewById<HeadInputView>(R.id.hi_group_name).setEditText(certificate.realname)
                findViewById<HeadInputView>(R.id.hi_code).setEditText(certificate.idcard)
                findViewById<ImageView>(R.id.img_licence).setImageUrl(certificate.company_identify)
                mImgPath = certificate.company_identify
            }

        }
    }
}
