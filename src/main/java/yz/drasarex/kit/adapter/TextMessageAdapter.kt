/*
 * Renders text chat messages for both directions. The left and right create methods inflate
 * separate layouts, while both bind methods share one routine that puts the emoji-processed
 * message content into a single TextView. The adapter is tagged "text" both by annotation and
 * through getMessageAdapterTag.
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import yz.drasarex.im.message.Message
import yz.drasarex.kit.R
import yz.drasarex.kit.extension.emoji.EmojiUtils

@MessageAdapterTag("text")
class TextMessageAdapter: BaseMessageAdapter<TextMessageAdapter.ViewHolder>() {

    /***********
     * RIGHT
     */
    override fun onCreateViewRight(inflater: LayoutInflater, parent: ViewGroup): TextMessageAdapter.ViewHolder {
        val root = inflater.inflate(R.layout.kit_item_message_text_right_new, parent, true)
        return ViewHolder(root)
    }

    override fun onBindViewRight(viewholder: TextMessageAdapter.ViewHolder, message: Message, position: Int) {
        onBindView(viewholder, message, position)
    }

    /***
     * LEFT
     */
    override fun onCreateViewLeft(inflater: LayoutInflater, parent: ViewGroup): TextMessageAdapter.ViewHolder {
        val root = inflater.inflate(R.layout.kit_item_message_text_left_new, parent, true)
        return ViewHolder(root)
    }

    override fun onBindViewLeft(viewholder: TextMessageAdapter.ViewHolder, message: Message, position: Int) {
        onBindView(viewholder, message, position)
    }

    private fun onBindView(
        viewholder: ViewHolder,
        message: Message,
        position: Int
    ) {

        // Null content falls back to an empty string. The encoded text then passes through
        // EmojiUtils.encoding, with the view's context, before it is shown.
        viewholder.content.text =
            EmojiUtils.encoding(viewholder.content.context, message.content?.encode() ?: "")
}

    override fun getMessageAdapterTag(): String {
        return "text"
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both the left and right layouts must contain item_message_text, since this one
         * ViewHolder type serves both.
         */
        val content: TextView = itemView.findViewById(R.id.item_message_text)
    }

}
