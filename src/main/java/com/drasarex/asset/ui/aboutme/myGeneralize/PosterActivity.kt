/*
 * Shows the user's poster and lets them save it or upload a new picture. initData sends a GET to
 * api/user/myPosters and, on the main thread, initPosterData fills the poster image, avatar, name
 * and a QR code that createQrCode builds from the invite URL. The save button renders the poster
 * layout into a bitmap and writes it through the content resolver. The publish button opens the
 * picture selector; onActivityResult passes the chosen file to upLoadImg, which posts it as
 * multipart data and toasts the server message. Both requests run on the io scheduler, deliver on
 * the main thread and are bound to the lifecycle.
 */
package com.drasarex.asset.ui.aboutme.myGeneralize

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.wellanix.framework.glide.ImgManager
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
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.toUrlEncode
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.CustomProgressDialog
import com.wellanix.framework.widget.SimpleTitleView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.drasarex.asset.R
import com.drasarex.asset.bean.Poster
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.UpLoadImgResult
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.utils.getExtendsionPath
import com.drasarex.asset.utils.getBitmapByView
import com.drasarex.asset.utils.saveImg
import com.drasarex.asset.widget.base.BaseAssetActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Type

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.jetbrains.anko.dip

import retrofit2.HttpException

/**
 * The base class supplies the layout id through onCreateRootView and calls the init hooks.
 * onInitView is empty, so all view setup happens in initListener and initPosterData.
 */
