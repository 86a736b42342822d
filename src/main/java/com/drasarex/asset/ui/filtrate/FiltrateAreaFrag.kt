/*
 * Drives a two-pane area filter: the left list shows FiltrateAreaBean groups, and the right list
 * shows the children of whichever group was last tapped. Tapping a child toggles its isSelected
 * flag, and checkLeftCheckedNum then recounts the selected children per group so the left rows can
 * show a count badge. onUserVisible and onUserHint alternate through the isShowOrDismiss flag. The
 * first snapshots the highlighted group and the current selection. The second either keeps the
 * edits (after a commit) or restores that snapshot, then reports the selection through
 * onDismissCallBack.
 */
package com.drasarex.asset.ui.filtrate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.adapter.BaseAdapter
import com.wellanix.framework.util.color
import com.drasarex.asset.R
import com.drasarex.asset.bean.FiltrateAreaBean
import com.drasarex.asset.bean.FiltrateAreaChild
import com.drasarex.asset.databinding.ItemFiltrateAreaLeftBinding
import com.drasarex.asset.databinding.ItemFiltrateAreaRightBinding
import com.drasarex.asset.ui.search.SearchResultActivity
import com.drasarex.asset.widget.base.BaseAssetFragment

class FiltrateAreaFrag : BaseAssetFragment() {

    /**
     * Receives isRefresh, which is true only when the panel was closed through the commit button,
     * plus the children selected at dismissal.
     */
    var onDismissCallBack: ((Boolean, List<FiltrateAreaChild>) -> Unit)? = null
    var onShowCallBack: (() -> Unit)? = null

    /**
     * Position of the highlighted left row; -1 after a reset, so that no row matches.
     */
    var leftIndex: Int = 0
    var trueLeftIndex: Int = 0          //默认地左侧列表下标
    var rightIndex: Int = -1
    var isRefresh = false
    /**
     * A row is highlighted when its position equals leftIndex. Tapping it moves the highlight,
     * loads that group's children into the right list and scrolls it back to the top; the bare
     * notifyDataSetChanged call here refreshes this left adapter.
     */
    val leftApt: BaseAdapter<FiltrateAreaBean, ItemFiltrateAreaLeftBinding> by lazy {
        BaseAdapter<FiltrateAreaBean, ItemFiltrateAreaLeftBinding>(R.layout.item_filtrate_area_left, ArrayList<FiltrateAreaBean>()).apply {
            onBind { ivg, pos, bean ->
                if (leftIndex == pos) {
                    ivg.itemLayout.setBackgroundColor(color(R.color.white))
                    ivg.itemTv.setTextColor(color(R.color.app_bg_blue))
                } else {
                    ivg.itemLayout.setBackgroundColor(color(R.color.font_grayf8))
                    ivg.itemTv.setTextColor(color(R.color.title_color))
                }
                // data_num comes from checkLeftCheckedNum; the badge is hidden when it is zero.
                if (bean.data_num > 0) {
                    ivg.itemTips.text = "(已选${bean.data_num}项)"
                    ivg.itemTips.visibility = View.VISIBLE
                } else {
                    ivg.itemTips.text = ""
                    ivg.itemTips.visibility = View.GONE
                }
                ivg.itemLayout.setOnClickListener {
                    leftIndex = pos
                    rightIndex = 0
                    rightApt.clearAddAllData(bean.child)
                    view!!.findViewById<RecyclerView>(R.id.rv_right).scrollToPosition(0)

                    //更新左侧列表
                    checkLeftCheckedNum()

                    rightApt.notifyDataSetChanged()
                    notifyDataSetChanged()
                }
            }
        }
    }


    /**
     * Sets each group's data_num to the number of its selected children; for example, a group with
     * 3 children of which 2 are selected gets 2 and shows "(已选2项)".
     */
    fun checkLeftCheckedNum() {
        //更新左侧列表
        leftApt.datas.forEach {
            val tmpList = it.child.filter { it.isSelected }
            it.data_num = tmpList.size
        }
    }

    /**
     * The right rows are drawn from each child's isSelected flag, which lives on the shared child
     * objects. Toggling a child here therefore changes the same object the left group holds.
     */
    val rightApt: BaseAdapter<FiltrateAreaChild, ItemFiltrateAreaRightBinding> by lazy {
        BaseAdapter<FiltrateAreaChild, ItemFiltrateAreaRightBinding>(R.layout.item_filtrate_area_right, ArrayList<FiltrateAreaChild>()).apply {
            onBind { ivg, pos, bean ->
                if (bean.isSelected) {
                    ivg.itemTv.setTextColor(color(R.color.app_bg_blue))
                    ivg.itemIv.setImageDrawable(context!!.getDrawable(R.drawable.icon_filtrate_checked))
                } else {
                    ivg.itemTv.setTextColor(color(R.color.title_color))
                    ivg.itemIv.setImageDrawable(context!!.getDrawable(R.drawable.icon_filtrate_not_checked))
                }

                ivg.itemLayout.setOnClickListener {
                    bean.isSelected = !bean.isSelected

                    checkLeftCheckedNum()

                    // The left list is refreshed as well, so its badge picks up the new count.
                    leftApt.notifyDataSetChanged()
                    notifyDataSetChanged()
                }
            }
        }
    }

