/*
 * Renders chat messages tagged custom:goods as a listing card and opens a detail screen when the
 * card is tapped. Both sides inflate the same layout and call onBindView, which casts the content
 * to GoodsMessageContent and uses its business field to choose a section. Each bind shows one
 * section of the shared item and hides the other. The only adapter-level state is a rounded
 * background drawable, created on the first trademark bind and reused after that.
 */
package com.drasarex.asset.im

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.wellanix.framework.glide.setImageUrl
import com.noober.background.drawable.DrawableCreator
import com.drasarex.asset.R
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.deal.BrandTransferActivity
import com.drasarex.asset.ui.deal.CopyrightTransferActivity
import com.drasarex.asset.ui.deal.PatentTransferActivity
import com.drasarex.asset.utils.BindingUtils

import yz.drasarex.im.message.Message
import yz.drasarex.kit.adapter.BaseMessageAdapter
import yz.drasarex.kit.adapter.MessageAdapterTag

@MessageAdapterTag("custom:goods")
class GoodsMessageAdapter : BaseMessageAdapter<GoodsMessageAdapter.ViewHolder>() {

    var background: Drawable? = null

    override fun onCreateViewRight(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // With attachToRoot set to true, inflate returns parent itself, so the ViewHolder's
        // lookups search the parent rather than a separate item view.
        val inflate = inflater.inflate(R.layout.item_message_goods, parent, true)
        return ViewHolder(inflate)
    }

    override fun onCreateViewLeft(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val inflate = inflater.inflate(R.layout.item_message_goods, parent, true)
        return ViewHolder(inflate)
    }

    override fun onBindViewRight(viewholder: ViewHolder, message: Message, position: Int) {
        onBindView(viewholder, message, position)
    }

    override fun onBindViewLeft(viewholder: ViewHolder, message: Message, position: Int) {
        onBindView(viewholder, message, position)
    }

    private fun onBindView(viewholder: ViewHolder, message: Message, position: Int) {
        // A null content skips all binding and the click listener, so the holder keeps whatever it
        // showed before.
        val messageCont = message.content as GoodsMessageContent?
        messageCont?.apply {
            when (business) {
                "copyright" -> setOtherData(viewholder, this, 2)
                "patent" -> setOtherData(viewholder, this, 1)
                else -> setTrademarkData(viewholder, this)
            }
            viewholder.rootView?.setOnClickListener {
                val cla = when (business) {
                    "copyright" -> CopyrightTransferActivity::class.java
                    "patent" -> PatentTransferActivity::class.java
                    else -> BrandTransferActivity::class.java
                }
                // Resolve the ARouter path registered for the target activity
                try {
                    // A class with no registered path throws here, and the catch below only logs
                    // it, so the tap does nothing.
                    val path = RouterMap.MAP[cla.name] ?: throw Throwable("class ${cla.name} has't ARouter")
                    // The listing's solesn is the only extra passed to the target screen.
                    route(path, "solesn" to solesn, callback = null, requestCode = -1, function = { it })
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun setTrademarkData(viewholder: ViewHolder, message: GoodsMessageContent) {
        viewholder.trademarkView.visibility = View.VISIBLE
        viewholder.patentView.visibility = View.GONE

        viewholder.tvTrademarkName?.text = message.title
        BindingUtils.formatPrice(viewholder.tvTrademarkPrice!!, message.price)

        viewholder.ivGoodsImg.setImageUrl(message.image, placeHolder = R.drawable.bg_transparent)

        // Built once per adapter and shared by all trademark holders: a white fill with 4 dp
        // corners, e.g. 12 px on a 3x density screen.
        if (background == null) {
            background = DrawableCreator.Builder()
                .setCornersRadius(SizeUtils.dp2px(4f).toFloat())
                .setSolidColor(Color.parseColor("#FFFFFF"))
                .build()
        }
        viewholder.ivGoodsImg.background = background

        // Cleared first because holders are recycled; if several attributes carry the 商品分类 key the
        // last one wins, and with none the line stays empty.
        viewholder.tvTermInfo?.text = ""
        message.attributes?.forEach {
            when (it.key) {
                "商品分类" -> viewholder.tvTermInfo?.text = "商品分类:${it.value}"
            }
        }
    }


    private fun setOtherData(viewholder: ViewHolder, message: GoodsMessageContent, type: Int) {
        viewholder.patentView.visibility = View.VISIBLE
        viewholder.trademarkView.visibility = View.GONE

        viewholder.tvName.text = message.title
        viewholder.tvType.setBackgroundResource(if (type == 1) R.drawable.icon_patent_1 else R.drawable.icon_copyright_1)

        BindingUtils.formatPrice(viewholder.tvPrice!!, message.price)
        // Cleared for the same reason as tvTermInfo, but here the raw category value is shown
        // without a prefix.
        viewholder.tvType.text = ""
        message.attributes?.forEach {
            when (it.key) {
                "商品分类" -> viewholder.tvType.text = it.value
            }
        }

    }

    /**
     * Returns the same tag as the class annotation and GoodsMessageContent.getMessageTag.
     */
    override fun getMessageAdapterTag(): String {
        return "custom:goods"
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable views tolerate a layout that lacks them; the non-null ones throw during
         * construction if their id is missing.
         */
        val rootView: View? = itemView.findViewById(R.id.rootView)

        val trademarkView: View = itemView.findViewById(R.id.trademarkView)
        val patentView: View = itemView.findViewById(R.id.patentView)

        //商标
        val ivGoodsImg: ImageView = itemView.findViewById(R.id.ivGoodsImg)
        val tvTrademarkName: TextView? = itemView.findViewById(R.id.tvTrademarkName)
        val tvTrademarkPrice: TextView? = itemView.findViewById(R.id.tvTrademarkPrice)
        val tvTermInfo: TextView? = itemView.findViewById(R.id.tvTermInfo)

        //专利/版权
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPrice: TextView? = itemView.findViewById(R.id.tvPrice)
        val tvType: TextView = itemView.findViewById(R.id.tvType)
    }
}
