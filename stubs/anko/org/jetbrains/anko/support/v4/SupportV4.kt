// Stand-in for Anko (org.jetbrains.anko): only the members this app calls.
// The pager is AndroidX's ViewPager and the fragment AndroidX's Fragment.
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.view.ViewManager
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import org.jetbrains.anko.addDslView
import org.jetbrains.anko.dslContext
import org.jetbrains.anko.internals.AnkoInternals

inline fun ViewManager.viewPager(init: ViewPager.() -> Unit): ViewPager =
    addDslView(ViewPager(dslContext).apply(init))

/** Starts [T] from this fragment's host (its activity) with each pair as an intent extra. */
inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) =
    AnkoInternals.internalStartActivity(requireContext(), T::class.java, params)
