/*
 * Shows a centered popup with the notice's image, which is loaded from the notice content with
 * Glide. After the image loads, the view's height is resized to keep the picture's aspect ratio at
 * the view's current width. Tapping the image opens a URL or starts an activity, depending on
 * after_action, and then closes the popup. The close button only dismisses it.
 */
package com.zenvotro.lib_push.ui

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenvotro.lib_push.PlaqueAfterOpen
import com.zenvotro.lib_push.PlaqueNotice
import com.zenvotro.lib_push.R
import razerdp.basepopup.BasePopupWindow

/**图片类型的弹窗，将data对象直接传递过来*/
internal class YzImgPushPopup(context: Context, private val mdata:PlaqueNotice) : BasePopupWindow(context) {

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_img_push)
    }

    init {
        popupGravity=Gravity.CENTER
        val imageView=findViewById<ImageView>(R.id.pop_iv)
        val mLayout=findViewById<LinearLayout>(R.id.pop_layout)
        // Zero is passed for both the error and placeholder drawables.
        loadPicsFitWidth(context,mdata.content,0,0,imageView)
        mLayout.visibility= View.VISIBLE
        imageView.setOnClickListener{click(it)}
        findViewById<ImageView>(R.id.pop_close).setOnClickListener { this.dismiss() }
    }

    /**图片自适应宽度进行加载*/
    fun loadPicsFitWidth(context: Context?, imageUrl: String?, erroImageId:Int, placeImageId:Int, imageView: ImageView?){
        // skipMemoryCache makes every popup fetch the image again instead of reusing a decoded
        // copy held in memory.
        Glide.with(context!!).load(imageUrl).skipMemoryCache(true).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                return false
            }
            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                if (imageView == null) {
                    return false
                }
                // FIT_XY stretches the drawable to fill the box computed below, so the box's
                // aspect ratio decides the picture's shape.
                if (imageView.scaleType != ImageView.ScaleType.FIT_XY) {
                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                }
                val imageViewWidth = imageView.width -imageView.paddingLeft - imageView.paddingRight
                val layoutParams = imageView.layoutParams
                // Example: a 900px inner width and a 600x400 image give scale 1.5, so the height
                // becomes 600 plus vertical padding.
                val scale = imageViewWidth.toFloat() / resource?.intrinsicWidth!!
                val height: Int = Math.round(resource.intrinsicHeight * scale)
                layoutParams.height = height + imageView.paddingTop + imageView.paddingBottom
                imageView.layoutParams = layoutParams
                // Returning false lets Glide still set the drawable into the target view.
                return false
            }
        }).placeholder(placeImageId).error(erroImageId).into(imageView!!)
    }


    /**
     * go_url sends a VIEW intent for mdata.url, and go_activity starts the class named in
     * android_activity. Other actions do nothing.
     */
    internal fun click(view: View){
        try{
            when(mdata.after_action){
                PlaqueAfterOpen.go_url->{
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(mdata.url))
                    // NEW_TASK is added because the popup's context may not be an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                PlaqueAfterOpen.go_activity->{
                    val newActivity = mdata.android_activity
                    if (newActivity.isNotBlank()) {
                        val intent = Intent()
                        intent.setClassName(context, newActivity)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                }
            }
        }catch (exception:Exception){
            // Failures to start the target, such as no matching activity, are only printed.
            exception.printStackTrace()
        }
        // The popup is dismissed after every tap, whether or not launching succeeded.
        this.dismiss()
    }

}
