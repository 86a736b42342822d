package yz.drasarex.kit

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * im相关属性设置
 */
@Deprecated("")
class IMManager {
    /**
     * Null until setOnImageProgressListener is called, and setting it again replaces the previous
     * listener.
     */
    var onImgProgressListener: OnImgProgressListener? = null //句柄，更新个图片消息的下载进度
    /**
     * Starts with the defaults declared below. It is nullable, so callers can replace or clear the
     * whole style.
     */
    var builder: IMParameterStyle? = IMParameterStyle()

    /**
     * Set the ImageProgressListener to update image download progress
     * @param onImgProgressListener ImageProgressListener
     */
    fun setOnImageProgressListener(onImgProgressListener: OnImgProgressListener) {
        this.onImgProgressListener = onImgProgressListener
    }

    /**
     * 创建样式构造
     */
    class IMParameterStyle {
        /**
         * Every setter returns this so calls can be chained. Each field starts at a kit default
         * and can be overridden before use.
         */
        private var bTitleTextStyleBold = false

        /**
         * Holds a color resource id, not a resolved ARGB value. Resolve it against a Context
         * before drawing.
         */
        @ColorRes
        private var nStatusBarColor = R.color.kit_color_white

        /**
         * Plain number with a default of 16. The unit depends on where the value is applied.
         */
        @ColorRes //titleview样式
        private var titleSize = 16

        @ColorRes
        private var titleColor = R.color.kit_color_text_black

        /**
         * Drawable resource id for the title's back button, defaulting to the kit's back arrow.
         */
        @DrawableRes
        private var leftBtnImageResId =
            R.drawable.kit_back_arrow //资源id, 返回按钮的资源

        @ColorRes
        private var titleViewBackgroundColor = R.color.kit_color_white //bgColor.

        //Color value, 聊天区域样式
        @ColorRes
        private var nChatListBackgroundColor = R.color.kit_color_global_bg_gray

        @ColorRes //bgColor.
        private var nInputBoxBackgroundColor = R.color.kit_color_input_box_bg

        /**
         * The selected and unselected emoji icons are stored separately, so the button can swap
         * between them when toggled.
         */
        @DrawableRes //img resId, 输入框待选emoji资源
        private var nEmojiSelectedImgResId = R.mipmap.kit_yz_keyboard

        @DrawableRes //	img	resId, 输入框非选emoji资源
        private var nEmojiUnSelectedImgResId = R.mipmap.kit_conversation_input_box_expression

        @DrawableRes //img resId, 输入框加号资源
        private var nAddButtonImgResId = R.mipmap.kit_conversation_input_box_extend

        /**
         * Takes a drawable, for example a shape, rather than a color, so the send button can have
         * rounded corners or a border.
         */
        @DrawableRes //img resId, 输入发送按钮资源
        private var nSendButtonBackgroundResId = R.drawable.kit_shape_input_box_send_bg

        @ColorRes //Color value, 发送按钮字体颜色
        private var nSendButtonTextColor = R.color.kit_color_white

        /**
         * Plain number rather than a resource id, with a default of 16.
         */
        private var nSendButtonTextSize = 16


        /**
         * Stores the id as given, with no check that the resource exists.
         */
        fun setStatusBarColor(@ColorRes nColorId: Int): IMParameterStyle {
            nStatusBarColor = nColorId
            return this
        }

        fun getStatusBarColor(): Int {
            return nStatusBarColor
        }

        /**
         * 修改标题文本大小
         * @param nSize Size value
         * @return IMParameterStyle
         */
        fun setTitleSize(nSize: Int): IMParameterStyle {
            titleSize = nSize
            return this
        }

        /**
         * 获取标题文本的大小
         * @return Size value
         */
        fun getTitleSize(): Int {
            return titleSize
        }

        /**
         * 修改标题文本颜色
         * @param nColorId Color value
         * @return IMParameterStyle
         */
        fun setTitleColor(@ColorRes nColorId: Int): IMParameterStyle {
            titleColor = nColorId
            return this
        }

        /**
         * 获取标题文本颜色
         * @return Color value
         */
        fun getTitleColor(): Int {
            return titleColor
        }

        /**
         * 修改标题文本是否为粗体
         * @param b true: Textstyle bold, false: Textstyle normal
         * @return IMParameterStyle
         */
        fun setTitleTextStyleBold(b: Boolean): IMParameterStyle {
            bTitleTextStyleBold = b
            return this
        }

        /**
         * 获取标题文本是否为粗体
         * @return Textstyle value
         */
        fun getTitleTextStyleBold(): Boolean {
            return bTitleTextStyleBold
        }

