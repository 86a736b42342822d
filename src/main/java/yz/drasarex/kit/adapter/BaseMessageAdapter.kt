/*
 * Base class for one message type's views: it creates separate left and right holders and binds a
 * Message into the matching side. The list code may hold only a plain RecyclerView.ViewHolder, so
 * it calls the public FromViewHolder methods. These cast the holder to VH and then run the
 * protected bind for that side.
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import yz.drasarex.im.message.Message

/**
 * 用于处理不同消息类型的适配器基类
 */
abstract class BaseMessageAdapter<VH : RecyclerView.ViewHolder> {

    abstract fun onCreateViewLeft(inflater: LayoutInflater, parent: ViewGroup): VH
    abstract fun onCreateViewRight(inflater: LayoutInflater, parent: ViewGroup): VH

    protected abstract fun onBindViewRight(viewholder: VH, message: Message, pos: Int)
    /**
     * The holder passed in must come from this adapter's onCreateViewRight, because it is cast to
     * VH before binding.
     */
    fun onBindViewRightFromViewHolder(viewholder: RecyclerView.ViewHolder, message: Message, pos: Int) {
        onBindViewRight(viewholder as VH, message, pos)
    }

    protected abstract fun onBindViewLeft(viewholder: VH, message: Message, pos: Int)
    /**
     * Same bridge as the right side. The holder should come from onCreateViewLeft.
     */
    fun onBindViewLeftFromViewHolder(viewholder: RecyclerView.ViewHolder, message: Message, pos: Int){
        onBindViewLeft(viewholder as VH, message, pos)
    }

    abstract fun getMessageAdapterTag(): String
}
