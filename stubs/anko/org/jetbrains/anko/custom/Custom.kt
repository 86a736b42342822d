// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
package org.jetbrains.anko.custom

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.addDslView
import org.jetbrains.anko.dslContext

/**
 * Builds a view with [factory] (themed with [theme] unless it is 0), runs [init] on it and adds
 * it to this ViewGroup.
 */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = if (theme == 0) dslContext else ContextThemeWrapper(dslContext, theme)
    return addDslView(factory(ctx).apply(init))
}
