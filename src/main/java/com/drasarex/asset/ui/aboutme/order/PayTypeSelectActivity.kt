/*
 * Lets the user pay for an order by wallet, online bank, Alipay or WeChat, using order fields
 * copied from the launching intent. A radio group sets payType and the commit label, and the
 * commit button dispatches on payType. Every third-party path stores the server's PaySuccess in
 * payResult. That value later drives checkPayStatus when the activity restarts or an Alipay or
 * WeChat result arrives, and it is the payload sent to PaySucceedActivity. The wallet path picks
 * biometric or password entry from phone support, a stored fingerprint value and a per-user prompt
 * counter. EventBus subscribers close the screen or reopen the biometric prompt.
 */
package com.drasarex.asset.ui.aboutme.order

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.preference
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.EnteringBiometricEvent
import com.drasarex.asset.bean.PayResult
import com.drasarex.asset.bean.PaySuccess
import com.drasarex.asset.bean.PaySuccessdEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.bean.WeChatPaySuccessdEvent
import com.drasarex.asset.databinding.ActivityPayTypeSelectBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.popup.CheckPassPopup
import com.drasarex.asset.popup.PayPopup
import com.drasarex.asset.ui.aboutme.order.biometrica.BiometricaPayPopup
import com.drasarex.asset.ui.aboutme.order.biometrica.BiometricaStartPopup
import com.drasarex.asset.ui.aboutme.setting.pay.PayPwdActivity
import com.drasarex.asset.ui.other.WebActivity
import com.drasarex.asset.utils.UserConfig
import com.drasarex.asset.widget.base.BaseAssetActivity
import com.drasarex.asset.wxapi.WXConfig
import com.drasarex.asset.wxapi.WXUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import kotlinx.android.synthetic.main.activity_pay_type_select.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.HttpException
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

@RouterAutoInject
@StartEvent
class PayTypeSelectActivity : BaseAssetActivity() {
    override fun initData() {
    }

    /**
     * Counts how often the biometric setup popup was shown from the wallet commit path; the click
     * handler stops offering it once this reaches 3. The third argument includes UserConfig.id, so
     * each user id gets its own stored value.
     */
    private var soterShowCount by preference(
        "soterShowCount",
        0,
        "SOTER${UserConfig.id}"
    )

    /**
     * Stored fingerprint value; an empty string is treated as no fingerprint set, and a non-empty
     * value is compared with what BiometricaPayPopup returns.
     */
    private var soterFib by preference(
        "soterFib",
        "",
        "SOTER${UserConfig.id}"
    )

    @JvmField
    var orderSn = ""

    @JvmField
    var payment = 1

    @JvmField
    var discount: String? = null

    @JvmField
    var parice: String? = null

    @JvmField
    var auction = 0//是否是竞拍信息支付


    /**
     * Defaults to 2 to match the online-bank label set in onInitView; checkPayStatus also reads it
     * to decide whether to open the success page itself.
     */
    var payType = 2 //1钱包，2网银，3支付宝，4微信

    //钱包支付弹框
    private val payPopup: PayPopup by lazy {
        // Lazy, so orderSn, payment and discount are read on first show rather than at
        // construction, when the injected values may not be set yet.
        PayPopup(orderSn, payment, discount, this)
    }

