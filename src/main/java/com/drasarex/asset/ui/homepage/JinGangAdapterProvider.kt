/*
 * Builds the adapter for the home page's item row, bound to the host HomeFragment for its text
 * size.
 */
package com.drasarex.asset.ui.homepage

import com.wellanix.framework.adapter.BaseAdapter
import com.drasarex.asset.R
import com.drasarex.asset.bean.AdvertiseBean
import com.drasarex.asset.databinding.ItemHomepageJingang2Binding
import com.drasarex.asset.mananger.router.routeFromUri
import org.jetbrains.anko.sdk27.coroutines.onClick

internal class JinGangAdapterProvider(private val fragment: HomeFragment) : () -> BaseAdapter<AdvertiseBean, ItemHomepageJingang2Binding> {
    override fun invoke(): BaseAdapter<AdvertiseBean, ItemHomepageJingang2Binding> {
        // Starts with an empty ArrayList, so nothing shows until data is supplied.
        return BaseAdapter<AdvertiseBean, ItemHomepageJingang2Binding>(
            R.layout.item_homepage_jingang2,
            ArrayList()
        ).apply {
            onBind { itemBingding, i, data ->

                itemBingding.run {
                    // The size is read from the fragment each time an item binds, so a changed
                    // mJingangTextSize takes effect only on rebind.
                    itemTv.textSize = fragment.mJingangTextSize

                    // Tapping anywhere on the item routes by the bound item's url.
                    root.onClick {
                        data.url.routeFromUri()
                    }
                }
            }
        }
    }
}
