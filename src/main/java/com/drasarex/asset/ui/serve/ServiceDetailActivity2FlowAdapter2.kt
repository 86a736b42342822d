/*
 * Factory that builds a RecyclerAdapter over the activity's flowDatas list, with item_service_flow
 * rows that show a step number and the step text.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter

class ServiceDetailActivity2FlowAdapter2(private val activity: ServiceDetailActivity2): () -> RecyclerAdapter<String>{
    override fun invoke(): RecyclerAdapter<String> {
        return object : RecyclerAdapter<String>(R.layout.item_service_flow, activity.flowDatas){
            override fun bindViewHolder(viewHoder: ViewHoder?, item: String?, position: Int) {
                viewHoder?.apply {
                    // Step numbers start at one, so position 0 shows "1" and position 2 shows "3".
                    setTextString(R.id.tv_course,(position + 1).toString())
                }
                viewHoder?.apply {
                    setTextString(R.id.tv_course_explain,item)
                }
            }
        }
    }
}
