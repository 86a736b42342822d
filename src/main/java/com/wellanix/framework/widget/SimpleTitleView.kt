/*
 * Builds a title bar in code as a RelativeLayout that holds a left image, a centred single-line
 * title, a right text and a right image. All displayed values live in one private TitleBean.
 * Layout attributes, change { }, change(bean) and the setters write into it, and render() copies
 * it onto the child views. Build holds process-wide defaults that each view reads in its
 * constructor, so they must be set before the first title bar is created. A click on the left
 * image calls the bean's onLeftClick, and clicks on either right view call onRightClick; both are
 * looked up at click time.
 */
package com.wellanix.framework.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.wellanix.framework.R
import com.wellanix.framework.util.dp

/**
 * 标题栏：左边图片(返回)、居中标题、右边文字和图片。
 * 内容都在TitleBean里，change { } 修改后立即刷新；布局里可用 stv_* 属性设置
 */
class SimpleTitleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * 全局默认值，在Application中设置。高度和图片内边距单位px，0时用44dp和10dp
     */
    object Build {
        /**
         * Checked with > 0, so a negative value also falls back to 44dp.
         */
        var defHeight: Int = 0
        var defImagePadding: Int = 0

        /**
         * 加载网络图片(TitleBean的leftImageUrl/rightImageUrl)
         */
        var defImageLoad: ((view: ImageView, url: String) -> Unit)? = null
    }

    /**
     * 标题栏内容；也是网页通过js传来的json结构，leftOnClick/rightOnClick为点击时执行的js
     */
    class TitleBean {
        /**
         * A null field means render leaves that part alone, except title, rightText and the
         * images: a null title clears the text, and a null rightText or image hides that view.
         */
        @JvmField var title: String? = null
        @JvmField var titleColor: Int? = null
        /** 标题字号，单位px */
        @JvmField var titleSize: Number? = null
        @JvmField var leftImageRes: Int? = null
        @JvmField var leftImageUrl: String? = null
        @JvmField var rightText: String? = null
        @JvmField var rightTextColor: Int? = null
        @JvmField var rightImageRes: Int? = null
        @JvmField var rightImageUrl: String? = null
        /**
         * Null leaves the bar's visibility unchanged; true sets VISIBLE and false sets GONE.
         */
        @JvmField var visibility: Boolean? = null
        @JvmField var leftOnClick: String? = null
        @JvmField var rightOnClick: String? = null
        /**
         * Marked transient, so serializers that skip transient fields leave these lambdas out and
         * only the js strings travel in the json.
         */
        @Transient @JvmField var onLeftClick: (() -> Unit)? = null
        @Transient @JvmField var onRightClick: (() -> Unit)? = null

        /**
         * Java-style setters; most take non-null values, so only change { } can put null back into
         * a field.
         */
        fun setTitle(title: String?) { this.title = title }
        fun setTitleColor(color: Int) { titleColor = color }
        fun setTitleSize(size: Number?) { titleSize = size }
        fun setLeftImageRes(res: Int) { leftImageRes = res }
        fun setRightText(text: String?) { rightText = text }
        fun setRightTextColor(color: Int) { rightTextColor = color }
        fun setRightImageRes(res: Int) { rightImageRes = res }
        fun setOnLeftClick(click: () -> Unit) { onLeftClick = click }
        fun setOnRightClick(click: () -> Unit) { onRightClick = click }

        /**
         * 把other中不为空的值合并进来
         */
        fun merge(other: TitleBean) {
            // Only non-null values overwrite, so merge never clears anything. For example, merging
            // a bean that holds only rightText = "Save" keeps the current title and images.
            other.title?.let { title = it }
            other.titleColor?.let { titleColor = it }
            other.titleSize?.let { titleSize = it }
            other.leftImageRes?.let { leftImageRes = it }
            other.leftImageUrl?.let { leftImageUrl = it }
            other.rightText?.let { rightText = it }
            other.rightTextColor?.let { rightTextColor = it }
            other.rightImageRes?.let { rightImageRes = it }
            other.rightImageUrl?.let { rightImageUrl = it }
            other.visibility?.let { visibility = it }
            other.leftOnClick?.let { leftOnClick = it }
            other.rightOnClick?.let { rightOnClick = it }
            other.onLeftClick?.let { onLeftClick = it }
            other.onRightClick?.let { onRightClick = it }
        }
    }

    /**
     * render() reads only from this bean, so any change made straight on a child view is lost at
     * the next render.
     */
    private val bean = TitleBean()
    /**
     * With defHeight unset this is 44dp, which is 132px at density 3. It is the bar height when
     * the height is not exact, and the square size of both image slots.
     */
    private val barHeight = if (Build.defHeight > 0) Build.defHeight else 44.dp.toInt()
    private val imagePadding = if (Build.defImagePadding > 0) Build.defImagePadding else 10.dp.toInt()

    val leftImageView = ImageView(context)
    val titleView = TextView(context)
    val rightTextView = TextView(context)
    val rightImageView = ImageView(context)

    /**
     * 标题文字
     */
    var titleText: CharSequence?
        get() = titleView.text
        set(value) {
            // The bean is updated too; otherwise the next render() would put the old title back.
            bean.title = value?.toString()
            titleView.text = value
        }

    init {
        // The ids are needed because rightTextView's START_OF rule points at rightImageView.
        leftImageView.id = View.generateViewId()
        rightImageView.id = View.generateViewId()
        listOf(leftImageView, rightImageView).forEach {
            it.scaleType = ImageView.ScaleType.CENTER_INSIDE
            it.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            // Both images stay hidden until render() finds a url or resource for them.
            it.visibility = View.GONE
        }
        addView(leftImageView, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_START)
            addRule(CENTER_VERTICAL)
        })
        addView(rightImageView, LayoutParams(barHeight, barHeight).apply {
            addRule(ALIGN_PARENT_END)
            addRule(CENTER_VERTICAL)
        })
        rightTextView.gravity = Gravity.CENTER
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightTextView.setTextColor(Color.parseColor("#333333"))
        rightTextView.setPadding(12.dp.toInt(), 0, 12.dp.toInt(), 0)
        rightTextView.visibility = View.GONE
        addView(rightTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            addRule(START_OF, rightImageView.id)
            // alignWithParent lets START_OF fall back to the parent's end edge when rightImageView
            // is GONE, so the text moves to the edge.
            alignWithParent = true
        })
        titleView.gravity = Gravity.CENTER
        titleView.setSingleLine()
        titleView.ellipsize = android.text.TextUtils.TruncateAt.END
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView.setTextColor(Color.parseColor("#333333"))
        titleView.paint.isFakeBoldText = true
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT).apply {
            addRule(CENTER_IN_PARENT)
            // Equal margins on both sides keep the title centred while it stays clear of both
            // image slots; at 44dp + 10dp, about 54dp is reserved on each side, and longer text is
            // ellipsized.
            marginStart = barHeight + imagePadding
            marginEnd = barHeight + imagePadding
        })
        // The listeners read the bean only when clicked, so handlers set after init still take
        // effect.
        leftImageView.setOnClickListener { bean.onLeftClick?.invoke() }
        rightImageView.setOnClickListener { bean.onRightClick?.invoke() }
        rightTextView.setOnClickListener { bean.onRightClick?.invoke() }

        // Attributes go into the bean rather than onto the views, so render() applies them the
        // same way change { } does.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTitleView)
            a.getString(R.styleable.SimpleTitleView_stv_title)?.let { bean.title = it }
            if (a.hasValue(R.styleable.SimpleTitleView_stv_titleColor)) {
                bean.titleColor = a.getColor(R.styleable.SimpleTitleView_stv_titleColor, 0)
            }
            if (a.hasValue(R.styleable.SimpleTitleView_stv_titleSize)) {
                // getDimension returns px, which matches render's COMPLEX_UNIT_PX for titleSize.
                bean.titleSize = a.getDimension(R.styleable.SimpleTitleView_stv_titleSize, 0f)
            }
            // A resource id of 0 means the attribute is absent, so the field stays null.
            a.getResourceId(R.styleable.SimpleTitleView_stv_leftImage, 0).takeIf { it != 0 }?.let { bean.leftImageRes = it }
            a.getString(R.styleable.SimpleTitleView_stv_rightText)?.let { bean.rightText = it }
            if (a.hasValue(R.styleable.SimpleTitleView_stv_rightTextColor)) {
                bean.rightTextColor = a.getColor(R.styleable.SimpleTitleView_stv_rightTextColor, 0)
            }
            a.getResourceId(R.styleable.SimpleTitleView_stv_rightImage, 0).takeIf { it != 0 }?.let { bean.rightImageRes = it }
            a.recycle()
        }
        // Runs last, so the first frame already shows the attribute values.
        render()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // An exact height from the layout is kept; any other mode, such as wrap_content, is
        // replaced by exactly barHeight.
        val height = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) heightMeasureSpec
        else MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, height)
    }

    /**
     * 修改标题栏内容并刷新
     */
    fun change(block: TitleBean.() -> Unit) {
        // The block edits the shared bean itself, so its assignments persist; this is the only way
        // to set a field back to null.
        bean.block()
        render()
    }

    /**
     * 合并bean中不为空的值并刷新
     */
    fun change(bean: TitleBean) {
        this.bean.merge(bean)
        render()
    }

    fun setTitleText(title: String?) {
        titleText = title
    }

    fun setOnLeftClick(click: () -> Unit) {
        bean.onLeftClick = click
    }

    fun setOnRightClick(click: () -> Unit) {
        bean.onRightClick = click
    }

    private fun render() {
        bean.visibility?.let { visibility = if (it) View.VISIBLE else View.GONE }
        titleView.text = bean.title
        bean.titleColor?.let { titleView.setTextColor(it) }
        // titleSize is a Number, so values such as 18 or 18.5 both work; it is always applied as
        // px.
        bean.titleSize?.let { titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.toFloat()) }
        showImage(leftImageView, bean.leftImageRes, bean.leftImageUrl)
        showImage(rightImageView, bean.rightImageRes, bean.rightImageUrl)
        rightTextView.text = bean.rightText
        // An empty string counts as absent and hides the right text.
        rightTextView.visibility = if (bean.rightText.isNullOrEmpty()) View.GONE else View.VISIBLE
        bean.rightTextColor?.let { rightTextView.setTextColor(it) }
    }

    private fun showImage(view: ImageView, res: Int?, url: String?) {
        when {
            // A url wins over a resource only when defImageLoad is set. With a url and a resource
            // but no loader, the resource is shown.
            !url.isNullOrEmpty() && Build.defImageLoad != null -> {
                view.visibility = View.VISIBLE
                Build.defImageLoad?.invoke(view, url)
            }
            res != null && res != 0 -> {
                view.visibility = View.VISIBLE
                view.setImageResource(res)
            }
            else -> view.visibility = View.GONE
        }
    }
}
