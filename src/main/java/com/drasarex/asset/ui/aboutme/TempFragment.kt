/*
 * A fragment holding one AssessmentProgressView that jumps to a random progress each time it is
 * tapped.
 */
package com.drasarex.asset.ui.aboutme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drasarex.asset.R
import com.drasarex.asset.widget.AssessmentProgressView
import com.drasarex.asset.widget.base.BaseAssetFragment
import kotlin.random.Random
import org.jetbrains.anko.sdk27.coroutines.onClick

class TempFragment: BaseAssetFragment() {
  override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int? {

    return R.layout.temp_fragment
  }

  override fun onInitView(savedInstanceState: Bundle?) {
    // Random.nextFloat returns a value from 0 up to but not including 1. The view!! call throws if
    // the fragment has no view when this runs.
    view!!.findViewById<AssessmentProgressView>(R.id.temp_view).onClick {
      view!!.findViewById<AssessmentProgressView>(R.id.temp_view).setProgress(Random.nextFloat())
    }
  }
}
