/*
 * Fills FileReaderActivity's filePath and fileType fields from the intent extras of the same
 * names. A missing extra is only logged as an error, and injection goes on to the next field.
 */
package com.drasarex.asset.ui.other;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Injects the route extras into {@link FileReaderActivity}.
 */
public class FileReaderActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a FileReaderActivity, or this cast throws ClassCastException.
        FileReaderActivity substitute = (FileReaderActivity) target;
        substitute.filePath = substitute.getIntent().getStringExtra("filePath");
        if (null == substitute.filePath) {
            Log.e("ARouter::", "The field 'filePath' is null, in class '" + FileReaderActivity.class.getName() + "!");
        }
        substitute.fileType = substitute.getIntent().getStringExtra("fileType");
        if (null == substitute.fileType) {
            Log.e("ARouter::", "The field 'fileType' is null, in class '" + FileReaderActivity.class.getName() + "!");
        }
    }
}
