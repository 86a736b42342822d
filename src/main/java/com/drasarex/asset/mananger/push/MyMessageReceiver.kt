/*
 * Handles JPush callbacks in three independent steps. On connection it stores the SDK registration
 * ID in PushConfig and tags the device with the current environment. When a notification is
 * tapped, it routes to the link found in the notification extras. When notification settings are
 * checked, it only logs the result.
 */
package com.drasarex.asset.mananger.push

import android.content.Context

import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.wellanix.framework.util.loge
import com.drasarex.asset.application.PushConfig
import com.drasarex.asset.mananger.dokit.envSwitch.EnvSwitchUtils
import com.drasarex.asset.mananger.router.routeFromUri

import kotlin.collections.setOf

class MyMessageReceiver : JPushMessageReceiver() {

    override fun onConnected(context: Context?, connected: Boolean) {
        super.onConnected(context, connected)
        PushConfig.pushRegistrationID = JPushInterface.getRegistrationID(context)
        // The tag is the environment prefixed with "apk_", so an environment of "test" gives the
        // single tag "apk_test"; 0 is the sequence number passed to the SDK.
        JPushInterface.setTags(
            context, 0, setOf(
                "apk_${EnvSwitchUtils.getRealEnv()}"
            )
        )
    }

    // 点击通知：按附加字段中的 link 跳转
    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        if (message.notificationExtras.isNullOrEmpty()) return
        // Extras are read as a JSON object of string values, so {"link":"x"} yields a map whose
        // link entry is handed to routeFromUri.
        var extras =GsonUtils.getGson().fromJson<Map<String, String>>(message.notificationExtras, object : TypeToken<Map<String, String>>() {}.type)
        if (extras != null && !extras["link"].isNullOrEmpty()){
            extras["link"]?.routeFromUri()
        }
    }

    /** 为应用设置“自动获取通知权限”时，当用户开启或关闭通知权限时会回调这个方法
     * 当用户返回应用时，jpush sdk 会调一次这个方法去提醒开发者用户是否开启了通知权限
     */
    override fun onNotificationSettingsCheck(context: Context?, isOn: Boolean, source: Int) {
        super.onNotificationSettingsCheck(context, isOn, source)
        isOn.loge()
        source.loge()
    }
}
