/*
 * Adapts a list to a vertical carousel. Each getLayout call inflates a new data-bound item layout
 * and stores it in binding, which getDataBinding returns. getLayout must therefore run first, or
 * the !! throws. bindView sets the item on its layout and then calls an optional callback set
 * through onBind. Later data changes are forwarded to rootView and do nothing while it is null.
 */
package com.zenvotro.lib_app.widget.upAndDownView

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.drasarex.asset.application.YzAssetApplication

class BaseVerticalCarouselAdapter<T, BD : ViewDataBinding>(val mLayout: Int, list: List<T>) :
    VerticalCarouselAdapter<T, BD>() {
    /**
     * Holds only the most recently inflated binding; each getLayout call replaces it.
     */
    var binding: BD? = null
    var mOnBind: OnBind<T, BD>? = null
    val list: List<T> = list

    interface OnBind<in T, BD> {
        fun onBind(itemBingding: BD, position: Int, data: T)
    }

    override fun getDataBinding(): BD {
        return binding!!
    }

    override fun getLayout(): View? {
        val inflater: LayoutInflater =
            YzAssetApplication.application
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflater, mLayout, null, false)
        return binding!!.root
    }


    override fun bindView(data: T, view: BD, position: Int) {
        // variable id 1 of the item layout
        view.setVariable(1, data)
        mOnBind?.onBind(view, position, data)
    }

    /**
     * Returns the constructor list, not data added later through rootView.
     */
    override fun setData(): List<T>? {
        return list
    }


    private fun setOnBind(listener: OnBind<T, BD>) {
        mOnBind = listener
    }

    /**
     * Wraps the lambda in an OnBind and replaces any earlier callback.
     */
    fun onBind(l: (BD, Int, T) -> Unit) {
        setOnBind(object : OnBind<T, BD> {
            override fun onBind(itemBingding: BD, position: Int, data: T) {
                l.invoke(itemBingding, position, data)
            }
        })
    }

    fun addAllData(list: List<T>?) {
        rootView?.addAllData(list)
    }

    fun clearAllData() {
        rootView?.clearAllData()
    }

    fun clearAddAllData(list: List<T>?) {
        rootView?.clearAddAllData(list)
    }

    fun getData(): List<T> {
        // When rootView is null, casting null to a non-null List throws.
        return rootView?.getData() as List<T>
    }

}
