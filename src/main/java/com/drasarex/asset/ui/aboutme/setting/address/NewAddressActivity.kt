/*
 * Lets the user add a new address or edit or delete the one in `address`, which is null in add
 * mode and non-null in edit mode. onInitView fills the form from `address` and copies the starting
 * values into the binding's old* fields, and onBackPressed compares against those copies. getAreas
 * stores the picked region ids, and addAddress sends them. addAddress and delete each build a
 * POST, show a loading dialog, and register the request in NetManager's maps under a key, so a
 * second tap while one is running is dropped. On success they post RefreshAddressListEvent and
 * finish.
 */
package com.drasarex.asset.ui.aboutme.setting.address

import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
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
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.AddressBean
import com.drasarex.asset.bean.RefreshAddressListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ActivityNewAddressBinding
import com.drasarex.asset.utils.AddressHelper
import com.drasarex.asset.widget.base.BaseAssetActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.sdk27.coroutines.onClick
import retrofit2.HttpException

@RouterAutoInject
class NewAddressActivity : BaseAssetActivity() {
    private val addressHelper: AddressHelper by lazy { AddressHelper() }
    /**
     * Opened by onBackPressed when edited fields differ from their starting values; its save
     * action runs the same addAddress as the save button.
     */
    private val savePopup: AddressSavePopup by lazy {
        AddressSavePopup(this).also {
            it.onSave = {
                addAddress()
            }
        }
    }
    /**
     * Opened from the title's right button, which exists only in edit mode; confirming calls
     * delete(), which dereferences `address` with !!.
     */
    private val deletePopup: AddressDeletePopup by lazy {
        AddressDeletePopup(this).also {
            it.onDelete = {
                delete()
            }
        }
    }

    @JvmField
    var address: AddressBean? = null

    /**
     * Holds all form state (name, phone, detailed, area, isDefault and their old* copies);
     * inflated on first access and reused afterwards.
     */
    private val binding: ActivityNewAddressBinding by lazy {
        this.getDataBinding<ActivityNewAddressBinding>(R.layout.activity_new_address)
    }

    override fun onCreateRootView(): View {
        return binding.root
    }

    override fun initData() {
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        if (address == null) {
            binding.newAddressTitle.change {
                setTitle("添加新地址")
            }
            // Add mode takes no old* snapshot, and onBackPressed never compares fields in this
            // mode.
            binding.isDefault = false
        } else {
            binding.newAddressTitle.change {
                // Non-null because this is the else branch; the local shadows the field inside the
                // title lambda.
                val address = this@NewAddressActivity.address!!
                setTitle("编辑地址")
                setRightText("删除")
                setOnRightClick {
                    deletePopup.showPopupWindow()
                }
                binding.name = address.name
                binding.phone = address.tel
                binding.detailed = address.address
                // Only 1 means default; any other value leaves the switch off.
                binding.isDefault = address.is_default == 1
                // Names are joined with no separator, e.g. "A" + "B" + "C" gives "ABC".
                binding.area = address.province + address.city + address.area
                //设置地址选择的默认值
                selectProvinceId = address.province_id
                selectCityId = address.city_id
                selectAreaId = address.area_id
            }
            // Records the starting values; onBackPressed treats any field that differs from these
            // as an unsaved edit.
            binding.apply {
                oldName = name
                oldArea = area
                oldDetailed = detailed
                oldIsDefault = isDefault
                oldPhone = phone
            }
        }
    }

