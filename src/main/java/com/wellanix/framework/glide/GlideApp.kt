package com.wellanix.framework.glide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

// What Glide's annotation processor generates for the framework's AppGlideModule: the module adds
// no options, so the requests are Glide's own.
typealias GlideRequests = RequestManager

object GlideApp {
    @JvmStatic
    fun with(context: Context): GlideRequests = Glide.with(context)

    @JvmStatic
    fun with(activity: Activity): GlideRequests = Glide.with(activity)

    @JvmStatic
    fun with(activity: FragmentActivity): GlideRequests = Glide.with(activity)

    @JvmStatic
    fun with(fragment: Fragment): GlideRequests = Glide.with(fragment)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun with(fragment: android.app.Fragment): GlideRequests = Glide.with(fragment)

    @JvmStatic
    fun with(view: View): GlideRequests = Glide.with(view)
}
