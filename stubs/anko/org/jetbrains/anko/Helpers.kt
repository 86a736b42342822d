// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
package org.jetbrains.anko

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

/** The view with [id], cast to [T]; throws when there is none or it is of another type. */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

/** Runs [f] now when on the main thread, otherwise posts it to the main thread. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    val main = Looper.getMainLooper()
    if (Looper.myLooper() == main) f() else Handler(main).post { f() }
}

private val asyncExecutor: ExecutorService by lazy {
    Executors.newCachedThreadPool { r -> Thread(r, "anko-async").apply { isDaemon = true } }
}

/** Runs [task] on a background thread; an exception it throws is printed and ends the task. */
fun <T> T.doAsync(task: T.() -> Unit): Future<Unit> {
    val receiver = this
    return asyncExecutor.submit<Unit> {
        try {
            receiver.task()
        } catch (e: Throwable) {
            e.printStackTrace()
            throw e
        }
    }
}
