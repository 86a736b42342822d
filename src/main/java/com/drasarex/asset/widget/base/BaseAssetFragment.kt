/*
 * Empty abstract base for asset fragments, adding nothing to BaseFragment.
 */
package com.drasarex.asset.widget.base

import com.wellanix.framework.fragment.BaseFragment

abstract class BaseAssetFragment : BaseFragment() {

}
