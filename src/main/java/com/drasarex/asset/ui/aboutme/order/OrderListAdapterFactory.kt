/*
 * Builds a new OrderItemAdapter for the fragment, using the item_order_list layout and starting
 * with no data.
 */
package com.drasarex.asset.ui.aboutme.order

import com.drasarex.asset.R

internal class OrderListAdapterFactory(
    internal val fragment: OrderListinnerFragment
) : () -> OrderItemAdapter {
    override fun invoke(): OrderItemAdapter {
        return OrderItemAdapter(this, R.layout.item_order_list, null)
    }

}
