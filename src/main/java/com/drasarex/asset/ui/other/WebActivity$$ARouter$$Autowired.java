/*
 * Fills WebActivity's url field from the launching Intent's "url" string extra whenever inject is
 * called with that activity, and logs an error when the extra is missing.
 */
package com.drasarex.asset.ui.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WebActivity activity = (WebActivity) target;
        activity.url = activity.getIntent().getStringExtra("url");
        // A missing extra leaves url null despite the Kotlin default, so onInitView's http check
        // fails and the activity closes.
        if (activity.url == null) {
            Log.e("ARouter::", "The field 'url' is null, in class '" + WebActivity.class.getName() + "!");
        }
    }
}
