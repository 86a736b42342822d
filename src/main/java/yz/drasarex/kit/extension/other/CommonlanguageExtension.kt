/*
 * Shows saved quick-reply phrases in the chat extension panel and puts a tapped phrase into the
 * message input. bindView inflates the layout, fills datas from preferences as JSON, seeding four
 * default phrases when nothing is stored, then hands that same list to the adapter. The instance
 * also registers as the callback of CommonLanguageListActivity, which reports picks, additions and
 * deletions through messageBack, newMsgBack and removeMsgBack. Those two list callbacks change
 * only the in-memory list and the adapter; neither writes back to preferences.
 */
package yz.drasarex.kit.extension.other

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.reflect.TypeToken
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.jetbrains.anko.startActivity
import yz.drasarex.kit.R
import yz.drasarex.kit.YzIM
import yz.drasarex.kit.adapter.CommonListFragmentAdapter
import yz.drasarex.kit.bean.CommonLanguageBean
import yz.drasarex.kit.constant.C
import yz.drasarex.kit.extension.BaseExtension
import yz.drasarex.kit.extension.ExtensionManager
import yz.drasarex.kit.ui.Activity.CommonLanguageListActivity

class CommonlanguageExtension : BaseExtension(), View.OnClickListener, CommonLanguageListActivity.CommonLanguageCallBack {

    /**
     * The adapter holds this same list, so each change here must be followed by a matching adapter
     * notify call.
     */
    private val datas: ArrayList<CommonLanguageBean>

    private var mRefreshView: SmartRefreshLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mLookMore: View? = null

    init {
        datas = ArrayList()
    }


    override fun bindView(context: Context): View {
        val v = LayoutInflater.from(context).inflate(R.layout.kit_common_language_list_fragment, null, false)

        mRefreshView = v.findViewById(R.id.common_ll_srl)
        mRecyclerView = v.findViewById(R.id.common_ll_rv)
        mLookMore = v.findViewById(R.id.look_more_btn)

        // Refresh and load-more are switched off, and pure scroll mode with bounce leaves only
        // elastic over-scrolling.
        mRefreshView?.setEnableRefresh(false)
        mRefreshView?.setEnableLoadMore(false)
        mRefreshView?.setEnablePureScrollMode(true)
        mRefreshView?.setEnableOverScrollBounce(true)


        // Filled before the adapter is attached, so the first layout already shows the phrases.
        initDatas()
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        mRecyclerView?.adapter = CommonListFragmentAdapter(context, datas).apply {
            onSelectItemCallback = { _, content -> messageBack(content) }
        }

        mLookMore?.setOnClickListener(this)

        // From here on, choices, additions and removals made on the full list screen come back to
        // this panel.
        CommonLanguageListActivity.setOnCommonLanguageCallBack(this)

        return v
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.look_more_btn -> {
                // If YzIM has no conversation activity, the safe call skips this and nothing
                // opens.
                YzIM.getConversationActivity()?.startActivity<CommonLanguageListActivity>()
            }
        }
    }

    private fun initDatas() {
        // Cleared first so calling bindView again does not duplicate entries.
        datas.clear()
        val savedContentText = SPUtils.getInstance(C.COMMON_LANGUAGE_SP).getString(C.COMMON_LANGUAGE_KEY)
        if (savedContentText.isEmpty()) {
            // Nothing saved yet: seed the default phrases and persist them
            val arrays = arrayOf("你好，请问这个店铺还在吗？",
                    "你好，有没有相同类目下的其他相似店铺？",
                    "其他费用还有哪些呢？还有议价空间吗？",
                    "购买成功之后，还需要哪些手续呢？")
            // Each default gets its list index as id, so the four phrases get ids 0 to 3.
            val temps = arrays.mapIndexed { index, s ->
                CommonLanguageBean().apply {
                    content = s
                    needOpen = false
                    id = index
                }
            }
            datas.addAll(temps)
            // The whole list is written back, so the next load takes the else branch.
            val contentText = GsonUtils.toJson(datas)
            SPUtils.getInstance(C.COMMON_LANGUAGE_SP).put(C.COMMON_LANGUAGE_KEY, contentText)
        } else {
            // The anonymous TypeToken subclass keeps the generic ArrayList<CommonLanguageBean>
            // type at runtime for Gson.
            val type = object : TypeToken<ArrayList<CommonLanguageBean>>() {

            }.type
            val savedContentBeanList = GsonUtils.fromJson<ArrayList<CommonLanguageBean>>(savedContentText, type)
            datas.addAll(savedContentBeanList)
        }

    }

    override fun messageBack(msg: String) {
        ExtensionManager.getEditText()?.run {
            setText(msg)
            // The input text is replaced, and the cursor is placed after the last character.
            setSelection(msg.length)
        }
    }

    override fun newMsgBack(msg: String) {
        datas.add(0, CommonLanguageBean().apply {
            content = msg
            // The size is read before add(0, ...) runs, so with four items the new phrase gets id
            // 4.
            id = datas.size
            needOpen = false
        })
        mRecyclerView?.adapter?.notifyItemRangeInserted(0, 1)
        mRecyclerView?.scrollToPosition(0)
    }

    override fun removeMsgBack(position: Int) {
        // The position must be a valid index into datas, or removeAt throws.
        datas.removeAt(position)
        mRecyclerView?.adapter?.notifyItemRemoved(position)
    }


}
