// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
// The layout DSL: each function builds a real view, runs its block on it, then adds it to the
// ViewGroup it is called on (or, on an Activity, makes it the content view) and returns it.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** The LinearLayout the DSL builds; inside its block, `lparams` sets a child's layout params. */
open class _LinearLayout(ctx: Context) : LinearLayout(ctx) {

    /** Gives this view LinearLayout params of [width] x [height], then runs [init] on them. */
    fun <T : View> T.lparams(
        width: Int = wrapContent,
        height: Int = wrapContent,
        init: LinearLayout.LayoutParams.() -> Unit = {}
    ): T {
        layoutParams = LinearLayout.LayoutParams(width, height).apply(init)
        return this
    }
}

/** The context that views built inside this ViewManager use. */
@PublishedApi
internal val ViewManager.dslContext: Context
    get() = (this as? ViewGroup)?.context
        ?: throw IllegalArgumentException("$this is not a ViewGroup")

/** Adds [view] as the last child, keeping the layout params its block gave it. */
@PublishedApi
internal fun <T : View> ViewManager.addDslView(view: T): T {
    (this as? ViewGroup)?.addView(view) ?: throw IllegalArgumentException("$this is not a ViewGroup")
    return view
}

@PublishedApi
internal fun <T : View> Activity.setDslContentView(view: T): T {
    setContentView(view)
    return view
}

@PublishedApi
internal fun verticalLinearLayout(ctx: Context): _LinearLayout =
    _LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL }

inline fun ViewManager.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    addDslView(verticalLinearLayout(dslContext).apply(init))

inline fun Activity.verticalLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    setDslContentView(verticalLinearLayout(this).apply(init))

inline fun ViewManager.linearLayout(init: _LinearLayout.() -> Unit): LinearLayout =
    addDslView(_LinearLayout(dslContext).apply(init))

inline fun ViewManager.frameLayout(init: FrameLayout.() -> Unit): FrameLayout =
    addDslView(FrameLayout(dslContext).apply(init))

inline fun Activity.frameLayout(init: FrameLayout.() -> Unit): FrameLayout =
    setDslContentView(FrameLayout(this).apply(init))

inline fun ViewManager.textView(init: TextView.() -> Unit): TextView =
    addDslView(TextView(dslContext).apply(init))

inline fun ViewManager.textView(text: CharSequence?, init: TextView.() -> Unit): TextView =
    addDslView(TextView(dslContext).apply {
        setText(text)
        init()
    })

inline fun ViewManager.imageView(init: ImageView.() -> Unit): ImageView =
    addDslView(ImageView(dslContext).apply(init))

inline fun ViewManager.view(init: View.() -> Unit): View =
    addDslView(View(dslContext).apply(init))
