/*
 * Shows a popup for a PlaqueNotice, with its layout and child views supplied by the
 * YzTableScreenPushPopuWinInterface held in the companion object. onCreateContentView inflates the
 * layout id that the interface returns for the notice type, and showPopupWindow then fills the
 * image or text views. A click on the image or the button runs the notice's after_action and
 * dismisses the popup.
 */
package com.zenvotro.lib_push.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.zenvotro.lib_push.PlaqueAfterOpen
import com.zenvotro.lib_push.PlaqueNotice
import com.zenvotro.lib_push.PlaqueType
import razerdp.basepopup.BasePopupWindow

class YzPushPopuWindow(context: Context, private val mdata: PlaqueNotice) : BasePopupWindow(context) {

    companion object {
        /**
         * This must be assigned before the content view is created, because onCreateContentView
         * throws while it is null.
         */
        var mYzTableScreenPushPopuWinInterface: YzTableScreenPushPopuWinInterface? = null
    }

    override fun showPopupWindow() {
        super.showPopupWindow()
        when (mdata.type) {
            PlaqueType.image -> {
                iniImageUI()
            }
            PlaqueType.text -> {
                initTxtUI()
            }
        }
    }

    override fun onCreateContentView(): View {

        return if (mYzTableScreenPushPopuWinInterface == null) throw java.lang.RuntimeException("getView must not null") else {

            createPopupById(mYzTableScreenPushPopuWinInterface!!.getView(mdata.type))
        }
    }

    private fun iniImageUI() {

        // If the interface gives no image view, the image is neither loaded nor made clickable.
        if (mYzTableScreenPushPopuWinInterface?.getImageView(this)==null){
            return
        }

        mYzTableScreenPushPopuWinInterface?.loadImageView(mdata.content)

        mYzTableScreenPushPopuWinInterface?.getImageView(this)?.setOnClickListener {
            click(it)
        }
    }

    private fun initTxtUI() {
        mYzTableScreenPushPopuWinInterface?.getTxtWinTitleView(this)?.text = mdata.content_title
        mYzTableScreenPushPopuWinInterface?.getTxtWinContentView(this)?.text = mdata.content

        // Button extends TextView, so buttons match the first branch and other text views match
        // the second. Any other view type gets no text but still gets the click listener.
        when (mYzTableScreenPushPopuWinInterface?.getTxtWinButtonView(this)) {
            is Button -> {
                (mYzTableScreenPushPopuWinInterface?.getTxtWinButtonView(this) as Button).text =
                    mdata.content_button_txt
            }
            is TextView -> {
                (mYzTableScreenPushPopuWinInterface?.getTxtWinButtonView(this) as TextView).text =
                    mdata.content_button_txt
            }
        }
        mYzTableScreenPushPopuWinInterface?.getTxtWinButtonView(this)?.setOnClickListener {
            click(it)
        }
    }

    /**
     * The popup dismisses after every click, even when launching fails. The nothing action only
     * dismisses.
     */
    internal fun click(view: View) {
            try {
                when (mdata.after_action) {
                    PlaqueAfterOpen.nothing -> {
                    }
                    PlaqueAfterOpen.go_url -> {
                        val uri = Uri.parse(mdata.url)
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The context need not be an activity, so the new-task flag lets
                        // startActivity launch from it.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    PlaqueAfterOpen.go_activity -> {
                        val class_name = mdata.android_activity
                        // A null or blank class name launches nothing. A class that cannot be
                        // resolved makes startActivity throw, and the catch below handles it.
                        if (!class_name.isNullOrBlank()) {
                            val intent = Intent()
                            intent.setClassName(context, class_name)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        dismiss()
    }


}
