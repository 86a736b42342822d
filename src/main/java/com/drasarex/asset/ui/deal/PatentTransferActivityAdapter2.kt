/*
 * Builds the recycler adapter for recommended patent deals, backed by the activity's moreData
 * list. Each row shows the industry label over a fixed patent icon, the account text, type tags
 * split from goods_type_str, the formatted price and the item's tag row. Tapping the row opens
 * another PatentTransferActivity for that item's solesn.
 */
package com.drasarex.asset.ui.deal

import android.widget.LinearLayout
import android.widget.TextView
import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.DealPatentRecommendData
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.utils.formatPriceOfLogogram

internal class PatentTransferActivityAdapter2(private val activity: PatentTransferActivity): () -> RecyclerAdapter<DealPatentRecommendData>{
    override fun invoke() = object : RecyclerAdapter<DealPatentRecommendData>(R.layout.item_deal_patent, activity.moreData) {
        override fun bindViewHolder(viewHoder: ViewHoder, item: DealPatentRecommendData, position: Int) {
            viewHoder.setBackground(R.id.img_type, activity.resources.getDrawable(R.drawable.icon_patent_1, null))
            viewHoder.setTextString(R.id.img_type, item.goods_industry_str)
            viewHoder.setTextString(R.id.tv_commit, item.accounts)
            //分割字符串根据状态添加样式
            val typell = viewHoder.getView(R.id.tv_type_1) as LinearLayout
            // A null or blank goods_type_str adds no type tags, while "a,b" becomes two tag views
            // in tv_type_1.
            item.goods_type_str?.let {
                if (!it.isNullOrBlank()){
                    val demo = item!!.goods_type_str!!.split(",")
                    addStyleTagView(demo,typell)
                }
            }
            val tv_price =  viewHoder.getView(R.id.tv_price) as TextView
            tv_price.formatPriceOfLogogram(item.goods_price)
            val tags = viewHoder.getView(R.id.tag_ll) as LinearLayout
            // Row views are reused, so without this clear the tags of an earlier item would stay.
            tags.removeAllViews()
            // Items without tags leave this row empty.
            item.tags?.let { addStyleTagView(it,tags) }
            //数据点击
            viewHoder.setItemViewClick(R.id.command_data, object : RecyclerAdapter.ItemClick {
                override fun itemclick(index: Int) {
                    // The tapped item's solesn is passed as the "solesn" extra, which the injector
                    // reads back into the new screen.
                    route<PatentTransferActivity>("solesn" to item.solesn)
                }
            })
        }
    }
}
