/*
 * Shows the user's current avatar full-screen and lets the user replace it with a photo taken by
 * the camera or picked from the gallery, both cropped to a 1:1 image at 600x600 with a circular
 * dimmed overlay. The title bar's right button opens a bottom sheet that starts either picker, and
 * both pickers report back through onActivityResult with request code 188. That handler swaps the
 * preview to the local crop at once, uploads the file as a multipart request and passes the upload
 * result to changeAvatar. changeAvatar posts the returned image reference and saves the new URL
 * into UserConfig. changeAvatar also uses NetManager's shared maps to drop a repeat call while the
 * same request is still running.
 */
package com.drasarex.asset.ui.aboutme.userInfo

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.glide.ImageScaleType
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
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.toUrlEncode
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.StatusBarUtil
import com.wellanix.framework.widget.CustomProgressDialog
import com.wellanix.framework.widget.SimpleTitleView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.photoview.PhotoView
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.UpLoadImgResult
import com.drasarex.asset.databinding.ActivityUserAvatarBinding
import com.drasarex.asset.utils.GlideEngine
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.HttpException
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

class UserAvatarActivity : BaseAssetActivity() {

    private val binding: ActivityUserAvatarBinding by lazy { getDataBinding(R.layout.activity_user_avatar) }

    override fun onCreateRootView(): Any = binding.root

    override fun onInitView(savedInstanceState: Bundle?) {
        // The status bar is made transparent first, and then set to dark icons so they stay
        // readable over a light background.
        changeStatusBarColor(Color.TRANSPARENT, false)
        // 设置黑色的 字体
        StatusBarUtil.setStatusBarLightModeByColor(this, Color.BLACK)
        // Falls back to the large default avatar drawable when UserConfig.avatar cannot be shown.
        binding.avatarView.setImageUrl(
            UserConfig.avatar, false, R.drawable.ic_def_user_avatar_big,
            imageScaleType = ImageScaleType.FitCenter
        )

    }

    override fun initListener() {
        // The left button goes back, and the right button opens the camera and album chooser.
        findViewById<SimpleTitleView>(R.id.title_view).apply {
            setOnLeftClick {
                onBackPressed()
            }
            setOnRightClick {
                showBottomDialog()
            }
        }
    }

    /**
     * Built on the first open and reused afterwards, so the layout is inflated only once for each
     * activity.
     */
    private var selectDialog: BottomSheetDialog? = null

    private fun showBottomDialog() {
        if (selectDialog == null) {
            selectDialog = BottomSheetDialog(this, R.style.FrameworkBottomDialogStyle)
            selectDialog?.setContentView(
                LayoutInflater.from(this).inflate(R.layout.dialog_img_select, null, false)
                    .apply {

                        //拍照
                        findViewById<View>(R.id.btnCamera).setOnClickListener {
                            // Each choice launches its picker first and then closes the sheet.
                            // Cancel only closes it.
                            selectFromCamera()
                            selectDialog?.dismiss()
                        }

                        //相册
                        findViewById<View>(R.id.btnAlbum).setOnClickListener {
                            selectFromAlbum()
                            selectDialog?.dismiss()
                        }

                        //取消
                        findViewById<View>(R.id.btnCancel).setOnClickListener {
                            selectDialog?.dismiss()
                        }

                    }
            )
            // Tapping outside the sheet also dismisses it without starting a picker.
            selectDialog?.setCanceledOnTouchOutside(true)
        }
        selectDialog?.show()
    }