    var list = arrayListOf<FiltrateAreaBean>()
    /**
     * The "country" entry holds the comma-joined ids of the selected children, written by
     * getSelectData and cleared by clearAddAllData.
     */
    var param = mutableMapOf<String, String>()

    var trueList = mutableListOf<FiltrateAreaChild>()       //确认点击前点中的list

    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int? {
        return R.layout.fragment_filtrate_area
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        view!!.findViewById<RecyclerView>(R.id.rv_left).run {
            adapter = leftApt
            layoutManager = LinearLayoutManager(context)
        }
        view!!.findViewById<RecyclerView>(R.id.rv_right).run {
            adapter = rightApt
            layoutManager = LinearLayoutManager(context)
        }

        // The commit button only acts when the host is SearchResultActivity. isRefresh tells the
        // next onUserHint to keep the edits instead of restoring the snapshot.
        view!!.findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (activity is SearchResultActivity) {
                isRefresh = true
                list.clear()
                (activity as SearchResultActivity).toggleShow(-1)
            }
        }

        // Reset removes the highlight, zeroes every badge and, through checkRightList(-1), clears
        // the selection of every child in every group.
        view!!.findViewById<LinearLayout>(R.id.ll_reset).setOnClickListener {
            leftIndex = -1
            leftApt.datas.forEach {
                it.data_num = 0
                it.isSelected = false
            }
            leftApt.notifyDataSetChanged()
            checkRightList(-1)
            rightApt.notifyDataSetChanged()
        }
    }


    /**
     * Clears every child's selection first. With -1, as the reset passes, the bounds check fails
     * and nothing is reselected.
     */
    fun checkRightList(position: Int) {
        leftApt.datas.forEach {
            it.child.forEach { it.isSelected = false }
        }

        if (position < rightApt.datas.size && position > 0) {
            rightApt.datas[position].isSelected = true
        }
    }

    /**
     * An empty list leaves both adapters and the indexes untouched; otherwise the first group is
     * highlighted and its children are shown.
     */
    fun clearAddAllData(list: List<FiltrateAreaBean>) {
        if (list.isNotEmpty()) {
            param["country"] = ""
            leftIndex = 0
            if (list[0].child.isNotEmpty()) {
                rightIndex = 0
            }
            leftApt.clearAddAllData(list)
            rightApt.clearAddAllData(list[0].child)
        }
    }

    fun updateSelectIndex(index: Int) {
        leftIndex = index
    }

    private var isShowOrDismiss = true      //默认为true，为显示列表，false为隐藏列表

    /**
     * Walks the groups and their children in order, collecting the selected ones. For selected ids
     * 5 and 9, the builder becomes "5,9,", the trailing comma is trimmed, and param gets "5,9";
     * with nothing selected it gets an empty string.
     */
    fun getSelectData(): MutableList<FiltrateAreaChild> {
        val selectedList = mutableListOf<FiltrateAreaChild>()
        param["country"] = ""
        val sb = StringBuffer()

        leftApt.datas.forEach {
            it.child.forEach {

                if (it.isSelected) {
                    sb.append("${it.id},")
                    selectedList.add(it)
                }
            }
        }

        if (sb.toString().isNotBlank()) {
            if (sb.toString().last() == ',') {
                sb.deleteCharAt(sb.length - 1)
            }
        }

        param["country"] = sb.toString()
        return selectedList
    }

    /**
     * Acts only after onUserVisible has cleared isShowOrDismiss.
     */
    override fun onUserHint() {
        if (!isShowOrDismiss) {
            //false才隐藏
            if (!isRefresh) {
                //确认前选中的id，清除左侧的选中标记
                //并根据trueList填入左侧选中的id
                leftIndex = trueLeftIndex
                // Without a commit, each child is reselected only if its id appears in trueList.
                // For example, if 5 was selected at show time and 9 was added since, only 5 stays
                // selected.
                leftApt.datas.forEach {
                    it.child.forEach {
                        it.isSelected = false

                        trueList.forEach { selectedData ->
                            if (selectedData.id == it.id) {
                                it.isSelected = true
                            }
                        }
                    }
                }

                //更新左侧列表
                checkLeftCheckedNum()

                leftApt.notifyDataSetChanged()

                // The right list is rebuilt from that group's children; when leftIndex is -1 after
                // a reset, no group is chosen and the right list stays as it is.
                leftApt.datas.getOrNull(leftIndex)?.let { rightApt.clearAddAllData(it.child) }
            }
            // Called whether or not a commit occurred, and before isRefresh is cleared, so the
            // callback sees whether a commit happened.
            onDismissCallBack?.invoke(isRefresh, getSelectData())
            isRefresh = false
        }

        isShowOrDismiss = true
    }

    /**
     * Snapshots only when isShowOrDismiss is true, so a repeated call takes no new snapshot.
     * getSelectData also rewrites param here.
     */
    override fun onUserVisible() {

        if (isShowOrDismiss) {
            //true才显示
            trueLeftIndex = leftIndex     //默认的左侧
            trueList = getSelectData()     //显示前选中的项
            onShowCallBack?.invoke()
        }
        isShowOrDismiss = false
    }
}