class PosterActivity : BaseAssetActivity() {
    override fun onCreateRootView(): Int? = R.layout.activity_poster
    override fun onInitView(savedInstanceState: Bundle?) {
    }


    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.stv_poster).setOnLeftClick {
            finish()
        }
        findViewById<TextView>(R.id.tv_save_pic).setOnClickListener {
            savePicToLocation()
        }
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
        }
        

        // Opens the gallery in single-selection mode with the camera allowed and compression on.
        // The result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        findViewById<TextView>(R.id.tv_publish_pic).setOnClickListener {
            PictureSelector.create(this@PosterActivity)
                .openGallery(PictureMimeType.ofImage())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(true)
                .compress(true)
                .minimumCompressSize(1536)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored. Only a successful CHOOSE_REQUEST starts an
        // upload.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                // 图片选择
                val selectMedia = PictureSelector.obtainMultipleResult(data)[0]
                // Index 0 is enough because the selector was opened in PictureConfig.SINGLE mode.
                upLoadImg(selectMedia.getExtendsionPath())
            }
        }
    }

    private fun upLoadImg(imgPath: String) {
        // The map key becomes the multipart form field name for the file.
        val map: Map<String, Any> = mapOf("mypic" to File(imgPath))
        // On success the only action is to toast the server's msg, if there is one. The dialog is
        // closed by the completion or error callbacks below.
        val onSuccess = Consumer<Request<UpLoadImgResult>> { request ->
            request.msg?.let {
                toast(it)
            }
        }
        val onComplete = Action { }
        // Request's simple name is "Request", so the Gson branch below is the one that parses the
        // response.
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<UpLoadImgResult>>() {}.type
        // The progress dialog is shown before the request and dismissed in both the error path and
        // the completion path.
        val dialog: CustomProgressDialog? = LoadingDialogUtil.initCPD(this)
        dialog?.setMessage("加载中...")
        dialog?.show()

        // Join the prefix and the path with exactly one "/" between them
        val path = "api/user/uploadAvatar"
        val prefix = NetManager.prefix
        // For example, prefix "a/" with path "b" gives "a/b", prefix "a" with path "b" gives
        // "a/b", and an empty prefix with path "/b" gives "b".
        val url = if (prefix.isEmpty()) {
            if (path.startsWith("/")) path.substring(1) else path
        } else {
            prefix + if (prefix.endsWith("/")) {
                if (path.startsWith("/")) path.substring(1) else path
            } else {
                if (path.startsWith("/")) path else "/$path"
            }
        }

        // A File becomes a part that carries its URL-encoded file name and a multipart/form-data
        // body. Any other value becomes a plain text field holding toString().
        val parts = map.map { (key, value) ->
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
        // The raw response is parsed into Request<UpLoadImgResult> with the TypeToken type, so the
        // generic argument survives erasure.
        val mapped = (if (!isString) {
            observable.map { GsonUtils.fromJson<Request<UpLoadImgResult>>(it, type) }
        } else {
            observable.map { it as Request<UpLoadImgResult> }
        }).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())

        // Binding to the activity lifecycle ties the subscription to this screen.
        mapped.bindingLifecycle(this).subscribe(
            onSuccess,
            Consumer<Throwable> { e ->
                e.printStackTrace()
                toast(netErrorMessage(e))
                LoadingDialogUtil.dimssDialog(dialog)
                onComplete.run()
            },
            Action {
                LoadingDialogUtil.dimssDialog(dialog)
                onComplete.run()
            }
        )
    }



    fun savePicToLocation() {
            try {
                // The LinearLayout ll_poster is drawn into a bitmap, so whatever the poster views
                // show at that moment is what gets saved.
                val path = saveImg(
                    contentResolver,
                    getBitmapByView(this@PosterActivity.findViewById<LinearLayout>(R.id.ll_poster)),
                    "保存的图片.png"
                )
                // A non-empty path means the image was written. An exception is printed and shown
                // to the user as a message.
                if (path.isNotEmpty()) loge("保存成功")
            } catch (e: Exception) {
                e.printStackTrace()
                toast("保存失败")
            }
    }



    override fun initData() {
        // dispose receives the parsed response, and its lambda passes the Poster to
        // initPosterData. The raw string and the flag are ignored.
        val onResult: (String, Request<Poster>, Boolean) -> Unit = { _, data, _ ->
            data.dispose {
                initPosterData(it)
            }
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val params: MutableMap<String, Any> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        // STOP_LATER makes a repeat call return early while an earlier request with the same key
        // is still running.
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val api: BaseAPI? = null
        val method = Method.GET
        val currentLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val type: Type = object : TypeToken<Request<Poster>>() {}.type
        val path = "api/user/myPosters"
        val url = joinNetUrl(path)
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // The key combines the lifecycle, the path and the joined parameter names. params is empty
        // here, so the key ends with "&". Screens with the same lifecycle and path therefore share
        // one entry.
        val key = "$currentLifecycle&$path&" + params.keys.joinToString("_") { it }

        // Skip a duplicate request, or cancel the unfinished one, depending on the request type
        val cancelledPrevious = when (requestType) {
            RequestType.STOP_LATER -> {
                // Entries are WeakReferences, so an entry can read as null once its subscription
                // is collected. That case is treated as "no request running".
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }

        if (RequestType.STOP_BEFORE == requestType && cancelledPrevious) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // Each emission is paired with its raw string so onResult receives both forms. Parsing
        // runs before observeOn, so it stays on the io thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map {
                Pair(it, if (!isString) GsonUtils.fromJson<Request<Poster>>(it, type) else it as Request<Poster>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Poster>>> {
            onResult(it.first, it.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // With no onError handler, HTTP errors, I/O errors and no-network errors each get their
        // own fixed toast, and anything else shows the exception message. Calling onComplete at
        // the end dismisses the dialog and runs onEnd on failure as well.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }
        val disposable = if (currentLifecycle != null) {
            observable.bindingLifecycle(currentLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // The disposable is recorded under the key so the next call can detect or cancel it.
        // NO_PROCESSING requests are never tracked.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    fun initPosterData(it : Poster) {
        // img_poster_pic
        findViewById<ImageView>(R.id.img_poster_pic).setImageUrl(it.big_img)
        // 头像
        findViewById<ImageView>(R.id.img_user_pic).setImageUrl(it.icon)
        // 名称
        findViewById<TextView>(R.id.tv_user_id).setText(it?.user_login?:it?.mobile)


        // The invite URL is encoded into the QR bitmap. A null URL leaves the error placeholder
        // image in its place.
        findViewById<ImageView>(R.id.img_qr_code).setImageBitmap(
            createQrCode(
                it.invite_url
            )
        )

    }

    private fun createQrCode(path: String?): Bitmap {
        // The placeholder decoded from ImgManager.ERROR is returned unchanged when path is null.
        var bitmap = BitmapFactory.decodeResource(resources, ImgManager.ERROR)
        path?.let {
            val qrCodeWriter = QRCodeWriter()
            val hints: MutableMap<EncodeHintType, String> = LinkedHashMap()
            // The side length is 65 dp converted to pixels. At a density of 2 it is 130, so the
            // pixel array has 16900 entries.
            val bmpWH = dip(65)
            hints[EncodeHintType.CHARACTER_SET] = "utf-8"

            var encode: BitMatrix? = null
            try {
                encode = qrCodeWriter.encode(it, BarcodeFormat.QR_CODE, bmpWH, bmpWH, hints)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
            val pixels = IntArray(bmpWH * bmpWH)
            // Pixels are stored row after row at index i * bmpWH + j. Set modules become black and
            // all other pixels white.
            for (i in 0 until bmpWH) {
                for (j in 0 until bmpWH) {
                    if (encode!![i, j]) {
                        pixels[i * bmpWH + j] = Color.BLACK
                    } else {
                        pixels[i * bmpWH + j] = Color.WHITE
                    }
                }
            }
            // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
            bitmap = Bitmap.createBitmap(pixels, bmpWH, bmpWH, Bitmap.Config.RGB_565)
        }
        return bitmap
    }


}
