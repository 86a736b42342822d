/*
 * Creates the application-step adapter on demand from activity.requestGroupDatas with the
 * item_service_request layout, passing itself so bound rows can reach the activity's resources.
 */
package com.drasarex.asset.ui.serve

import com.drasarex.asset.R
import kotlin.jvm.internal.Lambda

internal class RequestGroupAdapterProvider(val activity: ServiceDetailActivity2): Lambda<RequestGroupAdapter>(0), Function0<RequestGroupAdapter> {

    override fun invoke() = RequestGroupAdapter(
        provider = this,
        layout = R.layout.item_service_request,
        list = activity.requestGroupDatas
    )
}