    override fun initListener() {
        binding.apply {
            newAddressTitle.apply {
                setOnLeftClick { onBackPressed() }
            }
            newAddressArea.apply {
                onClick { getAreas() }
            }
            newAddressSave.apply {
                onClick { addAddress() }
            }
        }
        // 输入含有数字、字母、下划线或汉字以外的字符时丢弃该次输入
        val ed_input_address = findViewById<EditText>(R.id.ed_input_address)
        // Rejects an inserted chunk if any of its characters falls outside ASCII letters, digits,
        // underscore and the CJK range U+4E00–U+9FA5: pasting "ab c" is dropped whole because of
        // the space, while "abc" is kept.
        ed_input_address.filters = arrayOf<InputFilter>(
            object : InputFilter {
                private var pattern = "[^a-zA-Z0-9\\u4E00-\\u9FA5_]"
                var p = Pattern.compile(pattern)
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    // Only the inserted text (source) is checked, not the existing content (dest);
                    // returning null keeps the input and "" discards it.
                    val m = p.matcher(source)
                    return if (!m.find()) null else ""
                }
            }
        )
    }

    // 选择的省/市/县/级id
    private var selectProvinceId: String = ""
    /**
     * Empty until the picker returns or edit mode seeds them; addAddress sends "-1" for any empty
     * id.
     */
    private var selectCityId: String = ""
    private var selectAreaId: String = ""
    private fun getAreas() {
        // A level the picker leaves null becomes an empty id and an empty name; e.g. only a
        // province picked gives selectCityId "", which is sent as "-1".
        addressHelper.showAddressPicker(this) { province, city, area ->
            this@NewAddressActivity.selectProvinceId = province?.area_id?.toString() ?: ""
            this@NewAddressActivity.selectCityId = city?.area_id?.toString() ?: ""
            this@NewAddressActivity.selectAreaId = area?.area_id?.toString() ?: ""
            binding.area = (province?.area_name ?: "") + (city?.area_name ?: "") + (area?.area_name ?: "")
        }
    }

    // 新增或保存地址
    fun addAddress() {
        // Only the phone is validated; a failing number stops here before any request or dialog.
        // Name and detail are sent as "" when null.
        if (!RegexUtils.isMobileSimple(binding.phone)) {
            toast("手机号格式不正确")
            return
        }

        val name = binding.name ?: ""
        val phone = binding.phone!!
        val province_id = if (selectProvinceId.isEmpty()) "-1" else selectProvinceId
        val city_id = if (selectCityId.isEmpty()) "-1" else selectCityId
        val area_id = if (selectAreaId.isEmpty()) "-1" else selectAreaId
        val addr = binding.detailed ?: ""
        // mutableMapOf keeps insertion order, which fixes the order of parameter names in the
        // duplicate-request key below.
        val params = mutableMapOf<String, String>(
            "name" to name,
            "phone" to phone,
            "province" to province_id,
            "city" to city_id,
            "area" to area_id,
            "detail" to addr,
            "is_default" to if (binding.isDefault) "1" else "0"
        )
        //编辑需要地址id参数，新增不需要
        if (address != null) {
            // Adds a parameter name, so edit and add requests produce different keys.
            params["address_id"] = address!!.id
        }

        // Any server message is toasted whether or not the call succeeded; only success refreshes
        // the list and closes the screen.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { source, data, isCache ->
            data.msg?.let { toast(it) }
            data.success {
                EventBus.getDefault().post(RefreshAddressListEvent())
                finish()
            }
        }
        // Fixed settings: no extra headers and no onEnd or onError, so failures fall back to the
        // built-in toast. STOP_LATER drops a repeat call while one is running.
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val lifecycle: Lifecycle? = this.lifecycle
        // Request's simple name is "Request", so this is false and the response is parsed as JSON.
        val isString = Request::class.java.simpleName == "String"
        // The anonymous subclass keeps the generic type Request<Any> so Gson can read it.
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/user/addAddress")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 用于识别重复请求的键
        val key = "$lifecycle&api/user/addAddress&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        // STOP_LATER returns early while a stored, undisposed request exists, without showing a
        // dialog. STOP_BEFORE disposes it and marks the cancellation. Other types do neither.
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        // After a cancellation, the earlier request's dialog may still be up, so a new one is
        // shown only if the stored one is not showing; otherwise a dialog is always stored and
        // shown.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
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
        // subscribeOn puts the request and the JSON mapping on the io scheduler; results reach the
        // callbacks on the main thread.
        val observable: Observable<Pair<String, Request<Any>>> =
            whenMethod(Method.POST, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map {
                    if (!isString) it to GsonUtils.fromJson<Request<Any>>(it, token)
                    else it to (it as Any as Request<Any>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        // Dismisses the dialog; onFailure calls it explicitly because RxJava does not call
        // onComplete after onError.
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onNext = Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) }
        // Messages are picked by type: HttpException gets one text, IOException or
        // NoNetworkException another, and anything else its own message, where + "" turns a null
        // message into "null".
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when {
                    e is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    e is IOException || e is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }
        // this.lifecycle on an activity is never null, so the lifecycle-bound branch is the one
        // taken.
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Stored weakly so the map does not keep the subscription alive; the STOP_LATER check
            // reads it on the next call.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    //删除地址
    fun delete() {
        // Requires edit mode; with a null `address` the !! throws.
        val params = mutableMapOf<String, String>(
            "address_id" to address!!.id
        )

        val onResult: (String, Request<Any>, Boolean) -> Unit = { source, data, isCache ->
            data.msg?.let { toast(it) }
            data.success {
                EventBus.getDefault().post(RefreshAddressListEvent())
                // Copies the current fields into old* so the form counts as unchanged before
                // finishing.
                binding.apply {
                    oldName = name
                    oldArea = area
                    oldDetailed = detailed
                    oldIsDefault = isDefault
                    oldPhone = phone
                }
                finish()
            }
        }
        val loadingType = LoadingType.GENERAL
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val lifecycle: Lifecycle? = this.lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/user/delAddress")
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 用于识别重复请求的键
        val key = "$lifecycle&api/user/delAddress&" + params.keys.joinToString("_") { it }
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u8fc7\u6ee4\u91cd\u590d\u8bf7\u6c42($key)")
                    return
                }
            }
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("\u8bf7\u6c42\u7f51\u7edc\uff1a\u53d6\u6d88\u672a\u5b8c\u6210\u8bf7\u6c42,\u5f00\u59cb\u65b0\u7684\u8bf7\u6c42($key)")
                    running.dispose()
                    cancelledBefore = true
                }
            }
            else -> {
            }
        }
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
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
        val observable: Observable<Pair<String, Request<Any>>> =
            whenMethod(Method.POST, url, params, 0, headers, api)
                .subscribeOn(Schedulers.io())
                .map {
                    if (!isString) it to GsonUtils.fromJson<Request<Any>>(it, token)
                    else it to (it as Any as Request<Any>)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onNext = Consumer<Pair<String, Request<Any>>> { onResult(it.first, it.second, false) }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when {
                    e is HttpException -> "\u670d\u52a1\u6682\u4e0d\u53ef\u7528"
                    e is IOException || e is NoNetworkException -> "\u60a8\u7684\u7f51\u7edc\u4e0d\u7ed9\u529b\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            onComplete.run()
        }
        val disposable: Disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }

    /**
     * Add mode exits with no prompt. Edit mode exits only if all five fields equal their starting
     * values; e.g. a changed phone opens the save popup instead.
     */
    override fun onBackPressed() {
        //编辑
        if (address == null) {
            super.onBackPressed()
        } else {
            //检测是否有修改
            if (binding.run {
                    oldName == name
                            && oldArea == area
                            && oldDetailed == detailed
                            && oldIsDefault == isDefault
                            && oldPhone == phone
                }
            ) {
                super.onBackPressed()
            } else {
                savePopup.showPopupWindow()
            }
        }
    }
}
