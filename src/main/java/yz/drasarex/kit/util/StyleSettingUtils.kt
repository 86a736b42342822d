/*
 * Builds the look of the picture-selector screens. pictureWindowAnimationStyle supplies the window
 * animations, and getWeChatStyle fills one PictureParameterStyle with colors and drawables for the
 * title bar, album list, bottom bar and preview pages. Both members create a new object on every
 * access, so a caller can adjust what it gets without touching anyone else's copy. Color resources
 * are resolved through the passed context at call time.
 */
package yz.drasarex.kit.util

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import yz.drasarex.kit.R
import yz.drasarex.kit.util.pictureSelector.PictureParameterStyle
import yz.drasarex.kit.util.pictureSelector.PictureWindowAnimationStyle

/**
 * 对PictureSelector页面进行自定义UI
 */
internal class StyleSettingUtils {
    companion object {
        /**
         * A getter, not a stored value: each read builds a new PictureWindowAnimationStyle and
         * passes the up-in and down-out animation resources to ofAllAnimation.
         */
        val pictureWindowAnimationStyle: PictureWindowAnimationStyle
            get() {
                val windowAnimationStyle = PictureWindowAnimationStyle()
                windowAnimationStyle.ofAllAnimation(R.anim.kit_picture_anim_up_in,
                    R.anim.kit_picture_anim_down_out)
                return windowAnimationStyle
            }

        fun getWeChatStyle(context: Context): PictureParameterStyle {
            val mPictureParameterStyle = PictureParameterStyle()
            mPictureParameterStyle.setChangeStatusBarFontColor(false)
            mPictureParameterStyle.setOpenCompletedNumStyle(false)
            mPictureParameterStyle.setOpenCheckNumStyle(true)

            //NavBar相关
            mPictureParameterStyle.setPictureStatusBarColor(Color.parseColor("#393a3e"))
            // The status bar, this title bar and the navigation bar (set at the end) share the
            // same color literal, so a restyle has to change all three together.
            mPictureParameterStyle.setPictureTitleBarBackgroundColor(Color.parseColor("#393a3e"))
            // ContextCompat.getColor turns each resource id into a packed ARGB int, so the values
            // follow the resources and configuration of the context passed in.
            mPictureParameterStyle.setPictureContainerBackgroundColor(ContextCompat.getColor(context,
                R.color.kit_color_black))
            mPictureParameterStyle.setPictureTitleUpResId(R.drawable.kit_picture_icon_wechat_up)
            mPictureParameterStyle.setPictureTitleDownResId(R.drawable.kit_picture_icon_wechat_down)
            mPictureParameterStyle.setPictureFolderCheckedDotStyle(R.drawable.kit_picture_orange_oval)
            mPictureParameterStyle.setPictureLeftBackIcon(R.drawable.kit_picture_icon_close)
            mPictureParameterStyle.setPictureTitleTextColor(ContextCompat.getColor(context, R.color.kit_color_white))
            mPictureParameterStyle.setPictureCancelTextColor(ContextCompat.getColor(context,
                R.color.kit_color_picture_53575e))
            mPictureParameterStyle.setPictureRightDefaultTextColor(ContextCompat.getColor(context,
                R.color.kit_color_picture_53575e))
            mPictureParameterStyle.setPictureRightSelectedTextColor(ContextCompat.getColor(context,
                R.color.kit_color_white))
            // The send button has paired drawables for its incomplete and complete states. The
            // matching text colors are set in the preview section.
            mPictureParameterStyle.setPictureUnCompleteBackgroundStyle(R.drawable.kit_picture_send_button_default_bg)
            mPictureParameterStyle.setPictureCompleteBackgroundStyle(R.drawable.kit_picture_send_button_bg)

            //标题列表页相关
            mPictureParameterStyle.setPictureCheckedStyle(R.drawable.kit_picture_wechat_num_selector)
            // Album list page: the header and choose drawables, the back icon, the bottom bar
            // color and the oval behind the check number.
            mPictureParameterStyle.setPictureWeChatTitleBackgroundStyle(R.drawable.kit_picture_album_bg)
            mPictureParameterStyle.setPictureWeChatChooseStyle(R.drawable.kit_picture_wechat_select_cb)
            mPictureParameterStyle.setPictureWeChatLeftBackStyle(R.drawable.kit_picture_icon_back)
            mPictureParameterStyle.setPictureBottomBgColor(ContextCompat.getColor(context, R.color.kit_color_picture_grey))
            mPictureParameterStyle.setPictureCheckNumBgStyle(R.drawable.kit_picture_num_oval)

            //预览页相关
            mPictureParameterStyle.setPicturePreviewTextColor(ContextCompat.getColor(context,
                R.color.kit_color_white))
            // Preview page: text colors for the preview and send states, the half-grey bottom bar,
            // the delete icon and the original-image checkbox.
            mPictureParameterStyle.setPictureUnPreviewTextColor(ContextCompat.getColor(context,
                R.color.kit_color_picture_9b))
            mPictureParameterStyle.setPictureCompleteTextColor(ContextCompat.getColor(context,
                R.color.kit_color_white))
            mPictureParameterStyle.setPictureUnCompleteTextColor(ContextCompat.getColor(context,
                R.color.kit_color_picture_53575e))
            mPictureParameterStyle.setPicturePreviewBottomBgColor(ContextCompat.getColor(context,
                R.color.kit_color_picture_half_grey))
            mPictureParameterStyle.setPictureExternalPreviewDeleteStyle(R.drawable.kit_picture_icon_delete)
            mPictureParameterStyle.setPictureOriginalControlStyle(R.drawable.kit_picture_original_wechat_checkbox)
            mPictureParameterStyle.setPictureOriginalFontColor(ContextCompat.getColor(context,
                R.color.kit_color_white))
            // Written as a Kotlin property instead of a setter call, with the value false.
            mPictureParameterStyle.pictureExternalPreviewGonePreviewDelete = false
            mPictureParameterStyle.setPictureNavBarColor(Color.parseColor("#393a3e"))
            return mPictureParameterStyle
        }
    }
}