        /**
         * 修改左按钮图标
         * @param nResId 资源id
         * @return IMParameterStyle
         */
        fun setLeftBtnImageResId(@DrawableRes nResId: Int): IMParameterStyle {
            leftBtnImageResId = nResId
            return this
        }

        /**
         * 获取左按钮图标
         * @return 资源id
         */
        fun getLeftBtnImageResId(): Int {
            return leftBtnImageResId
        }

        /**
         * 获取标题背景颜色
         *
         * @return Color value
         */
        fun getTitleViewBackgroundColor(): Int {
            return titleViewBackgroundColor
        }

        /**
         * 设置标题背景颜色
         * @param nColorId Color value
         * @return IMParameterStyle
         */
        fun setTitleViewBackgroundColor(@ColorRes nColorId: Int): IMParameterStyle {
            titleViewBackgroundColor = nColorId
            return this
        }

        /**
         * 获取会话列表背景颜色
         * @return Color value
         */
        fun getChatListBackgroundColor(): Int {
            return nChatListBackgroundColor
        }

        /**
         * 修改会话列表背景颜色
         * @param nColorId Color value
         * @return IMParameterStyle
         */
        fun setChatListBackgroundColor(@ColorRes nColorId: Int): IMParameterStyle {
            nChatListBackgroundColor = nColorId
            return this
        }

        /**
         * 设置输入框背景颜色
         * @param nColorId Color value
         * @return IMParameterStyle
         */
        fun setInputBoxBackgroundColor(@ColorRes nColorId: Int): IMParameterStyle {
            nInputBoxBackgroundColor = nColorId
            return this
        }

        /**
         * 获取输入框背景颜色
         * @return Color value
         */
        fun getnInputBoxBackgroundColor(): Int {
            return nInputBoxBackgroundColor
        }

        /**
         * 设置输入框选中表情按钮的图标
         * @param nResId 资源id
         * @return IMParameterStyle
         */
        fun setEmojiSelectedImgRes(@DrawableRes nResId: Int): IMParameterStyle {
            nEmojiSelectedImgResId = nResId
            return this
        }

        /**
         * 获取输入框选中表情按钮的图标
         * @return 选中资源id
         */
        fun getEmojiSelectedImgRes(): Int {
            return nEmojiSelectedImgResId
        }

        /**
         * 设置输入框未选中表情按钮的图标
         * @param nResId 资源id
         * @return IMParameterStyle
         */
        fun setEmojiUnSelectedImgRes(@DrawableRes nResId: Int): IMParameterStyle {
            nEmojiUnSelectedImgResId = nResId
            return this
        }

        /**
         * 获取输入框未选中表情按钮的图标
         * @return 未选中资源id
         */
        fun getEmojiUnSelectedImgRes(): Int {
            return nEmojiUnSelectedImgResId
        }

        /**
         * 设置输入框 + 按钮的图标
         * @param nResID 资源id
         * @return IMParameterStyle
         */
        fun setAddButtonImgRes(@DrawableRes nResID: Int): IMParameterStyle {
            nAddButtonImgResId = nResID
            return this
        }

        /**
         * 获取输入框 + 按钮的图标
         * @return 资源id
         */
        fun getAddButtonImgRes(): Int {
            return nAddButtonImgResId
        }

        /**
         * 设置输入框 发送 按钮背景图
         * @param nResId 资源id
         * @return IMParameterStyle
         */
        fun setSendButtonBackgroundRes(@DrawableRes nResId: Int): IMParameterStyle {
            nSendButtonBackgroundResId = nResId
            return this
        }

        /**
         * 获取输入框 发送 按钮背景图
         * @return 资源id
         */
        fun getSendButtonBackgroundRes(): Int {
            return nSendButtonBackgroundResId
        }

        /**
         * 设置输入框 发送 按钮文本颜色
         * @param nColorId Color value
         * @return IMParameterStyle
         */
        fun setSendButtonTextColor(@ColorRes nColorId: Int): IMParameterStyle {
            nSendButtonTextColor = nColorId
            return this
        }

        /**
         * 获取输入框 发送 按钮文本颜色
         * @return Color value
         */
        fun getSendButtonTextColor(): Int {
            return nSendButtonTextColor
        }

        /**
         * 获取输入框 发送 按钮文本字号
         *
         * @return 字号
         */
        fun getSendButtonTextSize(): Int {
            return nSendButtonTextSize
        }

        /**
         * 设置输入框 发送 按钮文本字号
         *
         * @return IMParameterStyle
         */
        fun setSendButtonTextSize(nSize: Int): IMParameterStyle {
            nSendButtonTextSize = nSize
            return this
        }
    }

    /**
     * Reports download progress for the image message identified by position.
     */
    interface OnImgProgressListener {
        fun onImgProgress(position: Int, currentProgress: Float)
    }
}
