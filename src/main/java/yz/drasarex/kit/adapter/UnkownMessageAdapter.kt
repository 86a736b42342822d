/*
 * Supplies the views for messages under the "unkown" tag. Both create hooks inflate a layout and
 * wrap it in a bare ViewHolder. Both bind hooks forward to one private binder, so shared binding
 * lives in a single place.
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import yz.drasarex.im.message.Message
import yz.drasarex.kit.R

class UnkownMessageAdapter : BaseMessageAdapter<UnkownMessageAdapter.ViewHolder>(){
    /**
     * Returns a constant, so any tag comparison sees exactly the string "unkown".
     */
    override fun getMessageAdapterTag(): String {
        return "unkown"
    }

    override fun onCreateViewRight(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.kit_item_message_unkown_right, parent, true);
        return ViewHolder(view)
    }

    /**
     * Position is dropped here because the shared binder needs only the holder and message.
     */
    override fun onBindViewRight(viewholder: ViewHolder, message: Message, position: Int) {
        onBindView(viewholder,message);
    }


    override fun onCreateViewLeft(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.kit_item_message_unkown_right, parent, true);
        return ViewHolder(view)
    }

    override fun onBindViewLeft(viewholder: ViewHolder, message: Message, position: Int) {
        onBindView(viewholder,message);
    }


    private fun onBindView(viewholder: ViewHolder, message: Message) {

    }

    /**
     * Keeps no view references of its own and only wraps the inflated item view.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }
}
