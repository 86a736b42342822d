/*
 * Builds the vertical carousel adapter for the home page from the item_home_carousel layout; the
 * object is itself a no-argument function, so callers invoke it to get an adapter.
 */
package com.drasarex.asset.ui.homepage

import com.drasarex.asset.R
import com.drasarex.asset.bean.DynamicData
import com.drasarex.asset.databinding.ItemHomeCarouselBinding
import com.zenvotro.lib_app.widget.upAndDownView.BaseVerticalCarouselAdapter

internal object CarouselAdapterFactory : () -> BaseVerticalCarouselAdapter<DynamicData, ItemHomeCarouselBinding> {
    override fun invoke(): BaseVerticalCarouselAdapter<DynamicData, ItemHomeCarouselBinding> {
        // Each call creates a new adapter with its own empty mutable list, so no items are shared
        // between calls.
        return BaseVerticalCarouselAdapter<DynamicData, ItemHomeCarouselBinding>(
            R.layout.item_home_carousel, mutableListOf()
        ).apply {
            onBind { holder, item, dynamicData ->
            }
        }
    }

}
