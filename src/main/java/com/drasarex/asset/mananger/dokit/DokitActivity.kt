/*
 * Hosts a stack of DokitFragment pages in one activity, starting from the class passed under
 * FRAGMENT in the intent extras. showContent creates each page by reflection, adds it over
 * android.R.id.content and records it in both mFragments and the fragment back stack.
 * onBackPressed and doBack remove a page from both places together and finish the activity once
 * mFragments is empty, so the deque must stay in step with the back stack.
 */
package com.drasarex.asset.mananger.dokit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.ArrayDeque

class DokitActivity : AppCompatActivity() {
    /**
     * The front of the deque is the page shown last, since push adds at the front.
     */
    private val mFragments: ArrayDeque<DokitFragment> = ArrayDeque()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val bundle = intent.extras

        // 没有传递Fragment类，直接关闭DokitActivity
        if (bundle == null) {
            finish()
            return
        }

        val target = bundle[FRAGMENT] as? Class<DokitFragment>
        if (target == null) {
            finish()
            return
        }

        // After recreation the fragment manager has already restored the fragments, so rebuild
        // the stack from them instead of adding the target again.
        if (savedInstanceState != null) {
            // Each restored fragment is pushed to the front, so the last one in the manager's list
            // ends up on top.
            supportFragmentManager.fragments.filterIsInstance<DokitFragment>().forEach { mFragments.push(it) }
            if (!mFragments.isEmpty()) {
                return
            }
        }

        showContent(target, bundle)
    }

    fun showContent(target: Class<out DokitFragment>, bundle: Bundle?) {
        try {
            // Needs a public no-argument constructor; if creation fails, only the stack trace is
            // printed and no page is added.
            val foreground = target.newInstance()

            if (bundle != null) {
                foreground.arguments = bundle
            }
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.add(android.R.id.content, foreground)
            mFragments.push(foreground)
            // One back stack entry per page lets super.onBackPressed pop exactly the top page.
            fragmentTransaction.addToBackStack("")
            fragmentTransaction.commit()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        if (!mFragments.isEmpty()) {
            val dokitFragment = mFragments.first
            val intercepted = dokitFragment.onBackPressed()
            if (!intercepted) {
                mFragments.removeFirst()
                super.onBackPressed()
                if (mFragments.isEmpty()) {
                    finish()
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    fun doBack(fragment: DokitFragment) {
        if (mFragments.contains(fragment)) {
            mFragments.remove(fragment)
            val fragmentManager = supportFragmentManager
            fragmentManager.popBackStack()
            if (mFragments.isEmpty()) {
                finish()
            }
        }
    }

    companion object {
        const val FRAGMENT = "fragment"
    }

}
