/*
 * Generic single-layout RecyclerView adapter over a mutable list. Each row inflates setLayoutId()
 * into a BaseViewHolder, and binding hands the row's position and item to bindItemData.
 */
package yz.drasarex.kit.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdpater<T>(var datas: ArrayList<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself.
        val view = LayoutInflater.from(parent.context).inflate(setLayoutId(), parent, false)
        return BaseViewHolder(view)
    }

    abstract fun setLayoutId(): Int

    override fun getItemCount(): Int {
        // The count follows datas directly, so notify the adapter after changing the list.
        return datas.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates BaseViewHolder.
        bindItemData(holder as BaseViewHolder, position, datas[position])
    }

    abstract fun bindItemData(holder: RecyclerView.ViewHolder, position: Int, itemData: T)
}
