/*
 * Base activity for IM screens. onCreate sets the subclass layout, lets content draw under a light
 * status bar, then calls initView and after it initData. Subclasses therefore override those hooks
 * rather than onCreate.
 */
package yz.drasarex.kit.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.BarUtils

import yz.drasarex.kit.R

abstract class BaseImActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())

        // The as? cast and ?. calls skip this step when the content frame or its first child is
        // absent.
        var parent = findViewById<View>(Window.ID_ANDROID_CONTENT) as? ViewGroup
        parent?.getChildAt(0)?.setFitsSystemWindows(true)


        BarUtils.setStatusBarColor(this, getColor(R.color.kit_color_transport), true)
        val decorView = window.decorView
        // Full-screen layout puts content under the status bar, and fitsSystemWindows above pads
        // it back.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initView()
        initData()
    }

    open fun initView() {}

    open fun initData() {}

    abstract fun setLayoutId(): Int

    /**
     * Takes a View so it fits the signature android:onClick requires.
     */
    open fun onBack(view: View) {
        onBackPressed()
    }
}
