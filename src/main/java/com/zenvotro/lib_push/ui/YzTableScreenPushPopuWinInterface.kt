/*
 * Supplies the popup's layouts and views. getView returns a layout resource id for each
 * PlaqueType. The view getters may return null to leave that part unbound, and loadImageView
 * receives the image notice's content.
 */
package com.zenvotro.lib_push.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvotro.lib_push.PlaqueType

abstract class YzTableScreenPushPopuWinInterface {
    /**
     * 获得view
     */
    abstract fun getView(mdata:PlaqueType): Int

    abstract fun getTxtWinTitleView(popuwin: YzPushPopuWindow): TextView?

    abstract fun getTxtWinContentView(popuwin: YzPushPopuWindow): TextView?

    abstract fun getTxtWinButtonView(popuwin: YzPushPopuWindow): View?

    abstract fun getImageView(popuwin: YzPushPopuWindow): ImageView?

    /**
     * 加载图片
     */
    abstract fun loadImageView(url: String)

}
