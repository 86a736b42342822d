/*
 * Supplies a fragment whose root view is an empty LinearLayout and whose view setup does nothing.
 */
package com.drasarex.asset.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drasarex.asset.widget.base.BaseAssetFragment

class NullFragment : BaseAssetFragment() {

    /**
     * Builds the root in code from the fragment's context and ignores the inflater, container and
     * saved state.
     */
    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): LinearLayout {
        return LinearLayout(context)
    }
    override fun onInitView(savedInstanceState: Bundle?) {
    }
}
