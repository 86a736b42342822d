/*
 * Shows a document-checking screen whose title's left button finishes the activity and whose
 * img_rotate image plays the rotate animation with a linear interpolator; onInitView and initData
 * do nothing.
 */
package com.drasarex.asset.ui.aboutme.certificateCheck

import android.os.Bundle
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.wellanix.framework.widget.SimpleTitleView
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetActivity

class DocumentationCheckingActivity : BaseAssetActivity() {
    override fun onCreateRootView() = R.layout.activity_documentation_check

    override fun onInitView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        findViewById<SimpleTitleView>(R.id.stv_doc_doc_commited_title).setOnLeftClick {
            finish()
        }

        val rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate)
        val linearInterpolator = LinearInterpolator() //对动画速度处理
        // A linear interpolator keeps the rotation speed constant instead of easing in and out.
        rotateAnimation.interpolator = linearInterpolator
        findViewById<ImageView>(R.id.img_rotate).startAnimation(rotateAnimation)

    }

    override fun initData() {
    }


}
