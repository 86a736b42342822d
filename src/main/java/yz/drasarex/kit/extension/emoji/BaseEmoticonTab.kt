/*
 * Base class for emoticon tabs. getContentView builds the tab's view through the subclass's
 * getView on the first call and returns that same view on every later call. Subclasses supply the
 * matching regex, the tab icon and the text-to-drawable lookup.
 */
package yz.drasarex.kit.extension.emoji

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes

/**
 * 表情tab
 */
abstract class BaseEmoticonTab {
    private var view: View? = null

    /**
     * 获取布局
     */
    fun getContentView(context: Context): View {
        if (null == view) {
            view = getView(context)
        }
        return view!!
    }


    /**
     * 表情正则
     */
    abstract val mRegex: Regex


    /**
     * 模式图标
     */
    @get:DrawableRes
    abstract val tabIcon: Int

    abstract fun getView(context: Context): View

    /**
     * 解析表情
     */
    abstract fun encodingEmoticonRes(context: Context, text: String): Int?

}
