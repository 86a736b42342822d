// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
// Each event launches its handler as a new coroutine in GlobalScope on [context].
package org.jetbrains.anko.sdk27.coroutines

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

fun View.onClick(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: View?) -> Unit
) {
    setOnClickListener { v ->
        GlobalScope.launch(context) { handler(v) }
    }
}

/** The listener returns false, so the TextView still does its own handling of the action. */
fun TextView.onEditorAction(
    context: CoroutineContext = Dispatchers.Main,
    handler: suspend CoroutineScope.(v: TextView?, actionId: Int, event: KeyEvent?) -> Unit
) {
    setOnEditorActionListener { v, actionId, event ->
        GlobalScope.launch(context) { handler(v, actionId, event) }
        false
    }
}
