/*
 * Shows the saved phrase list. initView first builds the adapter over datas, and initData then
 * fills datas from a JSON string in SharedPreferences. Every edit, insert or delete rewrites the
 * whole list to SP through save() and then updates the adapter. Selecting, inserting and deleting
 * are also reported to the static callBack, which is shared by all instances and stays set until
 * it is replaced.
 */
package yz.drasarex.kit.ui.Activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import yz.drasarex.kit.R
import yz.drasarex.kit.adapter.CommonLanguageListAdapter
import yz.drasarex.kit.base.BaseImActivity
import yz.drasarex.kit.bean.CommonLanguageBean
import yz.drasarex.kit.constant.C
import yz.drasarex.kit.interfaces.OnDeleteClickListener
import yz.drasarex.kit.util.OnItemClickListener

/**
 * 常用语管理: 点一条发回会话输入框, 长按删除, "添加" 新建一条。
 * 与会话面板 (CommonlanguageExtension) 共用 SP 中的列表, 改动经 CommonLanguageCallBack 同步。
 */
class CommonLanguageListActivity : BaseImActivity() {
    private val datas = ArrayList<CommonLanguageBean>()
    private lateinit var adapter: CommonLanguageListAdapter

    override fun setLayoutId() = R.layout.kit_activity_common_language_list

    override fun initView() {
        val recyclerView = findViewById<RecyclerView>(R.id.kit_common_language_rv)
        adapter = CommonLanguageListAdapter(this, datas, supportFragmentManager)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun itemClick(view: View, position: Int, content: String) {
                callBack?.messageBack(content)
                finish()
            }
        })
        adapter.onDeleteClickListener = object : OnDeleteClickListener {
            override fun onDeleteClick(view: View, position: Int) {
                // Ignores positions outside the list, so a stale index cannot throw.
                if (position !in datas.indices) return
                datas.removeAt(position)
                // Saved before the callback runs, so SP already holds the shorter list when the
                // panel is told.
                save()
                adapter.notifyItemRemoved(position)
                callBack?.removeMsgBack(position)
            }
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        findViewById<View>(R.id.kit_common_language_add).setOnClickListener {
            // Index -1 marks a new phrase, which onActivityResult treats as an insert.
            CommonLanguageEditActivity.startEditActivity(this, "", -1)
        }
    }

    override fun initData() {
        val saved = SPUtils.getInstance(C.COMMON_LANGUAGE_SP).getString(C.COMMON_LANGUAGE_KEY)
        // SPUtils returns an empty string when nothing is saved, so the first run keeps an empty
        // list.
        if (saved.isNotEmpty()) {
            val type = object : TypeToken<ArrayList<CommonLanguageBean>>() {}.type
            // A null parse result falls back to an empty list.
            datas.addAll(GsonUtils.fromJson<ArrayList<CommonLanguageBean>>(saved, type) ?: arrayListOf())
        }
        adapter.notifyDataSetChanged()
    }

    /** 编辑页返回 (resultCode 1): 下标在列表内为修改, 否则为新增 (加在最前) */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != 1 || data == null) return
        val content = data.getStringExtra(C.COMMON_LANGUAGE_CONTENT) ?: return
        val index = data.getIntExtra(C.COMMON_LANGUAGE_INDEX, -1)
        // For example, with 3 items index 1 edits the second item, while -1 or 3 inserts a new one
        // at the top.
        if (index in datas.indices) {
            datas[index].content = content
            save()
            adapter.notifyItemChanged(index)
        } else {
            datas.add(0, CommonLanguageBean().apply {
                this.content = content
                // Evaluated before add runs, so id is the previous size, for example 3 when the
                // list had 3 items.
                id = datas.size
            })
            save()
            adapter.notifyItemInserted(0)
            callBack?.newMsgBack(content)
        }
    }

    private fun save() {
        SPUtils.getInstance(C.COMMON_LANGUAGE_SP).put(C.COMMON_LANGUAGE_KEY, GsonUtils.toJson(datas))
    }

    /**
     * 常用语变动的接收者 (会话面板)。
     */
    interface CommonLanguageCallBack {
        /** 选中一条, 放入输入框 */
        fun messageBack(msg: String)

        /** 新增一条, 在最前 */
        fun newMsgBack(msg: String)

        /** 删除第 position 条 */
        fun removeMsgBack(position: Int)
    }

    companion object {
        /**
         * Static, so it outlives this activity and reaches whichever panel registered last.
         */
        private var callBack: CommonLanguageCallBack? = null

        fun setOnCommonLanguageCallBack(callBack: CommonLanguageCallBack) {
            this.callBack = callBack
        }
    }
}
