/*
 * Shows the user's saved addresses in a list under a title bar, with a button below to add a new
 * one. Tapping a row or its edit control opens NewAddressActivity with that address, and the add
 * button opens it with no extras. initData builds the page-status manager over the list and then
 * loads it; the same load runs again on retry and on each RefreshAddressListEvent. A load performs
 * a GET on a background thread, parses the reply, puts the default address first in the adapter
 * and switches the status view among loading, content, empty and error. While a load is still
 * running, NetManager's shared maps make any repeat call return without sending a second request.
 */
package com.drasarex.asset.ui.aboutme.setting.address

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.adapter.DividerItemDecoration
import com.wellanix.framework.fragment.StartEvent
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.color
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.bean.AddressBean
import com.drasarex.asset.bean.RefreshAddressListEvent
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemAddressBinding
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.mananger.statusMananger.StatusManager
import com.drasarex.asset.ui.defWidget.DefPageType
import com.drasarex.asset.ui.defWidget.DefPageUtils
import com.drasarex.asset.widget.base.BaseAssetActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.lang.ref.WeakReference

import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.horizontalPadding
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.topPadding
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.verticalMargin
import org.jetbrains.anko.wrapContent
import org.jetbrains.anko.sdk27.coroutines.onClick

import retrofit2.HttpException

@StartEvent
class AddressActivity : BaseAssetActivity() {
    private var rv: RecyclerView? = null
    /**
     * Assigned in initData; any call to getAddressList before that would throw because it touches
     * sm.
     */
    lateinit var sm:StatusManager

