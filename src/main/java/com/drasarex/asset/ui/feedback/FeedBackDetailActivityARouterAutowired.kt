/*
 * Copies the feedId and typeName string extras from a FeedBackDetailActivity's launch intent into
 * its fields. It follows ARouter's ISyringe form: inject fetches the serialization service, casts
 * the passed object to the activity, then assigns both fields.
 */
package com.drasarex.asset.ui.feedback

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedBackDetailActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = `object` as FeedBackDetailActivity
        t.feedId = t.intent.getStringExtra("feedId")
        // Only feedId is checked, and a missing feedId is just logged; a missing typeName stays
        // null silently.
        if(t.feedId == null){
            Log.e("ARouter::", "The field 'feedId' is null, in class '" + FeedBackDetailActivity::class.java.name + "!")
        }
        t.typeName = t.intent.getStringExtra("typeName")

    }
}
