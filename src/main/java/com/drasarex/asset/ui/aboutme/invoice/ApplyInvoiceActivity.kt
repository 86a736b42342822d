/*
 * Collects invoice details for an order or an existing bill and posts them to api/user/addReceipt.
 * Screen state lives in the data binding: style (1, 2 or 3) and type are set by two popups, where
 * type 1 uses the personal name and type 2 the company name. Two address pickers fill the
 * invoicing and receiving areas and keep province and city ids in fields. On commit, apply()
 * builds the base parameters and runs three style-specific validators that each return a message
 * or null. It then sends the request, filtering duplicates through NetManager's shared maps, and
 * on success posts RefreshInvoiceListEvent and closes.
 */
package com.drasarex.asset.ui.aboutme.invoice

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.fragment.HideSoftInput
import com.wellanix.framework.fragment.RouterAutoInject
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.getDataBinding
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.bean.RefreshInvoiceListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityApplyInvoiceBinding
import com.drasarex.asset.popup.GeneralSingle
import com.drasarex.asset.popup.GeneralSinglePopup
import com.drasarex.asset.popup.SimpleGeneralSingleBean
import com.drasarex.asset.utils.InvoiceAddressHelper
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

@HideSoftInput
@RouterAutoInject
class ApplyInvoiceActivity : BaseAssetActivity() {
    @JvmField
    @Autowired
    var orderId: String? = null
    /**
     * When non-empty, the request sends bill_id instead of order_id.
     */
    @JvmField
    @Autowired
    var billId: String? = null
    /**
     * Shown as-is through the binding; it is not sent in the request parameters.
     */
    @JvmField
    @Autowired
    var orderSn: String = "" // 订单号列表
    @JvmField
    @Autowired
    var money: String = "" // 开票金额

    /**
     * Separate helper instances back the invoicing-area picker and the receiving-area picker.
     */
    private val addressHelper by lazy { InvoiceAddressHelper(1) }
    private val reveiceAddressHelper by lazy { InvoiceAddressHelper(1) }

    private val stylePopup by lazy {
        val arr = arrayListOf<GeneralSingle>(
            SimpleGeneralSingleBean(1, getString(R.string.bill_style_1)),
            SimpleGeneralSingleBean(2, getString(R.string.bill_style_2)),
            SimpleGeneralSingleBean(3, getString(R.string.bill_style_3))
        )
        // Index 0 is preselected on first show. Choosing style 2 also forces type 2, and the type
        // popup refuses to open while style is 2. Switching back to another style leaves type at
        // 2.
        GeneralSinglePopup<SimpleGeneralSingleBean<Int>>(this, "票据类型", arr, 0).apply {
            onResult = { position, data ->
                binding.style = data.first
                binding.styleInfo = data.second
                if (data.first == 2) {
                    binding.type = 2
                }
            }
        }
    }

    private val typePopup by lazy {
        val arr = arrayListOf<GeneralSingle>(
            SimpleGeneralSingleBean(1, getString(R.string.bill_type_1)),
            SimpleGeneralSingleBean(2, getString(R.string.bill_type_2))
        )
        GeneralSinglePopup<SimpleGeneralSingleBean<Int>>(this, "抬头类型", arr, 0).apply {
            // data.first is 1 or 2, matching the personal or company branches in apply() and the
            // validators.
            onResult = { position, data ->
                binding.type = data.first
            }
        }
    }


    override fun onCreateRootView(): View {
        return binding.root
    }

    /**
     * Inflated lazily on first access; the popups and every handler read and write screen state
     * through it.
     */
    private val binding: ActivityApplyInvoiceBinding by lazy { getDataBinding(R.layout.activity_apply_invoice) }

    override fun initData() {

    }

    /**
     * The invoicing ids are only copied into the receive ids by the sync button. The receive ids
     * are what gets sent as area_id and city_id.
     */
    var selectProvinceId = ""
    var selectCityId = ""
    var receiveSelectProvinceId = ""
    var receiveSelectCityId = ""

    override fun onInitView(savedInstanceState: Bundle?) {
        // Keeps the layout resizing with the soft keyboard so the lower input fields stay
        // reachable.
        KeyboardUtils.fixAndroidBug5497(this)
        binding.orderSn = orderSn
        binding.money = money
        // Defaults match the first entry of each popup (style 1, type 1), so commit works without
        // opening either popup.
        binding.style = 1
        binding.styleInfo = "纸质增值税普通发票"
        binding.type = 1
    }