    /**
     * Built lazily the first time the RecyclerView setup reads it, starting with an empty list
     * that getAddressList fills.
     */
    private val apt: BaseAdapter<AddressBean, ItemAddressBinding> by lazy {
        BaseAdapter<AddressBean, ItemAddressBinding>(R.layout.item_address, ArrayList<AddressBean>()).apply {
            onBind { itemBingding, i, data ->
                // 修改
                itemBingding.itemAddressUpdate.onClick {
                    try {
                        // If the router map has no path for NewAddressActivity, the thrown
                        // Throwable is caught and printed, so the tap does nothing.
                        val path = RouterMap.MAP[NewAddressActivity::class.java.name]
                            ?: throw Throwable("class " + NewAddressActivity::class.java.name + " has't ARouter")
                        // Passes the bound row's AddressBean under "address" so the next screen
                        // gets the existing entry; requestCode -1 and a null callback mean no
                        // result is awaited here.
                        route(path, "address" to data, callback = null, requestCode = -1) { it }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                // item点击事件
                itemBingding.root.onClick {
                    try {
                        val path = RouterMap.MAP[NewAddressActivity::class.java.name]
                            ?: throw Throwable("class " + NewAddressActivity::class.java.name + " has't ARouter")
                        // Does the same as the edit control, so tapping anywhere on the row opens
                        // the same screen with the same data.
                        route(path, "address" to data, callback = null, requestCode = -1) { it }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Builds the whole page in code as a vertical stack: title bar, scrolling list, then add
     * button.
     */
    override fun onCreateRootView(): LinearLayout = verticalLayout {
        ankoView({ SimpleTitleView(it) }, 0) {
            layoutParams =
                ViewGroup.LayoutParams(matchParent, wrapContent)
            layoutParams = LinearLayout.LayoutParams(matchParent, wrapContent)
            backgroundColor = Color.WHITE
            change {
                setTitle("我的地址")
                setTitleColor(color(R.color.font_gray3))
                setTitleSize(context.dip(16))
                setLeftImageRes(R.drawable.icon_back)
                setOnLeftClick {
                    finish()
                }
            }
        }

        // The list is kept in rv because initData hands it to DefPageUtils as the view whose
        // status is switched.
        rv = ankoView({ RecyclerView(it) }, 0) {
            id = R.id.temp_1
            // Zero height with weight 1 makes the list fill the space left between the title bar
            // and the bottom button.
            layoutParams = LinearLayout.LayoutParams(matchParent, 0, 1F)
            horizontalPadding = dip(12)
            topPadding = dip(12)
            // Lets rows scroll through the 12dp padding instead of being clipped at its edge.
            clipToPadding = false
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(12F))
            adapter = apt
        }

        textView {
            layoutParams =
                LinearLayout.LayoutParams(dip(168), dip(40)).apply { verticalMargin = dip(12)
                    gravity= Gravity.CENTER_HORIZONTAL }
            backgroundResource = R.drawable.selector_button_blue
            text = "+ 添加新地址"
            gravity = Gravity.CENTER
            textColorResource = R.color.white
            textSize = 14f
            onClick {
                try {
                    val path = RouterMap.MAP[NewAddressActivity::class.java.name]
                        ?: throw Throwable("class " + NewAddressActivity::class.java.name + " has't ARouter")
                    // No "address" extra is passed, unlike the row taps, so the next screen starts
                    // empty.
                    route(path, callback = null, requestCode = -1) { it }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onInitView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // rv!! requires onCreateRootView to have run first; the retry lambda runs the same load as
        // the initial one.
        sm = DefPageUtils.getDefPage(type = DefPageType.PATH, context = this, view = rv!!){
            // 重试
            getAddressList()
        }
        getAddressList()
    }

    /**
     * Makes one request for the address list and routes its outcome into the adapter and the
     * status manager.
     */
    private fun getAddressList() {
        val onStartRequest: () -> Unit = {
            sm.showLoadingStatus()
        }
        val onError: ((Throwable) -> Unit)? = {
            sm.showErrorStatus()
        }
        // Switches to content only if still loading, so an empty or error status set earlier in
        // the same request is not overwritten.
        val onCompleted: () -> Unit = {
            if (sm.isLoadingStatus()) {
                sm.showContextStatus()
            }
            loge(sm.isContextStatus())
        }
        // Clears the rows on an error reply, or rebuilds them with the default entry first: for
        // A(is_default 0), B(1), C(0), deaultIndex is 1 and the rows become B, A, C. With no
        // default the index is -1 and the order stays as received. An empty list shows the empty
        // status.
        val dispose: (String, Request<List<AddressBean>>, Boolean) -> Unit = { source, data, useCache ->
            data.dispose(
                err = {
                    apt.datas.clear()
                    apt.notifyDataSetChanged()
                    sm.showEmptyStatus()
                }, data = {
                    if (it.isEmpty()) sm.showEmptyStatus()
                    apt.datas.clear()
                    val deaultIndex = it.indexOfFirst {
                        it.is_default == 1
                    }
                    if (deaultIndex>=0) apt.datas.add(it[deaultIndex])
                    it.forEachIndexed { index, addressBean ->
                        if (index!=deaultIndex) {
                            // Skipping deaultIndex keeps the default entry from being added twice.
                            apt.datas.add(addressBean)
                        }
                    }
                    apt.notifyDataSetChanged()
                    loge(apt.datas)
                }

            )
        }

        val loadingType = LoadingType.GENERAL
        val headers = LinkedHashMap<String, String>()
        val params = LinkedHashMap<String, Any>()
        // STOP_LATER makes the when below drop a new call while an earlier one with the same key
        // is still running.
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        val method = Method.GET
        val lifecycle = lifecycle
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<List<AddressBean>>>() {}.type
        val url = joinNetUrl("api/user/addressLists")
        // May be null; each dialog step below checks for that first.
        val loadingDialog = LoadingDialogUtil.getLoadingDialog(loadingType)
        // 同一页面同一接口的请求标识，用于过滤或取消重复请求
        val key = "$lifecycle&api/user/addressLists&" + params.keys.joinToString("_") { it }

        // Records whether an older request was disposed, which decides below whether
        // onStartRequest runs again.
        var cancelledBefore = false
        when (requestType) {
            RequestType.STOP_LATER -> {
                // The map holds weak references, so a collected or finished disposable counts as
                // no running request.
                val running = NetManager.disposableMap[key]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($key)")
                    return
                }
            }
            // This branch disposes the running request instead, so the new one replaces it.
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

        // After a replaced request, the dialog is shown only if none is showing under this key,
        // and the loading status is not reset.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[key]?.get())) {
                    NetManager.dialogMap[key] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else {
            if (loadingDialog != null) {
                NetManager.dialogMap[key] = WeakReference(loadingDialog)
                LoadingDialogUtil.showDialog(loadingDialog)
            }
            // On every other path the loading status is set before the request, which onCompleted
            // later checks.
            onStartRequest()
        }

        // The request and the JSON parse in map both run on the io scheduler; the consumers below
        // run on the main thread.
        val observable = whenMethod(method, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<List<AddressBean>>>(json, token)
                else json to (json as Any as Request<List<AddressBean>>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())

        val resultConsumer = Consumer<Pair<String, Request<List<AddressBean>>>> {
            dispose(it.first, it.second, false)
        }
        val completeAction = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onCompleted()
        }
        // onError is always set here, so errors switch the page to the error status;
        // completeAction then runs because RxJava does not call onComplete after onError.
        val errorConsumer = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val message = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(message)
            } else {
                onError(e)
            }
            // Runs after onError has already set the error status, so onCompleted leaves that
            // status in place.
            completeAction.run()
        }

        // When a lifecycle is present, the subscription is passed through bindingLifecycle before
        // subscribing.
        val disposable = if (lifecycle != null) {
            observable.bindingLifecycle(lifecycle).subscribe(resultConsumer, errorConsumer, completeAction)
        } else {
            observable.subscribe(resultConsumer, errorConsumer, completeAction)
        }
        if (RequestType.NO_PROCESSING != requestType) {
            // Storing the disposable under the key is what lets the duplicate check at the start
            // of the next call find this request.
            NetManager.disposableMap[key] = WeakReference(disposable)
        }
    }
    /**
     * Reloads the list whenever a RefreshAddressListEvent reaches this subscriber.
     */
    @Subscribe
    fun onRefreshAddressListEvent(event: RefreshAddressListEvent){
        getAddressList()
    }

    override fun initListener() {
    }
}
