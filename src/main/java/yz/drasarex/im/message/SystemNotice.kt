/*
 * Plain holder for one system notice: shared fields first, then the per-type ids and link fields.
 * NoticeType lists the notice_type strings, and timestamp is kept as an Int.
 */
package yz.drasarex.im.message

/**
 * 系统通知, 由 IMClient.obtainSystemNotice 从 system.notice 帧的 data 生成;
 * 各类型独有的字段只在对应的 notice_type 下填写。
 */
class SystemNotice {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var timestamp: Int = 0
    var notice_type: String? = null

    var order_id: String? = null
    var coupon_id: String? = null
    var valuation_id: String? = null

    var business: String? = null
    var solesn: String? = null
    var url: String? = null
    var image: String? = null

    enum class NoticeType(val type: String) {
        ORDER("order"),
        MONEY("money"),
        COUPON("coupon"),
        VALUATION("valuation"),
        EVENT("event")
    }
}
