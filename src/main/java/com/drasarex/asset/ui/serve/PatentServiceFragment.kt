/*
 * Fragment for the patent service screen. It returns its layout resource ID from onCreatRootView
 * instead of a view, and adds no setup of its own when onInitView runs.
 */
package com.drasarex.asset.ui.serve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drasarex.asset.R
import com.drasarex.asset.widget.base.BaseAssetFragment

class PatentServiceFragment : BaseAssetFragment(){
    override fun onCreatRootView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int? {
        return R.layout.fragment_service_patent
    }

    override fun onInitView(savedInstanceState: Bundle?) {

    }
}
