package com.drasarex.asset.ui.deal

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 注入目标对象，不要手动修改!
 */
class `CopyrightTransferActivity$$ARouter$$Autowired` : ISyringe {
    //***********代理服务**********/
    private var serializationService: SerializationService? = null

    //***********注入目标代理**********/
    override fun inject(target: Any) {
        //初始化服务代理类
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        //开始注入目标
        val substitute: CopyrightTransferActivity? = target as CopyrightTransferActivity
        substitute?.solesn = substitute?.intent?.getStringExtra("solesn")
        // An absent extra leaves solesn null; it is only logged here, so the activity must cope
        // with null itself.
        if (null == substitute?.solesn) {
            Log.e("ARouter::", "The field 'solesn' is null, in class '" + CopyrightTransferActivity::class.java.name + "!")
        }
    }
}
