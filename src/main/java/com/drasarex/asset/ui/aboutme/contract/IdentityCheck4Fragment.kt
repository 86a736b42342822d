/*
 * Shows a rotating loading image on a page hosted by the identity check activity. The rotation
 * animator is built lazily the first time it is used. onInitView sets the image's pivot, points
 * the animator at the current view and starts it. onDestroyView ends the animator and clears its
 * target, so a recreated view can be bound again on the next onInitView.
 */
package com.drasarex.asset.ui.aboutme.contract

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetFragment
import org.jetbrains.anko.dip

class IdentityCheck4Fragment : BaseAssetFragment() {
    /**
     * With one value, ofFloat rotates from the view's current rotation to 360 degrees. It restarts
     * forever at a linear speed, so each turn takes 2000 ms.
     */
    private val objectAnimator by lazy {
        ObjectAnimator.ofFloat(view!!.findViewById<ImageView>(R.id.identityCheckLoading), "rotation", 360f)
            .apply {
                repeatMode = ObjectAnimator.RESTART
                interpolator = LinearInterpolator()
                repeatCount = ObjectAnimator.INFINITE
                duration = 2 * 1000
            }
    }

    override fun onCreatRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int? {
        return R.layout.fragment_identity_check_4
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The pivot is given in dp, so the spin centre stays at the same spot within the image on
        // any screen density.
        view!!.findViewById<ImageView>(R.id.identityCheckLoading).pivotX = requireActivity().dip(120).toFloat()
        view!!.findViewById<ImageView>(R.id.identityCheckLoading).pivotY = requireActivity().dip(114).toFloat()
        // setTarget is needed because the lazy animator keeps the first view it captured;
        // rebinding it makes the animator follow the current view.
        objectAnimator.setTarget(view!!.findViewById<ImageView>(R.id.identityCheckLoading))
        objectAnimator.start()
    }

    override fun onDestroyView() {
        objectAnimator.end()
        objectAnimator.setTarget(null)
        super.onDestroyView()
    }

    /**
     * Puts this page's title into the host's title bar each time the page becomes visible, but
     * only when the host is IdentityCheckActivity.
     */
    override fun onUserVisible() {
        super.onUserVisible()
        (activity as? IdentityCheckActivity)?.changeTitle("审核中")
    }
}
