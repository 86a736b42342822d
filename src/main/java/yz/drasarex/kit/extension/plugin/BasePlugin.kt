/*
 * Contract for extension-panel plugins: icon resource, title, click and long-click handlers.
 */
package yz.drasarex.kit.extension.plugin

import android.view.View

abstract class BasePlugin{

    abstract val icon:Int

    abstract val title:String

    abstract fun onClick(view: View)

    abstract fun onLongClick(view: View): Boolean

}
