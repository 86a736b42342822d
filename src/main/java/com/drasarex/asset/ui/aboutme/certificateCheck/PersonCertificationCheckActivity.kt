/*
 * Lets a user pick three identity photos (front, back, handheld), upload each one as soon as it is
 * chosen, and then submit them with a name and ID number. Tapping a slot opens the gallery with
 * request code 100, 200 or 300, and onActivityResult hands the chosen file to upLoadImg. The
 * upload reply stores the returned server path in frontPath, behindPath or handheldPath. The
 * commit button sends those three strings, whatever they hold at that moment, with the two input
 * fields to the auth endpoint. When type is non-zero, the failure-reason panel is shown and
 * initData prefills the fields, images and paths from earlier certificate data.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.netErrorMessage
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toUrlEncode
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.CustomProgressDialog
import com.wellanix.framework.widget.SimpleTitleView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.noober.background.view.BLLinearLayout
import com.noober.background.view.BLTextView
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.UpLoadImgResult
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.utils.getExtendsionPath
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

@RouterAutoInject
class PersonCertificationCheckActivity : BaseAssetActivity() {
    /**
     * Filled from the intent's "type" extra by the injector class below. 0 means a fresh
     * submission, so the failure panel stays hidden and initData loads nothing.
     */
    @JvmField
    var type: Int = 0
    /**
     * Request codes for the three slots. upLoadImg matches on the literals 100, 200 and 300, so
     * these values must stay equal to them.
     */
    var FRONT: Int = 100
    var BEHIND: Int = 200
    var HANDHELD: Int = 300
    /**
     * Server paths sent on commit. They stay empty until an upload returns a path or initData
     * restores earlier ones, and an empty string is submitted as it is.
     */
    private var frontPath = ""
    private var behindPath = ""
    private var handheldPath = ""

    override fun onCreateRootView(): Int? {
        return R.layout.activity_person_certification_check
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        findViewById<BLLinearLayout>(R.id.ll_fail_cause).isVisible = type != 0
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.img_person_front).setOnClickListener {
            selectPic(FRONT)
        }

        findViewById<ImageView>(R.id.img_person_behind).setOnClickListener {
            selectPic(BEHIND)
        }

        findViewById<ImageView>(R.id.img_person_handheld).setOnClickListener {
            selectPic(HANDHELD)
        }

        findViewById<SimpleTitleView>(R.id.stv_person_check_title).setOnLeftClick {
            finish()
        }

        findViewById<BLTextView>(R.id.tv_person_commit).setOnClickListener {
            // editText is read at click time, so the current text of both inputs is sent along
            // with the stored paths.
            val personName = findViewById<HeadInputView>(R.id.hi_certificate_name).editText
            val personCode = findViewById<HeadInputView>(R.id.hi_certificate_num).editText
            upLoadCompanyInfo(
                frontPath,
                behindPath,
                handheldPath,
                personName,
                personCode
            )
        }
    }

    private fun selectPic(requestCode: Int) {
        // Opens a single-image gallery that also offers the camera. requestCode comes back
        // unchanged in onActivityResult and decides which slot the upload fills.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .selectionMode(PictureConfig.SINGLE)
            .isCamera(true)
            .compress(true)
            .minimumCompressSize(1536)
            .forResult(requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the slot's path and image as they were.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // SINGLE selection mode means the first element is the one chosen image.
        val localMedia = PictureSelector.obtainMultipleResult(data)[0]
        val path = localMedia.getExtendsionPath()
        upLoadImg(path, requestCode)
    }

    override fun initData() {
        // Fresh submission, so there is nothing to prefill.
        if (type == 0) {
            return
        }
        getCertificateInfo {
            it.dispose { certificate ->
                findViewById<HeadInputView>(R.id.hi_certificate_name).setEditText(certificate.realname)
                findViewById<HeadInputView>(R.id.hi_certificate_num).setEditText(certificate.idcard)
                findViewById<ImageView>(R.id.img_person_front).setImageUrl(certificate.picture_1)
                findViewById<ImageView>(R.id.img_person_behind).setImageUrl(certificate.picture_2)
                findViewById<ImageView>(R.id.img_person_handheld).setImageUrl(certificate.picture_3)

                // Restoring the stored paths lets the user resubmit without uploading every photo
                // again. Only slots that are picked again get new paths.
                frontPath = certificate.picture_1
                behindPath = certificate.picture_2
                handheldPath = certificate.picture_3
                findViewById<TextView>(R.id.tv_fail_cause).text = certificate.auth_reason ?: ""
            }
        }
    }

    /**
     * Posts the form once, toasts any message in the reply and closes the screen on success.
     * Errors are toasted by kind, and the loading dialog is closed whatever the outcome.
     */
    fun upLoadCompanyInfo(
        imgFront: String,
        imgBehind: String,
        imgHandheld: String,
        personName: String,
        personCod: String
    ) {
        val params = mutableMapOf(
            "picture_1" to imgFront,
            "picture_2" to imgBehind,
            "picture_3" to imgHandheld,
            "identify_type" to "1",
            "realname" to personName,
            "idcard" to personCod
        )
        val url = "api/user/userAuth"
        // source and isCache are ignored. Only the message and the success callback of the parsed
        // reply matter here.
        val mapper: (String, Request<String>, Boolean) -> Unit = { source, request, isCache ->
            request.msg?.let {
                toast(it)
            }
            request.success {
                finish()
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // STOP_LATER: while a request with the same key is still live, later taps are ignored
        // instead of cancelling the first one.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        // The simple name of Request is "Request", so isString is false and the map step parses
        // the JSON with Gson into the token type.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<String>>() {}.type
        val fullUrl = joinNetUrl(url)
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key used to detect duplicate requests and to track their dialogs
        val requestKey = "$lifecycle&$url&" + params.keys.joinToString("_")

        var isCancelBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The key uses the map keys in insertion order
                // ("picture_1_picture_2_picture_3_identify_type_realname_idcard"), not the values.
                // Two taps with different field text therefore share one key, and the second
                // returns here before any dialog is shown.
                val disposable = NetManager.disposableMap[requestKey]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[requestKey]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    disposable.dispose()
                    isCancelBefore = true
                }
            }
            else -> {
            }
        }

        // Only reached for STOP_BEFORE after a cancel. A dialog that is still showing for the key
        // is reused rather than stacking a second one.
        if (RequestType.STOP_BEFORE == requestType && isCancelBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            // Normal path, STOP_LATER included: the dialog is registered under the key and shown.
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // Runs the request on the io scheduler, pairs the raw JSON with its parsed Request, and
        // delivers the result on the main thread.
        val observable = whenMethod(method, fullUrl, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<String>>(json, token)
                else json to ((json as Any) as Request<String>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onSuccess = Consumer<Pair<String, Request<String>>> { pair ->
            mapper(pair.first, pair.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onErrorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                toast(
                    when (e) {
                        is HttpException -> "服务暂不可用"
                        is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                        else -> "${e.message}"
                    }
                )
            } else {
                onError(e)
            }
            // RxJava does not call onComplete after onError, so it is run here to close the dialog
            // and invoke onEnd.
            onComplete.run()
        }
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onSuccess, onErrorConsumer, onComplete)
        } else {
            observable.subscribe(onSuccess, onErrorConsumer, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored as a WeakReference, so the map alone does not keep the subscription alive.
            // The STOP_LATER check treats a cleared or disposed entry as no live request.
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    /**
     * Uploads one picked file as the multipart field "mypic", with a progress dialog shown until
     * the call ends. On a reply, the returned pic goes into the slot chosen by requestCode.
     */
    private fun upLoadImg(imgPath: String, requestCode: Int) {
        var qiniuPath: String? = null
        val params: Map<String, Any> = mapOf("mypic" to File(imgPath))
        // An empty or missing pic clears the slot's path and shows its placeholder drawable.
        // Otherwise the path is stored and the local file is displayed. For example, requestCode
        // 200 with pic "a.jpg" sets behindPath to "a.jpg" and shows imgPath in the behind image.
        val mapper: (Request<UpLoadImgResult>) -> Unit = {
            it.dispose { result ->
                qiniuPath = result.pic
            }

            when (requestCode) {
                100 -> {
                    frontPath = if (qiniuPath.isNullOrEmpty()) "" else qiniuPath ?: ""
                    findViewById<ImageView>(R.id.img_person_front).setImageUrl(if (qiniuPath.isNullOrEmpty()) R.drawable.bg_sfz_front else imgPath)
                }
                200 -> {
                    behindPath = if (qiniuPath.isNullOrEmpty()) "" else qiniuPath ?: ""
                    findViewById<ImageView>(R.id.img_person_behind).setImageUrl(if (qiniuPath.isNullOrEmpty()) R.drawable.bg_sfz_behind else imgPath)
                }
                300 -> {
                    handheldPath = if (qiniuPath.isNullOrEmpty()) "" else qiniuPath ?: ""
                    findViewById<ImageView>(R.id.img_person_handheld).setImageUrl(if (qiniuPath.isNullOrEmpty()) R.drawable.bg_sfz_handheld else imgPath)
                }
            }

        }
        val context: Context = this
        val owner: LifecycleOwner = this
        val onEnd = Action { }
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<UpLoadImgResult>>() {}.type
        // Shown before subscribing and dismissed in both the error and the completion callbacks.
        val dialog: CustomProgressDialog? = LoadingDialogUtil.initCPD(context)
        dialog?.setMessage("加载中...")
        dialog?.show()

        // Join the prefix and the path with exactly one "/" between them
        val url = "api/uploadFile"
        val prefix = NetManager.prefix
        // With prefix "h/" or "h", "api/uploadFile" becomes "h/api/uploadFile". With an empty
        // prefix it stays "api/uploadFile".
        val fullUrl = if (prefix.isEmpty()) {
            if (url.startsWith("/")) url.substring(1) else url
        } else {
            prefix + if (prefix.endsWith("/")) {
                if (url.startsWith("/")) url.substring(1) else url
            } else {
                if (!url.startsWith("/")) "/$url" else url
            }
        }

        // File values become file parts named by their key, with the URL-encoded file name and a
        // multipart/form-data body. Any other value becomes a plain form field. Here the map holds
        // only "mypic".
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

        // The parsed Request is bound to the activity's lifecycle and delivered on the main thread
        // to mapper.
        val observable = NetManager.downNetManager.setTime(30).build(BaseAPI::class.java)
            .postFile(fullUrl, parts)
            .subscribeOn(Schedulers.io())
        (if (!isString) observable.map { json: String -> GsonUtils.fromJson<Request<UpLoadImgResult>>(json, token) }
        else observable.map { json: String -> (json as Any) as Request<UpLoadImgResult> })
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(owner)
            .subscribe(
                Consumer { mapper(it) },
                Consumer<Throwable> { e ->
                    e.printStackTrace()
                    toast(netErrorMessage(e))
                    // On failure the slot keeps its previous path and image, and the dialog is
                    // closed.
                    dialog?.dismiss()
                    onEnd.run()
                },
                Action {
                    dialog?.dismiss()
                    onEnd.run()
                }
            )
    }
}