    override fun initListener() {
        binding.applyInvoiceTitle.setOnLeftClick { finish() }
        binding.applyInvoiceArea.onClick {
            addressHelper.showAddressPicker(this@ApplyInvoiceActivity) { province, city, district ->
                selectProvinceId = province?.id.toString()
                selectCityId = city?.id.toString()
                binding.area = "${province?.name ?: ""}${city?.name ?: ""}"
            }
        }
        binding.applyInvoiceCommit.onClick {
            apply()
        }
        binding.applyInvoiceStyle.onClick {
            stylePopup.showPopupWindow()
        }
        binding.applyInvoiceType.onClick {
            if (binding.style == 2) {
                "专用发票只能开公司类型".toast()
                return@onClick
            }
            // Preselects the current type in the popup: type 2 maps to index 1, anything else to
            // index 0.
            typePopup.defShowPopupWindow(if (binding.type == 2) 1 else 0)
        }
        findViewById<LinearLayout>(R.id.applyReceiveInvoiceArea).onClick {
            reveiceAddressHelper.showAddressPicker(this@ApplyInvoiceActivity) { province, city, district ->
                receiveSelectProvinceId = province?.id.toString()
                receiveSelectCityId = city?.id.toString()
                binding.receivePath = "${province?.name ?: ""}${city?.name ?: ""}"
            }
        }
        // Copies the invoicing area, detail address and ids into the receiving fields, so both
        // addresses match without a second pick.
        findViewById<TextView>(R.id.synchronousPath).setOnClickListener {
            receiveSelectProvinceId = selectProvinceId
            receiveSelectCityId = selectCityId
            binding.receivePath = binding.area
            binding.receivePathDetail = binding.address
        }
    }

