package com.drasarex.asset.ui.deal

import android.widget.LinearLayout
import android.widget.TextView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.formatPriceOfLogogram

class CopyrightTransferActivityAdapter21(private val outer:CopyrightTransferActivityAdapter2,i:Int,list: List<com.drasarex.asset.bean.DealCopyrightRecommendData>):RecyclerAdapter<com.drasarex.asset.bean.DealCopyrightRecommendData>(i,list) {


    override fun bindViewHolder(viewHoder: ViewHoder, item: com.drasarex.asset.bean.DealCopyrightRecommendData, position: Int) {
        viewHoder.setTextString(R.id.img_type, item.goods_industry_str)
        viewHoder.setTextString(R.id.tv_name, item.goods_name)
        viewHoder.getView<TextView>(R.id.tv_price).formatPriceOfLogogram(item.goods_price)
        val style = viewHoder.getView<LinearLayout>(R.id.ll_tag)
        val tagList = item.tags
        // Null tags skip the call, so the tag row keeps whatever views it already holds.
        tagList?.let {
            addStyleTagView(it, style)
        }
        //同时交易处理
        val style_1 = viewHoder.getView<LinearLayout>(R.id.tv_type_1)
        // The comma-joined mode string becomes separate tags, e.g. "a,b" gives ["a", "b"]; an
        // empty string still yields one empty entry, and null adds nothing.
        val transList = item.transactio_mode_str?.split(",")
        transList?.let {
            addStyleTagView(it, style_1)
        }
        viewHoder.setItemViewClick(R.id.command_data, object : RecyclerAdapter.ItemClick {
            override fun itemclick(p: Int) {
                try {
                    // The route path is looked up by class name; a missing entry throws, and the
                    // catch below only prints it, so the click does nothing.
                    val path = RouterMap.MAP[CopyrightTransferActivity::class.java.name]
                        ?: throw Throwable("class " + CopyrightTransferActivity::class.java.name + " has't ARouter")
                    // Passes the item's solesn under the same "solesn" key that the autowired
                    // injector reads back into the opened activity.
                    route(path, "solesn" to item.solesn, callback = null, requestCode = -1)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

        })
    }
}
