/*
 * Shows a modal dialog telling the user the account went offline, with title and content taken
 * from the given info. Closing only dismisses; the other button dismisses and routes to
 * LoginActivity with "type" set to 1.
 */
package com.drasarex.asset.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.drasarex.asset.R
import com.drasarex.asset.bean.LoginOutInfo
import com.drasarex.asset.databinding.DialogAccoutOfflineBinding
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.login.LoginActivity

class AccountOfflineDialog(context: Context, loginOutInfo: LoginOutInfo?) :
    Dialog(context, R.style.AlertDialogStyle) {

    init {
        // With both flags off, the back key and outside taps cannot close it; only the two buttons
        // do.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val layout = DataBindingUtil.inflate<DialogAccoutOfflineBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_accout_offline,
            null,
            false
        )
        // With null info the texts from the layout stay as they are.
        loginOutInfo?.apply {
            layout.tvTitle.text = title
            layout.tvContent.text = content
        }
        layout.ivClose.setOnClickListener {
            dismiss()
        }
        layout.tvUpdatePw.setOnClickListener {
            dismiss()
            route<LoginActivity>("type" to 1)
        }
        setContentView(layout.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate so the window fills the screen width while its height fits the
        // content.
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
