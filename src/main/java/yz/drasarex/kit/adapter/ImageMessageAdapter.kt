/*
 * Renders image messages on both chat sides, with the left and right layouts sharing one bind
 * path. That path sizes the image view from the image's stored dimensions, loads the image with
 * Glide and overlays upload progress while the message is sending. The holder keeps the last bound
 * url and the size worked out for it. A rebind with the same url therefore skips resizing and
 * reloading and only refreshes the sending state.
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop

import yz.drasarex.im.message.ImageMessageContent
import yz.drasarex.im.message.Message
import yz.drasarex.kit.R
import yz.drasarex.kit.util.GlideRoundTransform
import yz.drasarex.kit.view.ProgressView

/**
 * IMKit registers this class under this tag, and getMessageAdapterTag returns the same string.
 */
@MessageAdapterTag("image")
class ImageMessageAdapter : BaseMessageAdapter<ImageMessageAdapter.ViewHolder>() {

    override fun onCreateViewLeft(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.kit_item_message_image_left, parent, true))

    override fun onBindViewLeft(viewholder: ViewHolder, message: Message, position: Int) =
        onBindView(viewholder, message, position)

    override fun onCreateViewRight(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.kit_item_message_image_right, parent, true))

    override fun onBindViewRight(viewholder: ViewHolder, message: Message, position: Int) =
        onBindView(viewholder, message, position)

    private fun onBindView(viewholder: ViewHolder, message: Message, adapterPosition: Int) {
        val content = message.content as ImageMessageContent
        // Sizing and loading run only when the url changes. The sending state below is refreshed
        // on every bind.
        if (viewholder.url != content.url) {
            viewholder.url = content.url
            val maxWidth = viewholder.imageView.maxWidth
            // One seventh of the view's max width is the floor for the shorter side, e.g. a
            // maxWidth of 700 gives 100.
            val minWidth = maxWidth / 7
            if (!(content.width == 0 || content.height == 0)) {
                if (content.width > content.height) {
                    // Wide image with a short side below the floor, e.g. 1000x50 with max 700: the
                    // height rises to 100 and the width scales to 2000, then is capped at 700;
                    // CenterCrop crops the excess.
                    if (content.height < minWidth) {
                        viewholder.height = minWidth
                        val measuredWidth = (minWidth * 1.0f / content.height * content.width).toInt()
                        viewholder.width = if (measuredWidth < maxWidth) measuredWidth else maxWidth
                    } else {
                        // Wide image over max width, e.g. 1400x700: the width becomes 700 and the
                        // height scales to 350, but never below the floor.
                        if (content.width > maxWidth) {
                            viewholder.width = maxWidth
                            val measuredHeight = (maxWidth * 1.0f / content.width * content.height).toInt()
                            viewholder.height = if (measuredHeight <= minWidth) minWidth else measuredHeight
                        } else {
                            viewholder.width = content.width
                            viewholder.height = content.height
                        }
                    }

                } else if (content.width < minWidth) {
                    viewholder.width = minWidth
                    val measuredHeight = (minWidth * 1.0f / content.width * content.height).toInt()
                    viewholder.height = if (measuredHeight < maxWidth) measuredHeight else maxWidth
                } else if (content.height > maxWidth) {
                    viewholder.height = maxWidth
                    val measuredWidth = (maxWidth * 1.0f / content.height * content.width).toInt()
                    viewholder.width = if (measuredWidth <= minWidth) minWidth else measuredWidth
                } else {
                    viewholder.width = content.width
                    viewholder.height = content.height
                }

            } else {
                // A zero width or height means the size is unknown, so a fixed 200x200 pixel box
                // is used.
                viewholder.width = 200
                viewholder.height = 200
            }
            val layoutParams = viewholder.imageView.layoutParams
            if (layoutParams.width != viewholder.width || layoutParams.height != viewholder.height) {
                layoutParams.width = viewholder.width
                layoutParams.height = viewholder.height
            }
            // override makes Glide decode at the computed box size, then center-crop and round the
            // corners.
            Glide.with(viewholder.itemView.context).load(content.getBestUrl())
                .transform(CenterCrop(), GlideRoundTransform())
                .override(viewholder.width, viewholder.height).into(viewholder.imageView)
        }

        //发送状态
        if (message.sentStatus == Message.SentStatus.SENDING) {
            // The bar shows only strictly between 0 and 100, so 0 and 100 hide it.
            if (content.progress in 1..99) {
                viewholder.progress?.visibility = View.VISIBLE
                viewholder.progress?.updateProgress(content.progress.toFloat())
            } else {
                viewholder.progress?.visibility = View.GONE
            }
            // The translucent foreground dims the image for any progress below 100, including 0.
            viewholder.imageView.foreground =
                if (content.progress < 100) viewholder.imageView.context.getDrawable(R.drawable.kit_rectangle_3dp_half_transport_bg_shape) else null
        } else {
            viewholder.progress?.visibility = View.GONE
            viewholder.imageView.foreground = null
        }
    }

    override fun getMessageAdapterTag(): String {
        return "image"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.item_message_image)
        /**
         * Nullable, so a layout without this view is handled by the safe calls.
         */
        val progress: ProgressView? = itemView.findViewById(R.id.img_progress)
        /**
         * Width and height stay -1 until the first bind computes a size.
         */
        var width = -1
        var height = -1
        var url = ""
    }

}
