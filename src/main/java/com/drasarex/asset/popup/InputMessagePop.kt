/*
 * A bottom popup for replying to an order: the user types text and attaches up to four uploaded
 * images shown in a 4-column grid. Commit posts the text and the image paths to
 * api/ticket/store_user_reply, and on success the popup dismisses and passes the built Notices to
 * sendMessage. picPathList holds the grid's state, with the add button as its trailing empty
 * entry. showPop must be called first to set the order id and reset the input; callSelectPic adds
 * each chosen path.
 */
package com.drasarex.asset.popup

import android.annotation.SuppressLint
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.net.BaseAPI
import com.wellanix.framework.net.Method
import com.wellanix.framework.net.NetManager
import com.wellanix.framework.net.NoNetworkException
import com.wellanix.framework.net.RequestType
import com.wellanix.framework.net.joinNetUrl
import com.wellanix.framework.net.whenMethod
import com.wellanix.framework.util.bindingLifecycle
import com.wellanix.framework.util.loge
import com.wellanix.framework.util.toast
import com.wellanix.framework.util.loading.LoadingDialogUtil
import com.wellanix.framework.util.loading.LoadingType
import com.drasarex.asset.R
import com.drasarex.asset.bean.Notices
import com.drasarex.asset.bean.Request
import com.drasarex.asset.databinding.ItemStaffAddBinding
import com.drasarex.asset.databinding.ItemStaffAddImageBinding
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.ui.feedback.openBigImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.lang.ref.WeakReference
import me.drakeet.multitype.MultiTypeAdapter
import retrofit2.HttpException

