/*
 * Copies intent extras into a BrandCentreDetailActivity: the Serializable extra "parent" goes to
 * parent and the string extra "title" to title. An error is logged for each one that is absent,
 * and that field is left null.
 */
package com.drasarex.asset.ui.serve

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.drasarex.asset.bean.BrandCateBean

class `BrandCentreDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Casting throws ClassCastException for any other object; the parent extra likewise must
        // be a BrandCateBean or null.
        val target: BrandCentreDetailActivity = `object` as BrandCentreDetailActivity
        // Field parent
        target.parent = target.intent.getSerializableExtra("parent") as BrandCateBean?
        if (null == target.parent) {
            Log.e(
                "ARouter::",
                "The field 'parent' is null, in class '" + BrandCentreDetailActivity::class.java.name + "!"
            )
        }
        // Field title
        target.title = target.intent.getStringExtra("title")
        if (null == target.title) {
            Log.e(
                "ARouter::",
                "The field 'title' is null, in class '" + BrandCentreDetailActivity::class.java.name + "!"
            )
        }
    }
}
