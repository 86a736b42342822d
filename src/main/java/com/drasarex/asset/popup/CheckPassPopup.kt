/*
 * Centered popup that asks the user to set a password before continuing, with changeType choosing
 * the pay or login wording and target screen. Declining dismisses it and posts
 * ClickCancelSettingPassWordPop on the default EventBus so subscribers can react, while accepting
 * routes to the matching password screen.
 */
package com.drasarex.asset.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.drasarex.asset.R
import com.drasarex.asset.bean.ClickCancelSettingPassWordPop
import com.drasarex.asset.mananger.router.route
import com.drasarex.asset.ui.aboutme.setting.UpdatePasswordActivity
import com.drasarex.asset.ui.aboutme.setting.pay.PayPasswordActivity
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

class CheckPassPopup(context: Context, changeType: Int) : BasePopupWindow(context) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_check_popup)
    }
    init {
        popupGravity = Gravity.CENTER
        val hint:TextView = findViewById(R.id.tv_check_hint)
        // changeType 1: pay password, otherwise login password
        hint.text = if(changeType == 1) "请先设置支付密码" else "请先设置登陆密码"
        val noSetting:TextView = findViewById(R.id.tv_no_setting)
        val goSetting:TextView = findViewById(R.id.tv_go_setting)
        noSetting .setOnClickListener {
            dismiss()
            EventBus.getDefault().post(ClickCancelSettingPassWordPop())
        }
        // Routing does not dismiss the popup, so it stays open behind the new screen until
        // dismissed elsewhere.
        goSetting.setOnClickListener {
            // Any value other than 1, for example 0 or 2, routes to UpdatePasswordActivity.
            if (changeType == 1){
                route<PayPasswordActivity>()
            }else{
                route<UpdatePasswordActivity>()
            }
        }
    }
}
