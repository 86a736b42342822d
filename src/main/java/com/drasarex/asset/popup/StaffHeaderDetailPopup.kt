/*
 * Shows a centered popup with one ticket's title, time, content and attachments. After
 * construction, callers call setData, which fills the views of the layout inflated by
 * onCreateContentView. It shows or hides the order and staff rows according to typeName and
 * appends one thumbnail per image or pdf attachment to the image row. Tapping an image thumbnail
 * opens the activity's large-image viewer on the image list.
 */
package com.drasarex.asset.popup

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.wellanix.framework.glide.setImageUrl
import com.wellanix.framework.util.dp
import com.drasarex.asset.R
import com.drasarex.asset.bean.TicketInfoBean
import com.drasarex.asset.ui.feedback.openBigImage
import com.drasarex.asset.widget.base.BaseAssetActivity
import razerdp.basepopup.BasePopupWindow

class StaffHeaderDetailPopup(val activity: BaseAssetActivity) : BasePopupWindow(activity) {

    init {
        setPopupGravity(Gravity.CENTER)
    }

    override fun onCreateContentView(): View = createPopupById(R.layout.pop_staff_header_detail)

    fun setData(bean: TicketInfoBean, typeName: String){

        findViewById<TextView>(R.id.pop_title).text = bean.title

        findViewById<TextView>(R.id.pop_time).text = bean.created_at_format

        findViewById<TextView>(R.id.pop_content).text = bean.content

        // Only three exact type names are handled; any other value leaves the order and staff rows
        // with whatever visibility they already have.
        when(typeName){
            "售后" ->{
                findViewById<TextView>(R.id.pop_ordersn).visibility = View.VISIBLE
                findViewById<TextView>(R.id.pop_staff).visibility = View.VISIBLE

                findViewById<TextView>(R.id.pop_ordersn).text = "售后订单   ${bean.order_no}"

                findViewById<TextView>(R.id.pop_staff).text = "投诉对象   ${bean.staff_name}"
            }

            "建议" ->{
                findViewById<TextView>(R.id.pop_ordersn).visibility = View.GONE

                findViewById<TextView>(R.id.pop_staff).visibility = View.GONE
            }

            "投诉" ->{
                findViewById<TextView>(R.id.pop_ordersn).visibility = View.GONE

                findViewById<TextView>(R.id.pop_staff).visibility = View.VISIBLE

                findViewById<TextView>(R.id.pop_staff).text = "投诉客服   ${bean.staff_name}"

            }
        }

        findViewById<TextView>(R.id.pop_ok).setOnClickListener {
            dismiss()
        }


        val layout = findViewById<LinearLayout>(R.id.pop_img_layout)


        // keep only image and pdf attachments
        val files = bean.file.split("|").filter {
            it.contains("png") || it.contains("jpg") || it.contains("jpeg")|| it.contains("pdf")
        }

        // For ["a.png","b.pdf","c.jpg"], tapping c.jpg (index 2) passes images [a.png, c.jpg] and
        // start position 1, since one of the two earlier entries is an image.
        files.forEachIndexed {index, item->
            val view = ImageView(context)

            // Each thumbnail is a fixed 70dp square.
            val params = LinearLayout.LayoutParams(70.dp.toInt(),70.dp.toInt())
            params.setMargins(0,0,10,0)
            view.layoutParams = params

            if (item.contains("pdf")){
                // Pdf entries show a fixed drawable icon rather than loading the entry's URL.
                view.setImageUrl(R.drawable.staff_icon_pdf)
                view.setOnClickListener { }
            }else{
                view.setImageUrl(item,false,0,2.dp.toInt())
                view.setOnClickListener {
                    // Only image entries are passed, and the index counts the images before this
                    // entry, so the two stay aligned.
                    val images = files.filterNot { it.contains("pdf") }
                    activity.openBigImage(images,files.take(index).count { !it.contains("pdf") })
                }
            }

            layout.addView(view)
        }
    }
}