    /**
     * Every failed check shows a toast and returns before any request is built, so a partly filled
     * map is simply dropped.
     */
    private fun apply() {
        val params = mutableMapOf<String, String>().apply {
            put("style", binding.style.toString())
            put("bill_type", binding.type.toString())
            if (binding.type == 1) {
                val name = binding.personalName
                if (name.isNullOrBlank()) {
                    "请输入开票人姓名".toast()
                    return
                }
                put("bill_start", name)
            } else {
                val name = binding.companyName
                if (name.isNullOrBlank()) {
                    "请输入发票抬头".toast()
                    return
                }
                put("bill_start", name)
            }
            // Exactly one of bill_id or order_id is sent, chosen by whether billId is present.
            if (billId.isNullOrEmpty()) {
                put("order_id", orderId.toString())
            } else {
                put("bill_id", billId.toString())
            }
        }
        // Each validator returns null unless binding.style matches its own value (3, 1, 2 in call
        // order), so at most one adds fields or reports an error.
        judgeDZFPParams(params, binding)?.run {
            "$this".toast()
            return
        }
        judgePTFPParams(params, binding)?.run {
            "$this".toast()
            return
        }
        judgeZYFPParams(params, binding)?.run {
            "$this".toast()
            return
        }

        // The server message is toasted whether or not the call succeeded. fromCache is always
        // false here, because the consumer below passes false.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { source, data, fromCache ->
            data.msg?.toast()
            data.success {
                EventBus.getDefault().post(RefreshInvoiceListEvent())
                finish()
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers = LinkedHashMap<String, String>()
        val onEnd: (() -> Unit)? = null
        // With onError null, the error consumer always falls back to its own toast messages.
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.POST
        val currentLifecycle: Lifecycle? = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/user/addReceipt")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        // Key identifying this request, used to filter or cancel duplicate requests
        val key = "$currentLifecycle&api/user/addReceipt&" + params.keys.joinToString("_") { it }
        var cancelled = false
        when (requestType) {
            // STOP_LATER keeps the earlier request: if its disposable is still live, this call
            // returns before showing a dialog or sending anything.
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
        // After cancelling an earlier request, a new dialog is shown only if the one stored for
        // this key is not already visible, which avoids stacking dialogs.
        if (RequestType.STOP_BEFORE == requestType && cancelled) {
            if (loadingDialog != null && !LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[key] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }
        // The request runs on the io scheduler. Each JSON string is paired with its parsed Request
        // on the way, and results are delivered on the main thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<Any>>(json, token)
                else json to (json as Request<Any>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val consumer = Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) }
        // Dismisses the loading dialog. RxJava does not call onComplete after onError, so the
        // error consumer invokes this action itself.
        val action = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                // HttpException and network failures map to fixed messages; anything else shows
                // its own exception message.
                val msg = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                msg.toast()
            } else {
                onError(e)
            }
            action.run()
        }
        val disposable = if (currentLifecycle != null) {
            observable.bindingLifecycle(currentLifecycle).subscribe(consumer, errorConsumer, action)
        } else {
            observable.subscribe(consumer, errorConsumer, action)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored as a weak reference so a later tap can find a live request under the same key
            // without the map keeping it alive.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Style 2 requires the tax number, the full invoicing address and bank details, and a
     * receiving address, whatever the type.
     */
    private fun judgeZYFPParams(prams: MutableMap<String, String>, binding: ActivityApplyInvoiceBinding): String? {
        if (binding.style != 2) return null
        val tax = binding.tax
        if (tax.isNullOrBlank()) return "请输入税号"
        prams["tax_num"] = tax
        judgeOtherParams(prams, binding)?.run { return this }//后续参数判断
        judgePathParams(prams, binding)?.run { return this }//后续参数判断
        return null
    }

    private fun judgePTFPParams(prams: MutableMap<String, String>, binding: ActivityApplyInvoiceBinding): String? {
        val style = binding.style
        if (style != 1) return null
        // Type 1 requires name and ID number but skips bank and invoicing-address checks. The
        // company branch requires the tax number plus those extra details. Both branches need a
        // receiving address.
        if (binding.type == 1) {
            val name = binding.personalName
            if (name.isNullOrBlank()) return "请输入开票人姓名"
            prams["name"] = name

            val code = binding.number
            if (code.isNullOrBlank()) return "请输入身份证号"
            prams["tax_num"] = code
        } else {
            val tax = binding.tax
            if (tax.isNullOrBlank()) return "请输入税号"
            prams["tax_num"] = tax
            judgeOtherParams(prams, binding)?.run { return this }//后续参数判断
        }
        judgePathParams(prams, binding)?.run { return this }//后续参数判断
        return null
    }

    /**
     * Style 3 only checks identity fields. No address or bank data is validated or sent, and the
     * ID check runs before the name check.
     */
    private fun judgeDZFPParams(prams: MutableMap<String, String>, binding: ActivityApplyInvoiceBinding): String? {
        val style = binding.style
        if (style != 3) return null
        val type = binding.type
        if (type == 1) {
            val code = binding.number
            if (code.isNullOrBlank()) return "请输入身份证号"
            prams["tax_num"] = code
            val name = binding.personalName
            if (name.isNullOrBlank()) return "请输入开票人姓名"
            prams["name"] = name
        } else {
            val tax = binding.tax
            if (tax.isNullOrBlank()) return "请输入税号"
            prams["tax_num"] = tax
        }
        return null
    }


    private fun judgeOtherParams(prams: MutableMap<String, String>, binding: ActivityApplyInvoiceBinding): String? {
        // When both are blank, the area message wins. fp_address below concatenates the picked
        // area text with the typed detail, with no separator.
        if (binding.area.isNullOrBlank() || binding.address.isNullOrBlank()) return if (binding.area.isNullOrBlank()) "请选择开票地址" else "请输入详细地址"
        val phone = binding.phoneNum
        // RegexUtils.isMobileSimple rejects anything that is not a simple mobile-number pattern,
        // so landline formats fail here.
        if (!RegexUtils.isMobileSimple(phone)) return "请输入正确的电话号码"
        val bankname = binding.bankName
        if (bankname.isNullOrBlank()) return "请输入开户银行"
        val bankNumber = binding.bankNum
        if (bankNumber.isNullOrBlank()) return "请输入开户银行账号"
        prams["fp_address"] = binding.area + binding.address
        // Phone, bank name and bank number have already passed the checks above before these
        // assertions run.
        prams["phone"] = binding.phoneNum!!
        prams["fp_bank"] = binding.bankName!!
        prams["fp_bank_account"] = binding.bankNum!!
        return null
    }

    private fun judgePathParams(prams: MutableMap<String, String>, binding: ActivityApplyInvoiceBinding): String? {
        // The receiving path is either picked or synced from the invoicing area. The ids sent with
        // it are the receive ids, which match the text only when they were set together.
        if (binding.receivePath.isNullOrBlank() || binding.receivePathDetail.isNullOrBlank()) return if (binding.receivePath.isNullOrBlank()) "请选择收货地址" else "请输入详细地址"
        prams["area"] = binding.receivePath + binding.receivePathDetail
        prams["area_id"] = receiveSelectProvinceId
        prams["city_id"] = receiveSelectCityId
        return null
    }
}
