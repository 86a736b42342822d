/*
 * Binds one data-binding layout per item type for a MultiTypeAdapter. onCreateViewHolder inflates
 * layoutId, and onBindViewHolder sets the item as the layout's item variable and then calls the
 * optional onBind callback with the binding, the item and the adapter position.
 */
package com.drasarex.asset.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import me.drakeet.multitype.ItemViewBinder
import com.drasarex.asset.BR

/**
 * MultiTypeAdapter 的单布局 binder：用 layoutId 的 DataBinding 布局，数据设到布局的 item 变量，
 * 再回调 onBind(binding, 数据, 位置)。B 为该布局的 binding 类。
 */
open class BaseBinder<B, T>(@LayoutRes val layoutId: Int) : ItemViewBinder<T, BaseBinder.Holder>() {

    class Holder(val binding: ViewDataBinding?, view: View) : RecyclerView.ViewHolder(view)

    var onBind: ((binding: B, item: T, position: Int) -> Unit)? = null

    /**
     * The JVM name avoids a clash with the setter generated for the onBind property, which has the
     * same signature.
     */
    @JvmName("setOnBindCallback")
    fun setOnBind(callback: (binding: B, item: T, position: Int) -> Unit): BaseBinder<B, T> {
        onBind = callback
        return this
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // If no binding is produced, the layout is inflated plainly and Holder keeps a null
        // binding.
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layoutId, parent, false)
        return Holder(binding, binding?.root ?: inflater.inflate(layoutId, parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: Holder, item: T) {
        holder.binding?.setVariable(BR.item, item)
        // When there is no binding, the item view itself is cast to B, so B must then be a view
        // type.
        onBind?.invoke((holder.binding ?: holder.itemView) as B, item, getPosition(holder))
        // Runs after the callback so pending binding changes reach the views right away.
        holder.binding?.executePendingBindings()
    }
}
