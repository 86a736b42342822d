/*
 * Shows the account cancellation screen: a title bar, four numbered requirement cards, an
 * agreement checkbox with a link to the cancellation notice, and a submit button. initData asks
 * the server whether a cancellation is already pending. If one is, it hides the check mark,
 * disables submit and sets isOldCommit so the checkbox refuses to toggle. Submit stays disabled
 * until the checkbox is ticked; commit then posts the cancellation and closes the screen on
 * success. Both requests share one inline pattern: a key from lifecycle and path, a duplicate
 * check in NetManager.disposableMap, a loading dialog tracked in NetManager.dialogMap, and an Rx
 * chain that parses on an IO thread and handles the reply on the main thread.
 */
package com.drasarex.asset.ui.aboutme.setting

import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.widget.SimpleTitleView
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.bean.Request
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.AppConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.frameLayout
import org.jetbrains.anko.horizontalMargin
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.imageView
import org.jetbrains.anko.linearLayout
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.padding
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.view
import retrofit2.HttpException

/**
 * The layout is built in code with Anko, and the three lateinit views are the only links between
 * that layout and the request handlers.
 */
class CancellationActivity : BaseAssetActivity() {

    /**
     * Each pair is a heading and its explanation; onCreateRootView renders them in array order as
     * numbered white cards, so adding a pair adds a card.
     */
    private val messageQueue = arrayOf(
        Pair("账号当前为有效状态", "当前账户可以正常使用，近两周内没有进行改密、改绑等敏感操作。") ,
        Pair("账号内无未完成状态订单", "您的账号无未完成商品订单、未完成充值、提现订单，并且无挂售店铺订单。") ,
        Pair("账号支付财产结清", "您的账户余额必须为0且冻结资金也为0。") ,
        Pair("账号无任何纠纷", "当前账户必须无任何纠纷")
    )

    /**
     * Set only by the initData result when the server reports a pending cancellation; while true
     * the checkbox shows a toast instead of toggling, so submit cannot be re-enabled.
     */
    var isOldCommit = false

    /**
     * Assigned in onCreateRootView and filled with the agreement text in onInitView; reading it
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var checkView: TextView

    /**
     * Check mark inside the checkbox; the toggle keeps its visibility equal to
     * commitView.isEnabled.
     */
    private lateinit var checkImage: ImageView

    /**
     * Submit button, created disabled and enabled only by ticking the checkbox.
     */
    private lateinit var commitView: TextView

    override fun initListener() {
    }

