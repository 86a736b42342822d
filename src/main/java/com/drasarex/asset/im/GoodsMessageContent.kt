/*
 * Carries a goods listing as a chat message payload and converts between JSON and mutable fields.
 * The constructor parses the JSON into IMGoodsBean and copies its values, and encode rebuilds an
 * IMGoodsBean from the current fields. createMsgContent serializes plain values and passes the
 * JSON to the constructor, so every route into the fields goes through the same parse.
 */
package com.drasarex.asset.im

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.drasarex.asset.bean.GoodsAttrs
import com.drasarex.asset.bean.IMGoodsBean

import yz.drasarex.im.annotation.MessageTag
import yz.drasarex.im.message.MessageContent

@MessageTag("custom:goods")
class GoodsMessageContent(string: String) : MessageContent(string) {

    var business: String? = null
    var solesn: String? = null
    var url: String? = null
    var image: String? = null
    var title: String? = null
    var price: String? = null
    var attributes: ArrayList<GoodsAttrs>? = null
    var tags: ArrayList<GoodsAttrs>? = null


    init {
        try {
            // If parsing throws, the catch leaves every field null instead of failing
            // construction.
            val message = GsonUtils.fromJson(string, IMGoodsBean::class.java)
            message.apply {
                // Missing strings become empty strings, but attributes and tags stay null when
                // absent.
                this@GoodsMessageContent.business = this.business ?: ""
                this@GoodsMessageContent.solesn = this.solesn ?: ""
                this@GoodsMessageContent.url = this.url ?: ""
                this@GoodsMessageContent.image = this.image ?: ""
                this@GoodsMessageContent.title = this.title ?: ""
                this@GoodsMessageContent.price = this.price ?: ""
                this@GoodsMessageContent.attributes = this.attributes
                this@GoodsMessageContent.tags = this.tags
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun getMessageTag(): String {
        return "custom:goods"
    }

    override fun encode(): String {
        // Gson omits null properties by default, so fields left null after a failed parse do not
        // appear in the output.
        return Gson().toJson(
            IMGoodsBean(
                business = business,
                solesn = solesn,
                url = url,
                image = image,
                title = title,
                price = price,
                attributes = attributes,
                tags = tags,
            )
        )
    }

    /**
     * A fixed summary label, the same for every goods message whatever it contains.
     */
    override fun msgShortShow(): String {
        return "[商品]"
    }


    companion object{
        fun createMsgContent(business:String,
                             solesn: String,
                             url: String,
                             image: String,
                             title: String,
                             price: String,
                             attributes: ArrayList<GoodsAttrs>?,
                             tags: ArrayList<GoodsAttrs>?,):GoodsMessageContent{
            val content =IMGoodsBean(
                business = business,
                solesn = solesn,
                url = url,
                image = image,
                title = title,
                price = price,
                attributes = attributes,
                tags = tags,
            )
            // Because the values are serialized and then parsed again, the returned fields come
            // from init, with the same null-to-empty defaults.
            return GoodsMessageContent(Gson().toJson(content))
        }
    }
}
