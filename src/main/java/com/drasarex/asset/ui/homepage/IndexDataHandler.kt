/*
 * Takes the index response and passes its payload, through the data lambda given to dispose, to
 * the fragment's updateView.
 */
package com.drasarex.asset.ui.homepage

import com.drasarex.asset.bean.IndexDataBean
import com.drasarex.asset.bean.Request

internal class IndexDataHandler(
        private val fragment: HomeFragment) :(String, Request<IndexDataBean>, Boolean) -> Unit {
    override fun invoke(source: String, data: Request<IndexDataBean>, isFromCache: Boolean) {
        data.dispose(data = {
                    fragment.updateView(it)
                    if (!isFromCache){
                        fragment.cachaData = source
                    }
                })
    }

}
