/*
 * A RecyclerView adapter that inflates one data-binding row per item and binds each element of
 * datas to the layout variable named item. onBindViewHolder sets that variable, calls the onBind
 * callback, then bindingCallback, and only then executes pending bindings, so either callback can
 * adjust the binding before the row is shown. setDatas, clearAddAllData and addAllData change
 * datas in place and send the matching notify call. The baseAdapter helper builds an anonymous
 * subclass that inflates through the binding class's static inflate method instead of a layout id.
 */
package com.wellanix.framework.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.wellanix.framework.BR

/**
 * DataBinding列表适配器：每行用layoutId的布局，数据设置到布局的item变量，再回调onBind/bindingCallback。
 * datas就是构造时传入的列表，外部改动后notifyDataSetChanged即可
 */
open class BaseAdapter<T, B : ViewDataBinding>(
    @LayoutRes val layoutId: Int,
    @JvmField var datas: MutableList<T> = ArrayList()
) : RecyclerView.Adapter<BaseAdapter.ViewHolder<B>>() {

    class ViewHolder<B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root)

    private var onBindCallback: ((binding: B, position: Int, data: T) -> Unit)? = null

    /**
     * 绑定回调：数据、行binding、ViewHolder
     */
    var bindingCallback: ((item: T, binding: B, viewHolder: ViewHolder<B>) -> Unit)? = null

    fun onBind(callback: (binding: B, position: Int, data: T) -> Unit) {
        onBindCallback = callback
    }

    fun getDatas(): MutableList<T> = datas

    /**
     * 替换全部数据
     */
    fun setDatas(data: List<T>?) {
        clearAddAllData(data)
    }

    fun clearAddAllData(data: List<T>?) {
        // Passing datas itself skips the copy and clear, because clearing would empty the source
        // as well. Any other list is copied before the clear, so a list that shares storage with
        // datas still survives. Null empties datas.
        if (data !== datas) {
            val copy = data?.toList()
            datas.clear()
            copy?.let { datas.addAll(it) }
        }
        notifyDataSetChanged()
    }

    fun addAllData(data: List<T>?) {
        // Null or empty input returns without any notify call.
        if (data.isNullOrEmpty()) return
        val start = datas.size
        datas.addAll(data)
        // Only the appended range is announced. For example, adding 3 items to 10 notifies
        // positions 10 to 12.
        notifyItemRangeInserted(start, data.size)
    }

    open fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): B =
        DataBindingUtil.inflate(inflater, layoutId, parent, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<B> =
        ViewHolder(onCreateBinding(LayoutInflater.from(parent.context), parent))

    override fun onBindViewHolder(holder: ViewHolder<B>, position: Int) {
        val data = datas[position]
        // setVariable returns false, and nothing else happens, when the row layout declares no
        // item variable.
        holder.binding.setVariable(BR.item, data)
        onBindCallback?.invoke(holder.binding, position, data)
        bindingCallback?.invoke(data, holder.binding, holder)
        // Runs the bindings now rather than on the next frame, so the row is measured with its new
        // data.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = datas.size
}

/**
 * 创建BaseAdapter，行布局由binding类B的inflate方法得到
 */
inline fun <T, reified B : ViewDataBinding> baseAdapter(
    datas: MutableList<T> = ArrayList(),
    init: BaseAdapter<T, B>.() -> Unit = {}
): BaseAdapter<T, B> {
    // The reified B lets this look up the generated static inflate(LayoutInflater, ViewGroup,
    // boolean). A class without that method fails here with NoSuchMethodException, not at the
    // first bind.
    val inflate = B::class.java.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    // Layout id 0 is never inflated because onCreateBinding is overridden. init runs after
    // construction through apply.
    return object : BaseAdapter<T, B>(0, datas) {
        override fun onCreateBinding(inflater: LayoutInflater, parent: ViewGroup): B =
            inflate.invoke(null, inflater, parent, false) as B
    }.apply(init)
}
