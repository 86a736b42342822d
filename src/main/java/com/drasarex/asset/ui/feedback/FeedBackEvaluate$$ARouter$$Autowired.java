/*
 * When ARouter injects a FeedBackEvaluate, this code copies the launching intent's "orderId"
 * string extra into the activity's orderId field.
 */
package com.drasarex.asset.ui.feedback;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeedBackEvaluate$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        FeedBackEvaluate substitute = (FeedBackEvaluate) target;
        substitute.orderId = substitute.getIntent().getStringExtra("orderId");
        // A missing extra replaces the Kotlin field's empty default with null. Nothing stops the
        // injection; the only sign is a log entry.
        if (null == substitute.orderId) {
            Log.e("ARouter::", "The field 'orderId' is null, in class '" + FeedBackEvaluate.class.getName() + "!");
        }
    }
}