class InputMessagePop(val activity: ComponentActivity, val sendMessage: ((Notices) -> Unit)? = null) :
    BaseBottomPopup(activity) {


    companion object {
        /**
         * Passed to uploadImage when the add tile is tapped, so the host can tell which picker
         * request it is answering.
         */
        const val OPEN_PIC_CODE = 12
    }

    //回调方法
    var uploadImage: ((Int) -> Unit)? = null

    //评论的订单id
    private var orderId = ""

    /**
     * Entries containing "http" are images. A non-image entry (the "" placeholder) is the add
     * button and sits last, so adapter positions of images match their order among the http
     * entries.
     */
    private val picPathList = arrayListOf<String>()

    private val inputView by lazy {
        findViewById<TextInputEditText>(R.id.input_view)

    }
    private val tv_commit by lazy {
        findViewById<TextView>(R.id.tv_commit)

    }

    //评论内容
    private var notices = Notices()
    private val rvParentView by lazy { findViewById<RecyclerView>(R.id.rv_parent_view) }

    /**
     * Binds picPathList directly as the adapter's items, so every change to the list must be
     * followed by a notify call.
     */
    private val apt by lazy {
        val mAdapter = MultiTypeAdapter()
        val linker = mAdapter.register(String::class)
        val binder = BaseBinder<ItemStaffAddImageBinding, String>(R.layout.item_staff_add_image)
        binder.setOnBind { staffItemAddImageBinding, path, index ->
            staffItemAddImageBinding.imgDelect.setOnClickListener {
                // The position is read from the holder at click time, because the index captured
                // at bind time goes stale after removals.
                val pos = rvParentView.findContainingViewHolder(it)?.adapterPosition ?: RecyclerView.NO_POSITION
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                binder.adapter.notifyItemRemoved(pos)
                picPathList.removeAt(pos)

                //如果最后一项是网络存储路径，就需要添加加号按钮展示
                val lastPath = picPathList[picPathList.size - 1]
                // At four images the placeholder has been dropped, so a remaining last http entry
                // means the add button must come back. Example: [a,b,c,d] minus b gives [a,c,d],
                // then "" is appended, giving [a,c,d,""].
                if (lastPath.contains("http")) {
                    //这里先把最后一项的加号按钮添加进去，随后在刷新最后一项的item
                    picPathList.add("")
                    binder.adapter.notifyItemInserted(picPathList.size - 1)
                } else {
                    // Otherwise the placeholder is already last; it is rebound so its view
                    // reflects its new position.
                    binder.adapter.notifyItemChanged(picPathList.size - 1)
                }
            }

            staffItemAddImageBinding.imgShowSelect.setOnClickListener { view ->
                val pos = rvParentView.findContainingViewHolder(view)?.adapterPosition ?: RecyclerView.NO_POSITION
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // Only images are passed, and pos indexes correctly into this list because the
                // placeholder is always after them.
                val paths = picPathList.filter {
                    it.contains("http")
                }
                activity.openBigImage(paths, pos)


            }
        }
        val selectBinder = BaseBinder<ItemStaffAddBinding, String>(R.layout.item_staff_add)
        selectBinder.setOnBind { multiDataItemAddBinding, s, i ->
            multiDataItemAddBinding.root.setOnClickListener {
                //选择照片
                uploadImage?.invoke(OPEN_PIC_CODE)
            }
        }
        // Routes each string by content: index 0 is the thumbnail binder and 1 is the add-button
        // binder.
        linker.to(binder, selectBinder).withLinker { index, item ->
            if (item.contains("http"))
                0
            else
                1
        }
        mAdapter.apply {
            items = picPathList
        }

    }

    init {
        popupGravity = Gravity.BOTTOM
        // Tapping outside the popup first closes the keyboard when it is open, and only a tap with
        // the keyboard hidden dismisses.
        setBackgroundView(View(context).also {
            it.setOnClickListener {
                if (KeyboardUtils.isSoftInputVisible(activity)) {
                    KeyboardUtils.hideSoftInput(it)
                } else {
                    dismiss()
                }
            }
        })
        // The callback only reacts to success; failure leaves the popup open with the input
        // intact.
        tv_commit.setOnClickListener {
            //传入你的生命周期将会在其生命周期结束时切断请求
            sendMessage(activity.lifecycle) { result ->
                if (result) {
                    dismiss()
                    sendMessage?.invoke(notices)
                }
            }
        }
        rvParentView.let {
            // Seeds the add button before the adapter is attached, so the grid never starts empty.
            picPathList.add("")
            it.adapter = apt
            it.layoutManager = GridLayoutManager(activity, 4)
        }

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A size of 1 means only the placeholder is present, so text is then required; any
                // attached image enables commit on its own.
                tv_commit.isEnabled = if (picPathList.size == 1) inputView.text.toString()
                    .isNotEmpty() else true
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    override fun getViews(): Int = R.layout.pop_input_message

    /**
     * Resets text and images on every show, so a previous order's draft never carries over.
     */
    fun showPop(id: String) {
        showPopupWindow()
        orderId = id
        inputView.setText("")
        initPicList()

    }

    private fun initPicList() {
        picPathList.clear()
        picPathList.add("")
        apt.notifyDataSetChanged()
    }

    /**
     * 提交回复信息
     */
    @SuppressLint("CheckResult")
    private fun sendMessage(mLifecycle: Lifecycle?, authResult: (Boolean) -> Unit) {
        val picPathStr =
            picPathList.filter { it.contains("http") }.joinToString("|") { it }
        val currentTime = TimeUtils.getNowString()

        val inputContent = inputView.text?.toString() ?: ""
        // Nothing to send: reports failure without a request.
        if (inputContent.isEmpty() && picPathStr.isEmpty()) {
            authResult.invoke(false)
            return
        }
        // Built before the request, so the Notices handed to sendMessage on success matches what
        // was posted.
        notices = Notices(content = inputContent, created_at_format = currentTime, file = picPathStr, type = 2)

        val onError: ((Throwable) -> Unit)? = {
            authResult(false)
            toast("重新登陆失败")
        }
        // The server message is toasted whatever the outcome, and the popup closes only when
        // data.success runs its block.
        val onResult: (String, Request<Any>, Boolean) -> Unit = { _, data, _ ->
            data.msg?.let { toast(it) }
            data.success { authResult(true) }
        }
        val params = mutableMapOf(
            "id" to orderId,     //订单id
            "content" to inputContent,    //信息内容
            "file" to picPathStr    //图片信息
        )
        val headers = LinkedHashMap<String, String>()
        val onEnd: (() -> Unit)? = null
        val requestType = RequestType.STOP_LATER
        val api: BaseAPI? = null
        // The class is Request, so this is false and every response is parsed with Gson into
        // Request<Any>.
        val isString = Request::class.java.simpleName == "String"
        val token = object : TypeToken<Request<Any>>() {}.type
        val url = joinNetUrl("api/ticket/store_user_reply")
        val loadingDialog: Dialog? = LoadingDialogUtil.getLoadingDialog(LoadingType.GENERAL)
        //同一生命周期、接口和参数名组成的请求标识
        val requestKey = "$mLifecycle&api/ticket/store_user_reply&" + params.keys.joinToString("_") { it }

        // With STOP_LATER, a still-running request under the same key makes this call return
        // early, with no loading dialog and no callback, so repeated taps send once. The map holds
        // weak references, so a collected entry counts as finished.
        val cancelledBefore = when (requestType) {
            RequestType.STOP_LATER -> {
                val previous = NetManager.disposableMap[requestKey]?.get()
                if (previous != null && !previous.isDisposed) {
                    loge("请求网络：过滤重复请求($requestKey)")
                    return
                }
                false
            }
            RequestType.STOP_BEFORE -> {
                val previous = NetManager.disposableMap[requestKey]?.get()
                if (previous != null && !previous.isDisposed) {
                    loge("请求网络：取消未完成请求,开始新的请求($requestKey)")
                    previous.dispose()
                    true
                } else {
                    false
                }
            }
            else -> false
        }
        // When an earlier request was cancelled, its dialog may still be showing; a new one is
        // shown only if none is.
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

        // The network call and JSON parsing run on the io scheduler, and results reach the
        // callbacks on the main thread.
        val observable = whenMethod(Method.POST, url, params, 0, headers, api)
            .subscribeOn(Schedulers.io())
            .map { json: String ->
                if (!isString) json to GsonUtils.fromJson<Request<Any>>(json, token)
                else json to (json as Any as Request<Any>)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .unsubscribeOn(Schedulers.io())
        val onNext = Consumer<Pair<String, Request<Any>>> { pair ->
            onResult(pair.first, pair.second, false)
        }
        val onComplete = Action {
            LoadingDialogUtil.dimssDialog(loadingDialog)
            onEnd?.invoke()
        }
        // onError is always set here, so the generic error tips are skipped and onError handles
        // the failure.
        val onFailure = Consumer<Throwable> { e ->
            loge(e.message)
            e.printStackTrace()
            if (onError == null) {
                val tip = when (e) {
                    is HttpException -> "服务暂不可用"
                    is IOException, is NoNetworkException -> "您的网络不给力，请稍后再试"
                    else -> "${e.message}"
                }
                toast(tip)
            } else {
                onError(e)
            }
            // RxJava calls either onError or onComplete, not both, so the failure path runs
            // onComplete itself to close the loading dialog.
            onComplete.run()
        }
        // When bound to the activity lifecycle, the request is cut off as that lifecycle ends.
        val disposable: Disposable = if (mLifecycle != null) {
            observable.bindingLifecycle(mLifecycle).subscribe(onNext, onFailure, onComplete)
        } else {
            observable.subscribe(onNext, onFailure, onComplete)
        }
        // The disposable is recorded under requestKey so the duplicate check above can find it.
        if (RequestType.NO_PROCESSING != requestType) {
            NetManager.disposableMap[requestKey] = WeakReference(disposable)
        }
    }


    /**
     * Inserts before the trailing add button. Example: [a,b,c,""] plus d becomes [a,b,c,d,""],
     * which has size 5.
     */
    fun callSelectPic(path: String) {
        picPathList.add(picPathList.size - 1, path)
        // Dropping the placeholder at size 5 caps the grid at four images and hides the add tile.
        if (picPathList.size >= 5) {
            picPathList.removeAt(picPathList.size - 1)
        }
        // Same enable rule as the text watcher, re-run because adding an image changes the list
        // without any text change.
        tv_commit.isEnabled = if (picPathList.size == 1) inputView.text.toString()
            .isNotEmpty() else true
        apt.notifyDataSetChanged()
    }
}
