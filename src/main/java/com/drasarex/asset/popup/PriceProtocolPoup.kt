/*
 * A centered popup shows a deposit agreement built from the full-amount and deposit strings passed
 * to the constructor. The close icon only dismisses it, while the agree button dismisses it and
 * then posts a PayAgreementEvent on the default EventBus for subscribers to handle.
 */
package com.drasarex.asset.popup

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.drasarex.asset.R
import com.drasarex.asset.bean.PayAgreementEvent
import org.greenrobot.eventbus.EventBus
import razerdp.basepopup.BasePopupWindow

/**
 * Suppresses the lint warning for setting the concatenated text on tvForegift below.
 */
@SuppressLint("SetTextI18n")
class PriceProtocolPoup(context: Context, allMoney: String, foregift: String) :
    BasePopupWindow(context) {
    override fun onCreateContentView(): View {
        return createPopupById(R.layout.pop_price_protocol)
    }

    init {
        popupGravity = Gravity.CENTER
        val ivClose = findViewById<ImageView>(R.id.iv_close)
        val tvAgree = findViewById<TextView>(R.id.tv_Agree)
        val tvForegift = findViewById<TextView>(R.id.tv_foregift)
        // Both amounts are inserted as given, without formatting or checks; the 20% rate is fixed
        // text, not computed from allMoney.
        tvForegift.text =
            "一,您支付的定金为出售价格的20％，即￥" + foregift + "元。全款金额为￥" + allMoney + "元。" + "\n" +
                    "二，因您本人（个人）单方面原因导致交易不成功，认为您自主放弃，并承担因个人单方面原因交易不成功所产生的" +
                    "违约金构成责任和义务。" + "\n" +
                    "三，本人保证通过居间方“星桥平台”网站交易该帐号，不得与出让方（卖家）私下交易；若有违约则承担并并" +
                    "相应的违约责任（及违约产生的违约金）。" + "\n" +
                    "四，您支付了相应的款项金额后，如果因“星桥平台”原因或出让方（卖家）原因" +
                    "导致该帐号无法正常交易完成，我们平台会退还您支付的相应款项金额。" +
                    "届时需您在会员中心发起提现申请，我们将在72小时内完成退款！" + "\n" +
                    "\n" +
                    "五，支付定金后，必须在7天之内支付尾款，拖延支付尾款或者不配合后续交接与安排，将视为违约处理！定金不予退还！"
        ivClose.setOnClickListener { dismiss() }
        tvAgree.setOnClickListener {
            // Dismissing first means the popup is already closing when the event is posted.
            dismiss()
            EventBus.getDefault().post(PayAgreementEvent())
        }
    }
}