    /*
    生物识别付款开启弹框
     */
    private val biometricaStartPopup by lazy {
        // Callback value 0 falls back to password entry. Any other value opens PayPwdActivity when
        // no fingerprint is stored, or goes straight to biometric payment when one is.
        BiometricaStartPopup(this).also { startPopup ->
            startPopup.callback = {
                if (it == 0) {//否
                    passwordPay()//密码付款
                } else {//是
                    if (soterFib == "") {//未设置指纹
                        try {
                            // Route paths come from RouterMap.MAP by class name; a missing entry
                            // throws, is caught and only printed, so no navigation happens. The
                            // same pattern recurs below.
                            val path = RouterMap.MAP[PayPwdActivity::class.java.name]
                                ?: throw Throwable("class ${PayPwdActivity::class.java.name} has't ARouter")
                            route(path, callback = null, requestCode = -1)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    } else {//已设置指纹
                        showBiometricaPayPopup()//直接指纹付款
                    }
                }

            }
        }

    }

    private val binding by lazy { getDataBinding(R.layout.activity_pay_type_select) as ActivityPayTypeSelectBinding }

    override fun onCreateRootView(): View = binding.root

    /**
     * Created in onInitView; onStart reads isShowing, so it must be assigned before the first
     * onStart.
     */
    private lateinit var checkPassPopup: CheckPassPopup

    override fun onInitView(savedInstanceState: Bundle?) {
        checkPassPopup = CheckPassPopup(this, changeType = 1)
        tv_pay_commit.text = "网银支付¥${parice}"
        // A null or unparsable price binds as 0f, e.g. "12.50" gives 12.5f and "abc" gives 0f.
        binding.price = parice?.toFloatOrNull() ?: 0f
        binding.auction = auction

    }

    override fun initListener() {
        stv_pay_type_select.setOnLeftClick {
            finish()
        }
        // Unknown ids leave payType and the label unchanged.
        rg_pay_type_select.setOnCheckedChangeListener { _, i ->
            when (i) {
                //余额支付
                R.id.rb_pay_remaining -> {
                    tv_pay_commit.text = "余额支付 ¥${parice}"
                    payType = 1
                }
                //网银支付
                R.id.rb_pay_e_bank -> {
                    tv_pay_commit.text = "网银支付 ¥${parice}"
                    payType = 2

                }
                //支付宝支付
                R.id.rb_pay_ali -> {
                    tv_pay_commit.text = "支付宝支付 ¥${parice}"
                    payType = 3
                }
                //微信支付
                R.id.rb_pay_wechat -> {
                    tv_pay_commit.text = "微信支付 ¥${parice}"
                    payType = 4
                }
                else -> {
                }
            }
        }
        tv_pay_commit.setOnClickListener {
            when (payType) {
                //钱包
                1 -> {
                    // Example: phone supports biometrics, soterFib is empty and soterShowCount is
                    // 2, so the count becomes 3 and the setup popup shows; the next tap sees 3 and
                    // goes to passwordPay.
                    if (UserConfig.phoneSoter) {//存在指纹
                        if (soterFib != "") {//APP已设置指纹
                            showBiometricaPayPopup()
                        } else {//APP未设置指纹
                            //前3次进入指纹支付开始界面
                            if (soterShowCount < 3) {
                                soterShowCount++
                                biometricaStartPopup.showPopupWindow()
                            } else {//第三次未完成指纹支付过程，则不再进入指纹支付
                                passwordPay()
                            }
                        }

                    } else {//没有指纹
                        passwordPay()
                    }


                }
                //网银支付
                2 -> {
                    webPay(orderSn, payment, payType, discount)
                }
                //支付宝支付
                3 -> {
                    aliPay(orderSn, payment, payType, discount)
                }
                //微信支付
                4 -> {
                    weChatPay(orderSn, payment, payType, discount)
                }
            }
        }

    }

    /**
     * 网银支付
     */
    private fun webPay(orderSn: String, payment: Int, pay_type: Int, discount: String?) {
        // Keeps the payload, tagged with pay_type, so checkPayStatus can query it. It then opens
        // WebActivity with pay_url; the status check runs from onRestart when the user comes back.
        pay(orderSn, payment, pay_type, discount) { _, t, _ ->
            t.dispose { payUrl ->
                val url = payUrl.pay_url
                this.payResult = payUrl
                payResult!!.pay_type = pay_type
                try {
                    val path = RouterMap.MAP[WebActivity::class.java.name]
                        ?: throw Throwable("class ${WebActivity::class.java.name} has't ARouter")
                    route(path, "url" to url, callback = null, requestCode = -1)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 阿里支付
     */
    private fun aliPay(orderSn: String, payment: Int, pay_type: Int, discount: String?) {
        pay(orderSn, payment, pay_type, discount) { _, t, _ ->
            t.dispose { payData ->
                this.payResult = payData
                payResult!!.pay_type = pay_type
                // The Alipay call runs on the IO pool, off the main thread. Its result map is
                // handed to mHandler, which processes it on the thread that created the handler.
                ThreadUtils.getIoPool().submit(Runnable {
                    val alipay = PayTask(this@PayTypeSelectActivity)

                    val payInfo = payData.sign // 订单信息

                    val result = alipay.payV2(payInfo, true)
                    // Adds the order payload as JSON to the map that PayResult is built from in
                    // handleMessage.
                    result["payInfo"] = GsonUtils.toJson(payData)
                    val msg = Message().apply {
                        what = SDK_PAY_FLAG
                        obj = result
                    }
                    mHandler.sendMessage(msg)
                })
            }
        }
    }

    private var payResult: PaySuccess? = null

    /**
     * 微信支付
     */
    private fun weChatPay(orderSn: String, payment: Int, pay_type: Int, discount: String?) {
        // Without the WeChat app installed no order request is sent, only a toast.
        if (WXUtils.isWxAppInstalled(this)) {
            pay(orderSn, payment, pay_type, discount) { _, t, _ ->
                t.dispose { payData ->
                    this.payResult = payData
                    payResult!!.pay_type = pay_type
                    // Builds the request from the server's wechat_config; the later outcome is
                    // handled by weChatPaySuccessRefresh when a WeChatPaySuccessdEvent arrives.
                    val wx_api = WXAPIFactory.createWXAPI(this, WXConfig.WECHAT_PAY_APP_ID);
                    wx_api.registerApp(WXConfig.WECHAT_PAY_APP_ID)
                    val payReq = PayReq()
                    payReq.appId = payData.wechat_config.appid
                    payReq.partnerId = payData.wechat_config.partnerid
                    payReq.prepayId = payData.wechat_config.prepayid
                    payReq.packageValue = "Sign=WXPay"
                    payReq.nonceStr = payData.wechat_config.noncestr
                    payReq.transaction = "支付测试"
                    payReq.timeStamp = payData.wechat_config.timestamp
                    payReq.sign = payData.wechat_config.sign
                    wx_api.sendReq(payReq)
                }
            }
        } else {
            toast("请安装最新版微信，以支持微信支付")
        }

    }

    private fun soterPay() {
        // Lowercase MD5 hex of the user token joined to orderSn, e.g. token "abc" and order "123"
        // hash "abc123"; it is passed with an empty fifth argument to pay.
        val token=EncryptUtils.encryptMD5ToString("${UserConfig.token}$orderSn").toLowerCase()
        pay(orderSn, payment, payType,discount,"",token){_,t,_ ->
            t.dispose {payUrl ->
                try {
                    val path = RouterMap.MAP[PaySucceedActivity::class.java.name]
                        ?: throw Throwable("class ${PaySucceedActivity::class.java.name} has't ARouter")
                    route(path, "payInfo" to GsonUtils.toJson(payUrl), callback = null, requestCode = -1)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                // Posted after the route attempt; paySuccessRefresh on any subscribed instance,
                // including this one, then finishes it.
                EventBus.getDefault().post(PaySuccessdEvent())
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Closes the set-a-password popup once is_pay_pass reads 1 on return, e.g. after the user
        // set a payment password in another screen.
        if (checkPassPopup.isShowing && UserConfig.is_pay_pass == 1) {
            checkPassPopup.dismiss()
        }
    }

    /**
     * 收银台直接密码支付
     */
    private fun passwordPay() {
        // A value of 0 asks the user to set a password first; any other value opens the wallet
        // PayPopup.
        if (UserConfig.is_pay_pass == 0) {
            checkPassPopup.showPopupWindow()
        } else {
            payPopup.showPopupWindow()
            payPopup.initView()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from WebActivity or an external payment app triggers verification; it does
        // nothing until a payment has stored payResult.
        checkPayStatus()
    }

    private fun checkPayStatus() {
        payResult?.let { tempPayUrl ->
            val params = mutableMapOf(
                "serial_number" to tempPayUrl.serial_number,
                "pay_type" to "${tempPayUrl.pay_type}"
            )
            val loadingType = LoadingType.GENERAL
            // On failure, only toasts the server message. On success, only the online-bank path
            // (payType 2) opens the success page here, because the Alipay and WeChat paths route
            // there themselves. All success paths post PaySuccessdEvent, which closes this screen.
            val onResult: (String, Request<PaySuccess>, Boolean) -> Unit = { _, t, _ ->
                t.dispose({
                    val msg = t.msg
                    if (msg != null) {
                        toast(msg)
                    }
                }) {
                    if (payType == 2) {
                        try {
                            val path = RouterMap.MAP[PaySucceedActivity::class.java.name]
                                ?: throw Throwable("class ${PaySucceedActivity::class.java.name} has't ARouter")
                            route(path, "payInfo" to GsonUtils.toJson(it), callback = null, requestCode = -1)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                    EventBus.getDefault().post(PaySuccessdEvent())
                }
            }
            val headers = LinkedHashMap<String, String>()
            val onEnd: (() -> Unit)? = null
            val onError: ((Throwable) -> Unit)? = null
            // With STOP_LATER, an undisposed request under the same key makes this call return
            // early, so repeated restarts do not stack verification requests.
            val requestType = RequestType.STOP_LATER
            val api: BaseAPI? = null
            val method = Method.POST
            val requestLifecycle = lifecycle
            // Request's simple name is "Request", so this is false and responses are parsed with
            // Gson via the TypeToken below.
            val isString = Request::class.java.simpleName == "String"
            val type = object : TypeToken<Request<PaySuccess>>() {}.type
            val url = joinNetUrl("api/verification/pay")
            val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
            //同一生命周期、接口和参数名的请求标识
            val key = "$requestLifecycle&api/verification/pay&" + params.keys.joinToString("_") { it }
            //是否取消了未完成的同一请求
            var cancelled = false
            // The key uses the lifecycle, the path and the parameter names only, e.g.
            // "…&api/verification/pay&serial_number_pay_type", so requests with different serial
            // numbers share one key.
            when (requestType) {
                RequestType.STOP_LATER -> {
                    val disposable = NetManager.disposableMap[key]?.get()
                    if (disposable != null && !disposable.isDisposed) {
                        loge("请求网络：过滤重复请求($key)")
                        return
                    }
                }
                RequestType.STOP_BEFORE -> {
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
            // The request and JSON parsing run on IO threads, and results are delivered on the
            // main thread for the toasts and routing in onResult.
            val observable = whenMethod(method, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map { source ->
                    if (!isString) source to GsonUtils.fromJson<Request<PaySuccess>>(source, type)
                    else source to (source as Request<PaySuccess>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
            val onNext = Consumer<Pair<String, Request<PaySuccess>>> {
                onResult(it.first, it.second, false)
            }
            val onComplete = Action {
                LoadingDialogUtil.dimssDialog(loadingDialog)
                onEnd?.invoke()
            }
            // HttpException shows the service-unavailable text, IOException or NoNetworkException
            // keeps the network text, and anything else shows the exception message. onComplete
            // then runs so the dialog is dismissed on errors too.
            val onFail = Consumer<Throwable> { e ->
                loge(e.message)
                e.printStackTrace()
                if (onError == null) {
                    var message = "您的网络不给力，请稍后再试"
                    if (e is HttpException) {
                        message = "服务暂不可用"
                    } else if (e !is IOException && e !is NoNetworkException) {
                        message = "${e.message}"
                    }
                    toast(message)
                } else {
                    onError(e)
                }
                onComplete.run()
            }
            val disposable = if (requestLifecycle != null) {
                observable.bindingLifecycle(requestLifecycle).subscribe(onNext, onFail, onComplete)
            } else {
                observable.subscribe(onNext, onFail, onComplete)
            }
            if (RequestType.NO_PROCESSING != requestType) {
                // A weak reference lets the STOP_LATER check find a live request without the map
                // keeping the subscription alive.
                NetManager.disposableMap[key] = WeakReference(disposable)
            }
        }

    }

    //阿里必要配置
    private val SDK_PAY_FLAG = 1

    /**
     * Created as a field initializer, so it binds to the thread constructing the activity and
     * receives the Alipay result posted from the IO pool.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    val map = msg.obj as Map<String, String>
                    val payResult = PayResult(map)
                    // Only a status equal to "9000" opens the success page with the stored
                    // payResult and then verifies with the server; any other status just shows a
                    // failure toast.
                    if (payResult.resultstatus == "9000") {
                        try {
                            val path = RouterMap.MAP[PaySucceedActivity::class.java.name]
                                ?: throw Throwable("class ${PaySucceedActivity::class.java.name} has't ARouter")
                            route(path, "payInfo" to GsonUtils.toJson(this@PayTypeSelectActivity.payResult), callback = null, requestCode = -1)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        checkPayStatus()
                    } else {
                        toast("支付失败，请稍后重试")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * 支付成功刷新
     */
    @Subscribe
    fun paySuccessRefresh(event: PaySuccessdEvent) {
        finish()
    }

    /**
     * 微信支付成功刷新
     */
    @Subscribe
    fun weChatPaySuccessRefresh(event: WeChatPaySuccessdEvent) {
        // Opens the success page with the stored payload, starts verification and finishes right
        // away.
        try {
            val path = RouterMap.MAP[PaySucceedActivity::class.java.name]
                ?: throw Throwable("class ${PaySucceedActivity::class.java.name} has't ARouter")
            route(path, "payInfo" to GsonUtils.toJson(payResult), callback = null, requestCode = -1)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        checkPayStatus()
        finish()
    }

    //显示生物识别支付弹窗
    fun showBiometricaPayPopup() {
        // Index 0 means the user chose password entry. Otherwise the returned fingerprint value
        // must equal soterFib to pay by soterPay; a mismatch falls back to password entry.
        BiometricaPayPopup(this).also {
            it.callback = { index, fib->
                if (index==0){//密码支付
                    passwordPay()
                }else{
                    if (soterFib==fib){//与APP内设置的指纹一致
                        soterPay()
                    }else{//与APP内设置的指纹不一致

                        passwordPay()
                    }
                }
            }
        }.showPopupWindow()
    }

    //指纹付款事件
    @Subscribe
    fun getEnteringBiometricEvent(enevt: EnteringBiometricEvent) {
        //指纹付款未开启
        if ("" == soterFib) {
            // With no stored fingerprint the prompt is not shown.
            toast("指纹支付被关闭")
            return
        }
        showBiometricaPayPopup()
    }


}
