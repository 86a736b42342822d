/*
 * Factory that builds a RecyclerAdapter over the activity's explainDatas list, with one
 * item_service_explain row per string.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter

class ServiceDetailActivity2ExplainAdapter2(private val activity: ServiceDetailActivity2): () -> RecyclerAdapter<String>{
    override fun invoke(): RecyclerAdapter<String> {
        return object : RecyclerAdapter<String>(R.layout.item_service_explain, activity.explainDatas){
            override fun bindViewHolder(viewHoder: ViewHoder, item: String, position: Int) {
                viewHoder.apply {
                    // Each row shows its string unchanged in tv_explain_detail.
                    setTextString(R.id.tv_explain_detail,item)
                }
            }
        }
    }
}
