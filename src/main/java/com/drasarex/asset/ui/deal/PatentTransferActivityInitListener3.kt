/*
 * Click handler that copies the bound bean's reg_number to the clipboard and shows a toast saying
 * the patent number was copied.
 */
package com.drasarex.asset.ui.deal

import android.view.View
import com.wellanix.framework.util.ClipboardUtils
import com.wellanix.framework.util.toast

internal class PatentTransferActivityInitListener3(activity: PatentTransferActivity): View.OnClickListener {
    private val activity = activity
    override fun onClick(v: View?) {
        ClipboardUtils.copyText(activity.binding.bean?.reg_number)
        toast("专利号已复制")
    }
}