    /**
     * Sends a GET to /api/user/isLogOff with no parameters; only a successful reply whose data map
     * has is_logoff equal to 1 changes the UI, and any other reply leaves the form usable.
     */
    override fun initData() {
        // Invoked from onNext with the raw body, the parsed Request and a fixed false flag; only
        // the parsed value is read.
        val onResult: (String, Request<Map<String, Any>>, Boolean) -> Unit = { _, data, _ ->
            data.success {
                // An earlier cancellation request is already pending
                if ((it?.get("is_logoff") as? Number)?.toDouble() == 1.0) {
                    // The value is cast to Number and compared as a double so both 1 and 1.0
                    // match; Gson reads untyped numbers inside a Map<String, Any> as Double.
                    isOldCommit = true
                    checkImage.visibility = View.GONE
                    // Together with isOldCommit blocking the toggle, this keeps submit disabled
                    // for the rest of the screen.
                    commitView.isEnabled = false
                }
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val params: MutableMap<String, Any> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.GET
        val lifecycle: Lifecycle? = this.lifecycle
        // Request's simple name is Request, so this is false and the body is always parsed through
        // Gson with token.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous TypeToken subclass keeps the generic arguments, so Gson builds
        // Request<Map<String, Any>> instead of a raw type.
        val token = object : TypeToken<Request<Map<String, Any>>>() {}.type
        val url = joinNetUrl("/api/user/isLogOff")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // With params empty the joined part is empty, giving a key like
        // "<lifecycle>&/api/user/isLogOff&".
        val key = "$lifecycle&/api/user/isLogOff&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // Drop the call while the same request is still running
                val disposable = NetManager.disposableMap[key]?.get()
                // A disposed entry, or a weak reference already cleared, lets the call go through.
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                // Cancel the running request and start a new one
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        // Without a cancelled predecessor, any available dialog is shown and overwrites the map
        // entry; after a cancel it is shown only if the stored dialog is no longer showing, so two
        // dialogs do not stack.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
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
        // The call and the JSON parsing in map run on the io scheduler, and results arrive on the
        // main thread so the callbacks can touch views; the pair keeps the raw string beside the
        // parsed object.
        val observable = whenMethod(method, url, params, 0, headers, api).subscribeOn(Schedulers.io())
            .map {
                it to if (!isString) GsonUtils.fromJson<Request<Map<String, Any>>>(it, token)
                else it as Request<Map<String, Any>>
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Map<String, Any>>>> { onResult(it.first, it.second, false) }
        // Dismisses the dialog created above; runs on normal completion and is also invoked by
        // onFailure.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // With no custom onError, the toast depends on the error type: HttpException gives the
            // service-unavailable text, IOException and NoNetworkException keep the default
            // network text, and anything else shows its own message.
            if (onError == null) {
                var message = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            // RxJava delivers either onError or onComplete, never both, so the failure path runs
            // onComplete itself to dismiss the loading dialog.
            onComplete.run()
        }
        // lifecycle is always this.lifecycle here, so the subscription goes through
        // bindingLifecycle.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Storing the disposable is what lets the STOP_LATER check find a running request on the
        // next call; only a weak reference is kept.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * SpanUtils applies setClickSpan to the most recently appended segment, so only the bracketed
     * notice title is clickable.
     */
    override fun onInitView(savedInstanceState: Bundle?) {
        checkView.text = SpanUtils.with(checkView).apply {
            append("申请注销即表示您自愿放弃示例平台内所有虚拟资产并同意")
            append("《示例平台账号注销须知》")
            setClickSpan(object : ClickableSpan(){
                override fun onClick(widget: View) {
                    try {
                        // A missing route throws here and is caught below, so the tap then only
                        // prints a stack trace and nothing opens.
                        val path = RouterMap.MAP[WebActivity::class.java.name]
                            ?: throw Throwable("class " + WebActivity::class.java.name + " has't ARouter")
                        route(path, "url" to AppConfig.userLogoff)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }

                // Overriding without calling super sets the blue colour and skips the default link
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color(R.color.app_bg_blue)
                }
            })
        }.create()
    }

    /**
     * Builds the layout top to bottom and assigns checkImage, checkView and commitView, which
     * onInitView, initData's callback and the toggle all depend on.
     */
    override fun onCreateRootView(): LinearLayout = verticalLayout {
        ankoView({ SimpleTitleView(it) }, theme = 0) {
            layoutParams = ViewGroup.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT)
            lparams(width = matchParent)
            backgroundColor = Color.WHITE
            change {
                title = "注销服务"
                titleColor = color(R.color.font_gray3)
                titleSize = dip(16)
                leftImageRes = R.drawable.icon_back
                // The back arrow closes the screen without sending any request.
                setOnLeftClick {
                    finish()
                }
            }
        }

        textView("很遗憾，示例平台无法继续为您提供服务，感谢你一直以来的陪伴。注销账号前，示例平台团队将进行以下验证，以保证您的账号、财产安全：") {
            lparams(width = matchParent)
            horizontalPadding = dip(25)
            topPadding = dip(12)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            textColorResource = R.color.font_grayB
        }

        // withIndex is zero-based, so the first pair is titled "1. " followed by its heading.
        for(data in messageQueue.withIndex()){
            verticalLayout {
                padding = dip(16)
                lparams(width = matchParent) {
                    horizontalMargin = dip(12)
                    topMargin = dip(12)
                }
                background = DrawableCreator.Builder()
                    .setCornersRadius(dip(4).toFloat())
                    .setSolidColor(Color.WHITE)
                    .build()

                textView("${data.index+1}. "+data.value.first){
                    textColorResource = R.color.font_gray3
                    paint.isFakeBoldText = true
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                }

                textView(data.value.second) {
                    textColorResource = R.color.font_gray6
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                }
            }
        }

        linearLayout {
            topPadding = dip(12)
            horizontalPadding = dip(25)
            lparams(width = matchParent)

            orientation = LinearLayout.HORIZONTAL

            frameLayout {
                // A 30dp box with 8dp padding on every side leaves 14dp of content, matching the
                // 14dp white square and check image stacked inside this FrameLayout.
                layoutParams = LinearLayout.LayoutParams(dip(30), dip(30))
                padding = dip(8)
                // Toggles the agreement checkbox, which enables the submit button
                onClick {
                    // Each tap flips the submit button's enabled state and shows the check mark
                    // exactly when submit is enabled; once a pending cancellation is known, the
                    // tap only shows a toast.
                    if(isOldCommit){
                        toast("您已经申请过了，请勿重新申请")
                    }else{
                        commitView.isEnabled = commitView.isEnabled.not();
                        checkImage.visibility = if(commitView.isEnabled) View.VISIBLE else View.GONE;
                    }
                }

                view {
                    layoutParams = FrameLayout.LayoutParams(dip(14),dip(14))
                    background = DrawableCreator.Builder()
                        .setCornersRadius(dip(2).toFloat())
                        .setSolidColor(Color.WHITE)
                        .build()
                }

                imageView {
                    layoutParams = FrameLayout.LayoutParams(dip(14),dip(14))
                    imageResource = R.drawable.icon_check
                    visibility = View.GONE;
                }.let { checkImage = it }
            }

            // Left empty here; onInitView sets its spanned text.
            checkView = textView {
                lparams(width = matchParent)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                textColorResource = R.color.font_gray6
            }
        }

        textView("申请注销"){
            lparams(width = matchParent, height = dip(40)){
                horizontalMargin = dip(12)
                topMargin = dip(12)
            }
            backgroundResource = R.drawable.selector_button_blue
            // Starting disabled means the cancellation cannot be sent until the agreement is
            // ticked.
            isEnabled = false
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            textColorResource = R.color.white
            paint.isFakeBoldText = true
            gravity = Gravity.CENTER

            // commit's STOP_LATER check ignores further taps while a submit is still in flight.
            onClick { commit() }
        }.let { commitView = it }
    }

    /**
     * Posts to /api/user/logOff with no parameters, using the same request steps as initData but
     * parsing the body as Request<Any>. Any message in the reply is toasted whether or not it
     * succeeded, and the screen closes only on success.
     */
    fun commit(){
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, data, _ ->
            data.msg?.let { toast(it) }
            data.success {
                finish()
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val params: MutableMap<String, Any> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("/api/user/logOff")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Gives "<lifecycle>&/api/user/logOff&", which differs from the status-check key only by
        // path, so the two requests never block each other.
        val key = "$lifecycle&/api/user/logOff&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // Drop the call while the same request is still running
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                // Cancel the running request and start a new one
                val disposable = NetManager.disposableMap[key]?.get()
                if (disposable != null && !disposable.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($key)")
                    disposable.dispose()
                    cancelled = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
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
        val observable = whenMethod(method, url, params, 0, headers, api).subscribeOn(Schedulers.io())
            .map {
                it to if (!isString) GsonUtils.fromJson<Request<Any>>(it, token)
                else it as Request<Any>
            }
            .observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // A failed submit never reaches onResult, so the screen stays open with the button still
        // enabled and the user can tap again.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                var message = "您的网络不给力，请稍后再试"
                if (e is HttpException) {
                    message = "服务暂不可用"
                } else if (e !is IOException && e !is NoNetworkException) {
                    message = e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // Registered so that a second tap during this request hits the STOP_LATER early return.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

}
