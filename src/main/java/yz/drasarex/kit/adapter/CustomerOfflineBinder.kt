/*
 * Supplies a multitype row for a customer status string, showing the online or offline string
 * resource when the item is "ONLINE" or "OFFLINE".
 */
package yz.drasarex.kit.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import me.drakeet.multitype.ItemViewBinder

import yz.drasarex.kit.R

class CustomerOfflineBinder : ItemViewBinder<String, CustomerOfflineBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val offlineHint = itemView.findViewById<TextView>(R.id.customer_offline)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val root = inflater.inflate(R.layout.kit_item_customer_offline, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: String) {
        // Any other value sets no text, so a recycled holder keeps whatever text it showed before.
        when (item) {
            "ONLINE" -> {
                holder.offlineHint.text = holder.itemView.context.getString(R.string.kit_customer_online)
            }
            "OFFLINE" -> {
                holder.offlineHint.text = holder.itemView.context.getString(R.string.kit_customer_offline)
            }
        }
        holder.offlineHint.setOnClickListener {

        }
    }
}