    /**
     * Uses the same crop settings as the album picker and the same request code, 188, so
     * onActivityResult handles both sources with one branch.
     */
    fun selectFromCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .compress(false)
            .enableCrop(true)
            .circleDimmedLayer(true)// 是否开启圆形裁剪
            .setCircleDimmedColor(0x66000000)
            .showCropGrid(false)// 是否显示裁剪矩形网格
            .showCropFrame(false)// 是否显示剪切边框
            .cropImageWideHigh(600, 600)
            .withAspectRatio(1, 1)
            .forResult(188)
    }

    /**
     * Single selection with direct return means one tap ends the picker. isReturnEmpty can send
     * back an empty list, which onActivityResult checks for before reading the first item.
     */
    fun selectFromAlbum() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .loadImageEngine(GlideEngine.createGlideEngine())
            .isCamera(false)// 是否开启拍照 true or false
            .selectionMode(PictureConfig.SINGLE)// 单选or多选
            .isSingleDirectReturn(true)// 单选模式下是否直接返回
            .enableCrop(true)
            .isReturnEmpty(true)// 未选择数据时点击按钮是否可以返回
            .circleDimmedLayer(true)// 是否开启圆形裁剪
            .setCircleDimmedColor(0x66000000)
            .showCropGrid(false)// 是否显示裁剪矩形网格
            .showCropFrame(false)// 是否显示剪切边框
            .compress(false)
            .cropImageWideHigh(600, 600)
            .withAspectRatio(1, 1)
            .rotateEnabled(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND)
            .imageSpanCount(4)// 每行显示4个
            .forResult(188)
    }


    /**
     * Shows a progress dialog, uploads the file and parses the JSON into Request<UpLoadImgResult>
     * on the io thread. The result comes back on the main thread and stops with lifecycleOwner.
     * The dialog is closed in the error and completion handlers but not in the success consumer.
     */
    private fun uploadFile(
        file: File, context: Context?, lifecycleOwner: LifecycleOwner,
        onResult: (result: UpLoadImgResult) -> Unit
    ) {
        // The file is sent under the form field name "mypic".
        val params: Map<String, Any> = mapOf("mypic" to file)
        val type = object : TypeToken<Request<UpLoadImgResult>>() {}.type
        // With a null context, no dialog is made, and every later dialog call is skipped through
        // the safe call.
        val dialog: CustomProgressDialog? = context?.let { LoadingDialogUtil.initCPD(it) }
        dialog?.setMessage("加载中...")
        dialog?.show()
        // 拼接接口地址，保证前缀与路径之间只有一个 "/"
        val path = "api/uploadFile"
        val prefix = NetManager.prefix
        val url = when {
            prefix.isEmpty() -> path.removePrefix("/")
            prefix.endsWith("/") -> prefix + path.removePrefix("/")
            path.startsWith("/") -> prefix + path
            else -> "$prefix/$path"
        }
        // A File becomes a file part with a URL-encoded file name and a multipart/form-data body.
        // Any other value becomes a plain text field.
        val parts = params.map { (key, value) ->
            val name = String(key.toByteArray(Charsets.UTF_8), Charsets.UTF_8)
            if (value is File) {
                MultipartBody.Part.createFormData(
                    name,
                    value.name.toUrlEncode(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), value)
                )
            } else {
                MultipartBody.Part.createFormData(name, value.toString())
            }
        }
        NetManager.downNetManager.setTime(30).build(BaseAPI::class.java)
            .postFile(url, parts)
            .subscribeOn(Schedulers.io())
            .map { GsonUtils.fromJson<Request<UpLoadImgResult>>(it, type) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycleOwner)
            .subscribe(
                Consumer<Request<UpLoadImgResult>> { request ->
                    request.dispose { onResult.invoke(it) }
                },
                Consumer<Throwable> { e ->
                    e.message.loge()
                    // The server or network error is shown to the user as a toast. The dialog is
                    // dismissed here as well because RxJava sends either an error or a completion,
                    // never both.
                    toast(netErrorMessage(e))
                    dialog?.dismiss()
                },
                Action { dialog?.dismiss() }
            )
    }


    /**
     * 更新用户头像
     */
    private fun changeAvatar(imgParam: String, imgUrl: String) {
        // The server only receives the "img" reference. imgUrl is kept locally and is saved only
        // in the success branch.
        val params = mutableMapOf<String, Any>("img" to imgParam)
        // The failure toast goes to dispose, while success shows a toast and writes imgUrl to
        // UserConfig.avatar.
        val onResult = { _: String, data: Request<Any>, _: Boolean ->
            data.dispose({ toast("头像修改失败") })
            data.success {
                toast("头像修改成功")
                UserConfig.avatar = imgUrl
            }
        }
        val type = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("/api/user/updateAvatar")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        // With the single "img" key, the key is the lifecycle's string, then
        // "&/api/user/updateAvatar&img", so it is unique to this screen and endpoint.
        val requestKey = "$lifecycle&/api/user/updateAvatar&" + params.keys.joinToString("_") { it }
        // 相同请求未完成时过滤本次请求
        val running = NetManager.disposableMap[requestKey]?.get()
        // The reference is weak. If it was cleared or the earlier subscription already ended, the
        // new request goes ahead.
        if (running != null && !running.isDisposed) {
            "请求网络：过滤重复请求($requestKey)".loge()
            return
        }
        if (loadingDialog != null) {
            // The dialog is registered under the same key, next to the disposable stored at the
            // end of this method.
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        val onComplete = Action { LoadingDialogUtil.dimssDialog(loadingDialog) }
        val onError = Consumer<Throwable> { e ->
            e.message.loge()
            e.printStackTrace()
            // HttpException and network failures get fixed messages. Any other error shows its own
            // message, and a null message shows as "null".
            toast(
                when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
            )
            // The loading dialog is closed on error as well, because onComplete does not run after
            // an error.
            onComplete.run()
        }
        val disposable = whenMethod(Method.POST, url, params, 0, LinkedHashMap<String, String>(), null)
            .subscribeOn(Schedulers.io())
            .map { it to GsonUtils.fromJson<Request<Any>>(it, type) }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .bindingLifecycle(lifecycle)
            .subscribe(
                Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) },
                onError,
                onComplete
            )
        // The disposable is stored after subscribe, so a later call with the same key sees this
        // request as running until it ends.
        NetManager.disposableMap[requestKey] = WeakReference(disposable)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns a result code other than RESULT_OK and is ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.isEmpty()) return
                    // cutPath is the path of the cropped output. If it is null, the path becomes
                    // an empty string.
                    val path = (selectList[0] as LocalMedia?)?.cutPath ?: ""
                    try {
                        // The preview below is set from the local crop right away, whatever the
                        // upload's outcome turns out to be.
                        uploadFile(File(path), this, this) {
                            changeAvatar(it.pic!!, it.qiniu_url)
                        }
                        findViewById<PhotoView>(R.id.avatar_view)
                            .setImageUrl(
                                url = path,
                                imageScaleType = ImageScaleType.FitCenter
                            )
                    } catch (e: Exception) {
                        toast("图片上传失败")
                    }
                }

                else -> {}
            }
        }
    }

    override fun initData() {

    }
}
