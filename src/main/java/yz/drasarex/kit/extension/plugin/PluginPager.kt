/*
 * Builds one scrolling grid page of plugin entries from the given BasePlugin list, inflating the
 * grid once and reusing it. The inner adapter turns each list position into an icon-and-title row,
 * recycles rows through a ViewHolder kept in the view tag, and passes taps and long presses to
 * that position's plugin.
 */
package yz.drasarex.kit.extension.plugin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import yz.drasarex.kit.R

class PluginPager(val datas: List<BasePlugin>) {
    private var view: View? = null

    /**
     * The first call inflates the grid and caches it, so later calls return that same view and
     * ignore their context argument.
     */
    fun getContentView(context: Context): View {
        if (view == null) {
            view = getView(context)
        }
        return view!!

    }

    /**
     * 获取插件提供方View
     */
    private fun getView(context: Context): View {
        val gridView = LayoutInflater.from(context).inflate(R.layout.kit_layout_ext_plugin_grid_view, null) as GridView
        gridView.adapter = PluginItemAdapter()
        return gridView
    }

    inner class PluginItemAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return datas.size
        }

        override fun getItem(position: Int): BasePlugin? {
            return datas[position]
        }

        /**
         * Ids are just positions, so an id stays with a slot rather than with a plugin if the list
         * contents change.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var itemView = convertView
            val holder: ViewHolder
            val context = parent.context
            if (convertView == null) {
                holder = ViewHolder()
                itemView = LayoutInflater.from(context).inflate(R.layout.kit_item_ext_plugin, null)
                holder.imageView = itemView?.findViewById<View>(R.id.yz_ext_plugin_icon) as ImageView
                holder.textView = itemView.findViewById<View>(R.id.yz_ext_plugin_title) as TextView
                // The holder is stored in the tag so a recycled row can skip the findViewById
                // lookups on later binds.
                itemView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }
            val item = getItem(position)
            if (item != null) {
                holder.imageView?.setImageResource(item.icon)
                holder.textView?.text = item.title
                // Listeners are set again on every bind, so a recycled row calls the plugin now at
                // its position rather than the one it showed before.
                itemView?.setOnClickListener {
                    item.onClick(it)
                }
                itemView?.setOnLongClickListener {
                    item.onLongClick(it)
                }
            }

            return itemView!!
        }

        inner class ViewHolder {
            var imageView: ImageView? = null
            var textView: TextView? = null
        }
    }
}
