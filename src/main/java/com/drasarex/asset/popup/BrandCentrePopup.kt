/*
 * Shows a bottom-anchored popup that lists the child categories of one parent brand category. The
 * header shows the parent's name and an image looked up by a drawable name built from the parent's
 * id. Each row shows the child's id and name. Tapping a row routes to the brand detail screen,
 * passing a title built from the parent's term and name plus the tapped child, and then closes the
 * popup. The row adapter is lazy and is first built when `init` attaches it to the list.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drasarex.asset.R
import com.drasarex.asset.adapter.RecyclerAdapter
import com.drasarex.asset.bean.BrandCateBean
import com.drasarex.asset.mananger.router.RouterMap
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.serve.BrandCentreDetailActivity

import org.jetbrains.anko.sdk27.coroutines.onClick

import razerdp.basepopup.BasePopupWindow

class BrandCentrePopup(context: Context, parent: BrandCateBean, datas: List<BrandCateBean>):BasePopupWindow(context) {

    val apt by lazy {
        object : RecyclerAdapter<BrandCateBean>(R.layout.item_brand_pop,datas) {
            override fun bindViewHolder(viewHoder: ViewHoder, item: BrandCateBean, position: Int) {
                // For an item with id 3 and name "Foo", the row reads "【3】" and "-Foo".
                viewHoder.setTextString(R.id.tv_num,"【${item.id}】")
                viewHoder.setTextString(R.id.tv_title,"-${item.name}")
                viewHoder.setItemViewClick(R.id.ll_layout,object :ItemClick{
                    override fun itemclick(i: Int) {
                        // Resolve the ARouter path registered for the detail activity and navigate to it
                        val pairs = arrayOf("title" to "${parent.term}-${parent.name}", "parent" to item)
                        try {
                            // The route path is looked up by the detail activity's class name. If
                            // no path is registered, the throw is caught and only logged, so
                            // nothing opens, but the popup still dismisses below.
                            val path = RouterMap.MAP[BrandCentreDetailActivity::class.java.name]
                                ?: throw Throwable("class " + BrandCentreDetailActivity::class.java.name + " has't ARouter")
                            // The trailing lambda returns its argument unchanged.
                            route(path, *pairs, callback = null, requestCode = -1) { it }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                        // Runs whether or not routing succeeded, so every row tap closes the
                        // popup.
                        dismiss()
                    }
                })
            }
        }
    }

    init {
        setPopupGravity(Gravity.BOTTOM)
        findViewById<TextView>(R.id.pcc_tv_back).onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.pcc_tv_title).text=parent.name
        findViewById<RecyclerView>(R.id.pcc_rv).apply {
            adapter=apt
            layoutManager=LinearLayoutManager(context)
        }
        // The drawable name comes from the parent id; for example, id 3 gives "icon_brand3".
        findViewById<ImageView>(R.id.pcc_iv_title).setImageResource(context.resources.getIdentifier("icon_brand${parent.id}","drawable",context.packageName))
    }

    /**
     * The `findViewById` calls in `init` look up views in this layout.
     */
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.popup_brand_centre_pop)
    }
}
