/*
 * Shows a centered ad popup that closes on an outside tap and maps taps on its image to actions by
 * proportional hit areas. It first shows a static image. A tap on the claim area, after a login
 * check, posts a red-gift request. On success it shows a toast, plays a one-loop GIF and sets
 * isChai, which switches the claim area to a discount area. Requests are deduplicated by a key in
 * NetManager.disposableMap, show a loading dialog tracked in dialogMap, and are parsed with Gson.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.RedGiftsData
import com.drasarex.asset.bean.Request
import com.drasarex.asset.utils.UserConfig

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference

import razerdp.basepopup.BasePopupWindow

import retrofit2.HttpException

/**
 * isHundred chooses both the request type ("1" or "0") and which GIF is shown after a claim.
 */
class HomeAdPopup(context: Context, var isHundred: Boolean = false) : BasePopupWindow(context) {

    /**
     * Shared by both Glide targets and the touch handler, so every image swap and every hit-area
     * size comes from this view.
     */
    private var mIvAd: ImageView = findViewById(R.id.popup_ad)
    var jumpDiscount: (() -> Unit)? = null
    var getRedGiftsBack: (() -> Unit)? = null
    var ondissmiss: (() -> Unit)? = null
    /**
     * Becomes true only inside the success block of getRedGifts; it decides which tap area the
     * touch handler checks.
     */
    var isChai = false

    /**
     * Only a GifDrawable is shown and started, limited to one loop; any other resource is ignored
     * and the previous image stays.
     */
    val target = object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            if (resource is GifDrawable) {
                resource.setLoopCount(1)
                mIvAd.setImageDrawable(resource)
                resource.start()
            }
        }
    }
    /**
     * Shows any drawable unchanged; used for the first static image.
     */
    val target1 = object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            mIvAd.setImageDrawable(resource)
        }
    }

    init {
        outSideDismiss = true
        popupGravity = Gravity.CENTER
        Glide.with(context).load(R.drawable.icon_home_ad0).into(target1)
        // Only ACTION_DOWN is tested, and the handler returns true for every event, so the image
        // consumes all touches.
        mIvAd.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val x = event.x.toInt()
                val y = event.y.toInt()
                val width = mIvAd.width
                val height = mIvAd.height

                // Hit areas are scaled from a 375x667 design image
                if (isChai) {
                    // The multiply comes before the divide so integer math keeps precision: for a
                    // 750x1334 view this area is x 200..600, y 800..1000.
                    if (x in (width * 100 / 375)..(width * 300 / 375) && y in (height * 400 / 667)..(height * 500 / 667)) {
                        jumpDiscount?.invoke()
                    }
                } else {
                    // For the same 750x1334 view the claim area is x 300..500, y 600..900. The
                    // request runs only after UserConfig.checkLogin passes control to the lambda.
                    if (x in (width * 150 / 375)..(width * 250 / 375) && y in (height * 300 / 667)..(height * 450 / 667)) {
                        UserConfig.checkLogin { getRedGifts(if (isHundred) "1" else "0") }
                    }
                }
                // Close button area
                if (x in (width * 160 / 375)..(width * 220 / 375) && y in (height * 555 / 667)..(height * 615 / 667)) {
                    ondissmiss?.invoke()
                }
            }
            true
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_home_ad)
    }

    /**
     * type is sent as the only POST parameter; callers pass "1" or "0".
     */
    fun getRedGifts(type: String) {
        val params = mutableMapOf("type" to type)
        val headers: MutableMap<String, String> = LinkedHashMap()
        // These values are fixed to null or constants, so onEnd never runs, failures always go to
        // a toast, and the key holds "null".
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val baseApi: BaseAPI? = null
        val lifecycle: Lifecycle? = null
        // simpleName is "Request", so this is false and the Gson branch always parses the
        // response.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<RedGiftsData>>() {}.type
        val url = joinNetUrl("api/getRedGifts")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(LoadingType.NONE)
        // Key used to detect duplicate requests
        val key = "$lifecycle&api/getRedGifts&" + params.keys.joinToString("_") { it }

        val success: (String, Request<RedGiftsData>, Boolean) -> Unit = { source, data, isNetSource ->
            data.dispose {
                // is_received "1" means the gift was already claimed. Both outcomes still set
                // isChai and swap to the GIF.
                if (data.data?.is_received == "1") {
                    toast("不能重复领取\n请到个人中心查看")
                } else {
                    toast("领取成功~\n请到个人中心查看")
                }

                isChai = true
                if (isHundred) {
                    Glide.with(context).load(R.drawable.icon_home_ad).into(target)
                } else {
                    Glide.with(context).load(R.drawable.icon_home_ad2).into(target)
                }
            }
        }

        var cancelledBefore = false
        // requestType is always STOP_LATER here, so a still-active earlier request makes this call
        // return before any dialog or network work.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }

        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            // The dialog is stored and shown only when getLoadingDialog returned one.
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // RxJava delivers either onError or onComplete, never both. The error handler therefore
        // calls this itself, so the dialog is dismissed on both paths.
        val onCompleteCall = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // The stream emits the raw response string. It is parsed on the io scheduler and delivered
        // on the main thread, where the toast and Glide calls run.
        val disposable = whenMethod(Method.POST, url, params, 0, headers, baseApi)
            .subscribeOn(Schedulers.io())
            .map { it: String ->
                if (!isString) {
                    it to GsonUtils.fromJson<Request<RedGiftsData>>(it, token)
                } else {
                    @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                    it to (it as Any as Request<RedGiftsData>)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
            .subscribe({ pair ->
                success(pair.first, pair.second, false)
            }, { e ->
                loge(e.message)
                e.printStackTrace()
                // onError is null here, so the error is always turned into a toast chosen by the
                // exception type.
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
                onCompleteCall.run()
            }, onCompleteCall)
        // A WeakReference lets a finished subscription be collected, while a live one is still
        // found by the duplicate check above.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

}
