/*
 * Soft-keyboard listener whose callback ignores every height change it receives.
 */
package com.drasarex.asset.popup

import com.blankj.utilcode.util.KeyboardUtils

internal object SoftInputListener : KeyboardUtils.OnSoftInputChangedListener {
    override fun onSoftInputChanged(height: Int) {

    }
}
