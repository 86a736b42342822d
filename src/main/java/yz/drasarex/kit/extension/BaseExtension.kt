/*
 * Gives each extension panel a lazily built view: getContentView calls bindView only while no view
 * is cached, then returns the same view on later calls.
 */
package yz.drasarex.kit.extension

import android.content.Context
import android.view.View

abstract class BaseExtension {
    private var view: View? = null

    /**
     * 获取视图
     */
    fun getContentView(context: Context): View? {
        if (view == null) {
            view = bindView(context)
        }
        return view
    }

    /**
     * 绑定视图
     */
    abstract fun bindView(context: Context): View
}
