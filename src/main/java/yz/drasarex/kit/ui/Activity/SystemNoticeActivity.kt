/*
 * Shows the system notice list. initData first shows the notices that startSysNoticeAct passed in
 * the intent as JSON. It then calls load(), which fetches page 1 from the IM server and replaces
 * those notices when the request succeeds. Pull-to-refresh calls load() again. All loading runs in
 * the activity's MainScope, which onDestroy cancels.
 */
package yz.drasarex.kit.ui.Activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import me.drakeet.multitype.MultiTypeAdapter
import yz.drasarex.im.bean.NoticeListBean
import yz.drasarex.im.net.IMAPI
import yz.drasarex.kit.R
import yz.drasarex.kit.adapter.SysNoticeBinder
import yz.drasarex.kit.base.BaseImActivity

/**
 * 系统通知列表: 先显示传入的通知, 再从 IM 服务端分页加载 (下拉刷新)。
 */
class SystemNoticeActivity : BaseImActivity(), CoroutineScope by MainScope() {
    private val items = ArrayList<Any>()
    /**
     * The adapter shares the items list by reference, so any change to items must be followed by a
     * notify call for the list to redraw.
     */
    private val adapter = MultiTypeAdapter().apply {
        register(NoticeListBean::class.java, SysNoticeBinder())
        this.items = this@SystemNoticeActivity.items
    }
    private lateinit var refresh: SmartRefreshLayout

    override fun setLayoutId() = R.layout.kit_activity_system_notice

    override fun initView() {
        refresh = findViewById(R.id.kit_sys_notice_srl)
        val recyclerView = findViewById<RecyclerView>(R.id.kit_sys_notice_rv)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refresh.setOnRefreshListener { load() }
    }

    override fun initData() {
        val json = intent.getStringExtra(EXTRA_NOTICES)
        if (!json.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<NoticeListBean>>() {}.type
            // If the JSON parses to null, an empty list is added instead, so the screen stays
            // empty rather than failing.
            items.addAll(GsonUtils.fromJson<ArrayList<NoticeListBean>>(json, type) ?: arrayListOf())
            adapter.notifyDataSetChanged()
        }
        load()
    }

    private fun load() {
        // A failed or null response keeps whatever is already shown. finishRefresh runs in every
        // case, so the refresh header never stays spinning.
        launch {
            val request = IMAPI.noticeList(1)
            if (request?.isSuccess == true) {
                items.clear()
                items.addAll(request.data ?: emptyList())
                adapter.notifyDataSetChanged()
            }
            refresh.finishRefresh()
        }
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_NOTICES = "notices"

        /**
         * Intent extras carry the list as a JSON string. initData reads it back with a TypeToken
         * for ArrayList<NoticeListBean>.
         */
        fun startSysNoticeAct(activity: Activity, notices: ArrayList<NoticeListBean>) {
            val intent = Intent(activity, SystemNoticeActivity::class.java)
            intent.putExtra(EXTRA_NOTICES, GsonUtils.toJson(notices))
            activity.startActivity(intent)
        }
    }
}
