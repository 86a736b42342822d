package yz.drasarex.kit.util

import android.widget.ImageView

import com.bumptech.glide.Glide

import yz.drasarex.kit.R
import yz.drasarex.kit.view.TextRoundDrawable

/**
 * 统一部分控件行为和样式
 */
object UnifiedControlUtils {
    /**
     * 头像加载规则
     *
     * @param headView   头像控件
     * @param headSource 头像图片资源 String url | 资源id | 图片实体 | bytes
     * @param title      头像标题
     */
    fun handleHeaderImage(headView: ImageView, headSource: Any?, title: String?) {
        // A null or blank string counts as no image. The title then gets a text drawable, or, if
        // the title is blank too, the default head is used.
        val _headSource = if(headSource ==null || (headSource is String && headSource.isBlank())) {
            if (title.isNullOrBlank()) {
                R.drawable.kit_ic_undefined_head
            } else {
                TextRoundDrawable(title)
            }
        }else{
            headSource
        }
        Glide.with(headView).load(_headSource).into(headView)
    }
}
