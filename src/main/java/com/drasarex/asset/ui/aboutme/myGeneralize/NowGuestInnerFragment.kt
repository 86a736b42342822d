/*
 * Shows one tab of promoted users in a list, filtered by the state label passed in when the
 * fragment is created. When the view is set up, the label is read from the arguments and one POST
 * request to api/user/extendUsers is sent. Each reply is parsed on an IO thread, then handled on
 * the main thread: its users are appended to the shared datas list and the adapter is redrawn. For
 * the unfiltered tab, the total count is also posted on EventBus. Requests share NetManager's
 * maps, so a copy of a request still in flight is dropped.
 */
package com.drasarex.asset.ui.aboutme.myGeneralize

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.GeneralizeGuest
import com.drasarex.asset.bean.GeneralizeGuestListBean
import com.drasarex.asset.bean.GuestNum
import com.drasarex.asset.bean.Request
import com.drasarex.asset.widget.base.BaseAssetFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import retrofit2.HttpException

/**
 *desc   :本部内容的fragment
 */
class NowGuestInnerFragment : BaseAssetFragment() {

    /**
     * State label taken from the arguments in onInitView; requestGuestDataList maps it to a status
     * code.
     */
    var type = ""
    /**
     * Backing list that the adapter reads; replies are appended to it and it is never cleared
     * here.
     */
    val datas = ArrayList<GeneralizeGuestListBean>()

    /**
     * Built on first use, so it captures datas and draws each row as it changes.
     */
    val orderAdapter: RecyclerAdapter<GeneralizeGuestListBean> by lazy {
        object : RecyclerAdapter<GeneralizeGuestListBean>(R.layout.item_now_guest, datas) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: GeneralizeGuestListBean, position: Int) {
                viewHoder.getView<ImageView>(R.id.img_guest).setImageUrl(item.avatar) //头像
                viewHoder.setTextString(R.id.tv_phone_num, item.mobile)  //绑定的手机号
                viewHoder.setTextString(R.id.tv_time, item.create_time)  //创建时间（绑定时间--推广）
                viewHoder.setTextString(
                    R.id.tv_state,
                    if (item.is_ordered == 1) "已成单" else "未成单"
                ) //成单状态
                // Text and colour both follow is_ordered: only the value 1 counts as ordered, and
                // any other value falls into the second branch.
                viewHoder.setTextColor(R.id.tv_state,resources.getColor(if (item.is_ordered == 1)R.color.app_bg_blue else R.color.font_orange_1,null)) //成单状态颜色
            }
        }
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? = R.layout.fragment_now_guest

    override fun onInitView(savedInstanceState: Bundle?) {
        // Reads the key that getInstance stores; with no arguments at all the cast here fails.
        type = arguments?.getString("type", "") as String
        val rvNowGuest = view!!.findViewById<RecyclerView>(R.id.rv_now_guest)
        rvNowGuest.adapter = orderAdapter
        rvNowGuest.layoutManager = LinearLayoutManager(rvNowGuest.context)
        requestGuestDataList(type)
    }

    /**
     *
     * 请求数据  先不考虑加载更多
     */
    private fun requestGuestDataList(type: String) {
        // Label to status code: the ordered label gives "4", the unordered label gives "1", and
        // anything else, including "", gives "0".
        val status = when (type) {
            "已成单" -> "4"
            "未成单" -> "1"
            else -> "0"
        }
        val params = mutableMapOf("status" to status)
        // isCache is always false here because onNext passes false; source is the raw JSON and is
        // not used.
        val onResult: (String, Request<GeneralizeGuest>, Boolean) -> Unit = { source, data, isCache ->
            data.dispose {
                it.user_list?.let {
                    datas.addAll(it)
                    orderAdapter.notifyDataSetChanged()
                }
                // The parent is notified only from the unfiltered tab, so the total of ordered
                // plus un_ordered is posted once and not once per tab.
                if (status == "0")//更新本部人次数据
                //发送告诉父Fragment，刷新数据
                    EventBus.getDefault().post(GuestNum(it.ordered + it.un_ordered))
            }
        }
        val headers: MutableMap<String, String> = LinkedHashMap()
        val onEnd: (() -> Unit)? = null
        val onError: ((Throwable) -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val loadingType = LoadingType.NONE
        val baseApi: BaseAPI? = null
        val method = Method.POST
        val bindLifecycle: Lifecycle? = lifecycle
        // Request's simple name is "Request", so this is false and every reply goes through Gson
        // below.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<GeneralizeGuest>>() {}.type
        val url = joinNetUrl("api/user/extendUsers")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(loadingType)
        //同一生命周期、同一接口、同一组参数名视为同一请求
        val requestKey = "$bindLifecycle&api/user/extendUsers&" + params.keys.joinToString("_") { it }

        // With STOP_LATER, a live, undisposed request under the same key makes this call return
        // early. The earlier request keeps running and no new request is sent.
        val cancelledBefore = when (requestType) {
            RequestType.STOP_LATER -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
                false
            }
            // STOP_BEFORE does the opposite: it disposes the running request and reports true, so
            // a new one can start.
            RequestType.STOP_BEFORE -> {
                val running = NetManager.disposableMap[requestKey]?.get()
                if (running != null && !running.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    running.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        // After a cancel, a new dialog is shown only if the one stored under the key is not
        // already showing. This avoids stacking two dialogs.
        if (RequestType.STOP_BEFORE == requestType && cancelledBefore) {
            if (loadingDialog != null) {
                if (!LoadingDialogUtil.isShowing(NetManager.dialogMap[requestKey]?.get())) {
                    NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
                    LoadingDialogUtil.showDialog(loadingDialog)
                }
            }
        } else if (loadingDialog != null) {
            NetManager.dialogMap[requestKey] = WeakReference(loadingDialog)
            LoadingDialogUtil.showDialog(loadingDialog)
        }

        // The network call and JSON parsing run on IO; results arrive on the main thread so the
        // adapter can be touched.
        val observable = whenMethod(method, url, params, 0, headers, baseApi)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<GeneralizeGuest>>(json, token)
                else json to (json as Any as Request<GeneralizeGuest>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<GeneralizeGuest>>> { onResult(it.first, it.second, false) }
        val onComplete = Action {
            // Shared end step. The failure path also calls it, so the dialog is dismissed on
            // success and on error.
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            // onError is null here, so every failure ends in a toast. HTTP errors, IO or
            // no-network errors, and any other error each get their own message.
            if (onError == null) {
                val msg = when {
                    e is HttpException -> "服务暂不可用"
                    e is IOException || e is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> e.message + ""
                }
                toast(msg)
            } else {
                onError.invoke(e)
            }
            onComplete.run()
        }
        // Binding to the lifecycle ties the subscription to the fragment.
        val disposable = if (bindLifecycle != null) {
            observable.bindingLifecycle(bindLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // The key is stored only as a weak reference, so a lookup may find nothing once the
        // disposable has been collected.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }

    companion object {
        /**
         * Stores the label under "type", which onInitView reads back.
         */
        fun getInstance(type: String): NowGuestInnerFragment =
            NowGuestInnerFragment().apply {
                arguments = bundleOf("type" to type)
            }
    }
}
