/*
 * Builds the MultiTypeAdapter for the feedback detail list, using the activity's datas list as its
 * items. Ticket entries bind their two ratings into star bars. Notices are spread over three
 * layouts by their type. The two message layouts load the avatar with a default head image, pass
 * attachments to the activity's showItemImage and show the HTML-decoded content.
 */
package com.drasarex.asset.ui.feedback

import com.blankj.utilcode.util.EncodeUtils
import com.wellanix.framework.glide.setImageUrl
import com.drasarex.asset.R
import com.drasarex.asset.bean.Notices
import com.drasarex.asset.bean.TicketInfoBean
import com.drasarex.asset.databinding.ItemStaffEvaluateBinding
import com.drasarex.asset.databinding.ItemStaffInfoBinding
import com.drasarex.asset.databinding.ItemStaffUserInfoBinding
import com.drasarex.asset.ui.adapter.BaseBinder
import com.drasarex.asset.widget.RatingBar
import me.drakeet.multitype.MultiTypeAdapter

class FeedBackDetailAdapterProvider(val activity: FeedBackDetailActivity):
    Function0<MultiTypeAdapter> {
    override fun invoke(): MultiTypeAdapter {
        return MultiTypeAdapter().also { adapter ->

            adapter.register(TicketInfoBean::class.java,BaseBinder<ItemStaffEvaluateBinding,TicketInfoBean>(R.layout.item_staff_evaluate).apply {
                // The bars are found by id on the root view: appraisal fills the overall bar and
                // service_attitude fills the service bar.
                onBind = { binding, data, position ->
                    binding.root.findViewById<RatingBar>(R.id.rb_full_evaluate).starMark = data.appraisal
                    binding.root.findViewById<RatingBar>(R.id.rb_service_evaluate).starMark = data.service_attitude
                }
            })


            // The three binders below are indexed 0, 1 and 2 in the order given, and the linker at
            // the end picks one per notice.
            adapter.register(Notices::class).to(
                BaseBinder<ItemStaffInfoBinding, Notices>(R.layout.item_staff_info).apply {
                    onBind = { binding, data, position ->
                        binding.imgStaffHead.setImageUrl(data.avatar,true,R.drawable.icon_yz_asset_aboutme_defult_head)
                        activity.showItemImage(binding.flItemStaffMessage,data.file)
                        val contentShow = data.content
                        binding.tvStaffInfoMessage.text = EncodeUtils.htmlDecode(contentShow)
                    }
                },
                BaseBinder<ItemStaffUserInfoBinding, Notices>(R.layout.item_staff_user_info).apply {
                    onBind = { binding, data, position ->

                        binding.imgUserHead.setImageUrl(data.avatar,true,R.drawable.icon_yz_asset_aboutme_defult_head)
                        activity.showItemImage(binding.flItemUserMessage,data.file)
                        val contentShow = data.content

                        binding.tvUserInfoMessage.text = EncodeUtils.htmlDecode(contentShow)
                    }
                },
                BaseBinder<Any,Notices>(R.layout.item_staff_system_info),//系统消息
            ).withLinker { index, notices ->
                when(notices.type){
                    // Type 1 uses the staff message layout (index 0), type 2 the user layout (1)
                    // and type 3 the system layout (2); any other type, such as 7, falls back to
                    // the user layout.
                    1 -> 0
                    2 -> 1
                    3 -> 2
                    else -> 1
                }
            }

            // Every entry must be a TicketInfoBean or a Notices, since these are the only classes
            // registered here.
            adapter.items = activity.datas
        }
    }
}
