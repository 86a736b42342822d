/*
 * Creates the recommendation adapter on demand from activity.recommendData, using the
 * item_service_recommend row layout and passing itself so the adapter can reach the activity.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.R
import kotlin.jvm.internal.Lambda

internal class RecommendAdapterProvider(val activity: ServiceDetailActivity2): Lambda<RecommendAdapter>(0), Function0<RecommendAdapter> {

    override fun invoke() = RecommendAdapter(
        provider = this,
        layout = R.layout.item_service_recommend,
        list = activity.recommendData
    )
}
