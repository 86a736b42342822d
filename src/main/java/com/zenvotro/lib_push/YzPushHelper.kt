/*
 * Sets up push delivery for the app. init reads vendor credentials from manifest meta-data into
 * the companion fields, registers the Umeng push agent with a click handler and a pass-through
 * handler, sets up MMKV storage and the insert-screen queue, and then registers the one vendor
 * channel that matches the detected ROM. Both handlers turn a UMessage into a YzPushCustomAction.
 * Clicks go to the custom click listener, while pass-through messages go either to the
 * insert-screen queue or to the transparent listener. Activity and fragment lifecycle callbacks
 * ask the queue to check for pending items each time a screen resumes.
 */
package com.zenvotro.lib_push

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import com.zenvotro.lib_push.queue.InsertScreenQueue
import com.zenvotro.lib_push.utils.Preference
import com.zenvotro.lib_push.utils.RomUtils
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

class YzPushHelper {

    /**
     * Stays null until init runs, and every use goes through ?., so plug messages and resume
     * checks do nothing before then.
     */
    private var mInsertScreenQueue: InsertScreenQueue? = null


    companion object {
        const val TAG = "YzPush"

        //小米平台参数
        const val YZPUSH_XIAOMI_ID = "YZPUSH_XIAOMI_ID"
        const val YZPUSH_XIAOMI_KEY = "YZPUSH_XIAOMI_KEY"
        /**
         * Filled by initManifestPlaceholders during init. It stays empty when the meta-data entry
         * is missing or lacks the YZ- prefix, and initMiPush then skips registration.
         */
        var xiaomiId = ""
        var xiaomiKey = ""

        //华为平台参数
        const val YZPUSH_HUAWEI_ID = "com.huawei.hms.client.appid"
        /**
         * Filled from meta-data with the appid= prefix removed. An empty value makes
         * initHuaWeiPush skip registration.
         */
        var huaweiId = ""

        //魅族平台参数
        const val YZPUSH_MEIZU_ID = "YZPUSH_MEIZU_ID"
        const val YZPUSH_MEIZU_KEY = "YZPUSH_MEIZU_KEY"
        var meizuId = ""
        var meizuKey = ""

        //OPPO平台参数
        const val YZPUSH_OPPO_KEY = "YZPUSH_OPPO_KEY"
        const val YZPUSH_OPPO_SECRET = "YZPUSH_OPPO_SECRET"
        /**
         * Both OPPO values must be non-blank, or initOppoPush returns without registering.
         */
        var oppoKey = ""
        var oppoSecret = ""

        //VIVO平台参数
        const val YZPUSH_VIVO_ID = "com.vivo.push.app_id"
        const val YZPUSH_VIVO_KEY = "com.vivo.push.api_key"
        /**
         * Read with get(...).toString() instead of formatYZ, so no prefix is stripped and a value
         * stored as a number in the manifest is still read.
         */
        var vivoId = ""
        var vivoKey = ""

        /**
         * 通知点击监听
         */
        internal var mNotificationCustomClickListener: NotificationCustomClickListener? = null
        /**
         * Replaces any earlier listener. It is held in the companion, so it serves every
         * YzPushHelper instance and can be set before or after init.
         */
        fun setOnNotificationCustomClickListener(listener: NotificationCustomClickListener) {
            mNotificationCustomClickListener = listener
        }

        /**
         * 透传监听
         */
        internal var mNotificationTransparentListener: NotificationTransparentListener? = null

        /**
         * Replaces any earlier listener. It receives only pass-through messages whose extra
         * messageType is not plug.
         */
        fun setOnNotificationTransparentListener(listener: NotificationTransparentListener) {
            mNotificationTransparentListener = listener
        }
    }


    /**
     * 初始化
     */
    fun init(application: Application) {
        // Must run before the ROM switch below, because the vendor init methods check the
        // credential fields it fills.
        initManifestPlaceholders(application)//初始化AndroidManifest.xml中的占位符
        initUmengPush(application)//初始化友盟推送
        Preference.initMMKV(application)//初始化MMKV
        // The pass-through handler and the lifecycle callbacks reach the queue only through this
        // field.
        mInsertScreenQueue = InsertScreenQueue.getInstance(application)
        application.registerActivityLifecycleCallbacks(mLifecycleCallbacks)//监听Activity
        // The lower-cased name picks one vendor channel. For example, a ROM named HUAWEI becomes
        // huawei and calls initHuaWeiPush, while an unlisted ROM registers no vendor channel and
        // relies on Umeng alone.
        val rom = RomUtils.getRomInfo().name.toString().lowercase()
        Log.e(TAG, "当前Rom是：$rom")
        when (rom) {
            "huawei" -> initHuaWeiPush(application)
            "xiaomi" -> initMiPush(application)
            "oppo" -> initOppoPush(application)
            "vivo" -> initVivoPush(application)
            "meizu" -> initMeiZuPush(application)
            else -> {}
        }
    }

    private val notificationClickHandler: UmengNotificationClickHandler =
        object : UmengNotificationClickHandler() {
            //处理message自定义行为消息
            override fun dealWithCustomAction(context: Context?, msg: UMessage?) {
                // Does nothing unless a message arrived and a click listener is set.
                if (null != msg && null != mNotificationCustomClickListener) {
                    val action = YzPushCustomAction()
                    //按名称解析枚举，解析失败时使用unknown
                    var displayType = DisplayType.unknown
                    try {
                        // valueOf needs an exact, case-sensitive match on a constant name. A null
                        // value or any other string throws, the exception is caught, and
                        // displayType stays unknown.
                        val method = DisplayType::class.java.getMethod("valueOf", String::class.java)
                        displayType = method.invoke(null, msg.display_type) as DisplayType
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    action.display_type = displayType
                    var afterOpen = AfterOpen.unknown
                    try {
                        val method = AfterOpen::class.java.getMethod("valueOf", String::class.java)
                        // Same fallback as for display_type: a failed parse leaves afterOpen as
                        // unknown.
                        afterOpen = method.invoke(null, msg.after_open) as AfterOpen
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    action.after_open = afterOpen
                    action.extra = msg.extra
                    action.custom = msg.custom
                    mNotificationCustomClickListener?.onClick(action)
                }
            }
        }

    private val notificationTransparent: UmengMessageHandler =
        object : UmengMessageHandler() {
            //处理消息透传自定义行为消息
            override fun dealWithCustomMessage(context: Context?, msg: UMessage?) {
                // Unlike the click handler, this handler goes on when no listener is set, because
                // plug messages go to the queue instead.
                if (null == msg) return
                val action = YzPushCustomAction()
                //按名称解析枚举，解析失败时使用unknown
                var displayType = DisplayType.unknown
                try {
                    val method = DisplayType::class.java.getMethod("valueOf", String::class.java)
                    displayType = method.invoke(null, msg.display_type) as DisplayType
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                action.display_type = displayType
                var afterOpen = AfterOpen.unknown
                try {
                    val method = AfterOpen::class.java.getMethod("valueOf", String::class.java)
                    afterOpen = method.invoke(null, msg.after_open) as AfterOpen
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                action.after_open = afterOpen
                action.extra = msg.extra
                action.custom = msg.custom

                //messageType为plug的为插屏数据，其余为透传
                if (action.extra["messageType"]=="plug"){
                    // Only the custom payload is queued. If init has not yet created the queue,
                    // the message is dropped.
                    mInsertScreenQueue?.addQueue(action.custom)
                }else{
                    // Any other messageType, or none at all, goes to the transparent listener if
                    // one is set.
                    mNotificationTransparentListener?.onMsg(action)
                }
            }
        }

    private fun initUmengPush(application: Application) {
        val pushAgent = PushAgent.getInstance(application)
        // The callback only logs the outcome, so a failed registration does not stop init or the
        // handler setup below.
        pushAgent.register(object : IUmengRegisterCallback {
            override fun onSuccess(msg: String?) {
                Log.i(TAG, "umeng推送注册成功，推送id = $msg")
            }

            override fun onFailure(p0: String?, p1: String?) {
                Log.i(TAG, "umeng推送注册失败。p0 = $p0；p1 = $p1")
            }

        })
        // These two handlers route every click and pass-through message from Umeng into the
        // listeners and the queue.
        pushAgent.notificationClickHandler = notificationClickHandler
        pushAgent.messageHandler = notificationTransparent
    }

    private fun initMiPush(application: Application) {
        Log.e(TAG, "xiaomiId = $xiaomiId \t xiaomiKey = $xiaomiKey")
        // Skips registration when either credential is blank. The other vendor init methods follow
        // the same pattern.
        if (xiaomiId.isBlank() || xiaomiKey.isBlank())
            return
        MiPushRegistar.register(application, xiaomiId, xiaomiKey)
    }

    private fun initHuaWeiPush(application: Application) {
        Log.e(TAG, "huaweiId = $huaweiId")
        // Only the id is checked; HuaWeiRegister is given just the application.
        if (huaweiId.isBlank()) return
        HuaWeiRegister.register(application)
    }

    private fun initMeiZuPush(application: Application) {
        Log.e(TAG, "meizuId = $meizuId \t meizuKey = $meizuKey")
        if (meizuId.isBlank() || meizuKey.isBlank())
            return
        MeizuRegister.register(application, meizuId, meizuKey)
    }

    private fun initOppoPush(application: Application) {
        Log.e(TAG, "oppoKey = $oppoKey")
        if (oppoKey.isBlank() || oppoSecret.isBlank())
            return
        OppoRegister.register(application, oppoKey, oppoSecret)
    }

    private fun initVivoPush(application: Application) {
        Log.e(TAG, "vivoId = $vivoId \t vivoKey = $vivoKey")
        // The id and key are only checked for blank; VivoRegister receives just the application.
        if (vivoId.isBlank() || vivoKey.isBlank())
            return
        VivoRegister.register(application)
    }


    /**
     * 初始化AndroidManifest.xml文件中的占位符
     * 占位符格式：YZ-value或appid=value
     */
    private fun initManifestPlaceholders(application: Application) {
        // Any failure is caught and logged. If metaData is null, for example, every field stays
        // empty and each vendor init skips registration.
        try {

            val appInfo = application.packageManager
                .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            xiaomiId = formatYZ(appInfo.metaData.getString(YZPUSH_XIAOMI_ID))
            xiaomiKey = formatYZ(appInfo.metaData.getString(YZPUSH_XIAOMI_KEY))
            huaweiId = formatHW(appInfo.metaData.getString(YZPUSH_HUAWEI_ID))
            meizuId = formatYZ(appInfo.metaData.getString(YZPUSH_MEIZU_ID))
            meizuKey = formatYZ(appInfo.metaData.getString(YZPUSH_MEIZU_KEY))
            oppoKey = formatYZ(appInfo.metaData.getString(YZPUSH_OPPO_KEY))
            oppoSecret = formatYZ(appInfo.metaData.getString(YZPUSH_OPPO_SECRET))
            vivoId = appInfo.metaData.get(YZPUSH_VIVO_ID).toString()
            vivoKey = appInfo.metaData.get(YZPUSH_VIVO_KEY).toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the text after a case-insensitive YZ- prefix; for example, "yz-12345" gives "12345".
     * Null, or a value without the prefix, gives an empty string, which the vendor init methods
     * treat as unset.
     */
    private fun formatYZ(str: String?): String {
        if (null == str) return ""
        if (str.startsWith("YZ-", true)) {
            return str.substring(3)
        }
        return ""
    }

    /**
     * Works like formatYZ but for the appid= prefix; for example, "APPID=abc" gives "abc".
     */
    private fun formatHW(str: String?): String {
        if (null == str) return ""
        if (str.startsWith("appid=", true)) {
            return str.substring(6)
        }
        return ""
    }

    /**
     * 监听管理Activity，方便自动展示插屏广告
     */
    private val mLifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                try {
                    // Registers the fragment callbacks recursively on each AppCompatActivity, so
                    // nested fragments also trigger the queue. Other activities get no fragment
                    // hooks.
                    val fm = (activity as? AppCompatActivity)?.supportFragmentManager
                    fm?.registerFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks, true)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            override fun onActivityStarted(activity: Activity) {

            }

            override fun onActivityResumed(activity: Activity) {
               // On each resume, the queue decides whether to show a pending insert-screen item on
               // this activity.
               mInsertScreenQueue?.checkShowInActivityOrFragment(activity)
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                try {
                    // Non-AppCompat activities return early, matching onActivityCreated, which
                    // registered nothing for them.
                    val fm = (activity as? AppCompatActivity)?: return
                    fm.supportFragmentManager.unregisterFragmentLifecycleCallbacks(mFragmentLifecycleCallbacks)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    /**
     * One shared instance serves every activity's fragment manager, which lets onActivityDestroyed
     * unregister the same object it registered.
     */
    private var mFragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks =
        object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                // Passes the fragment itself, so the queue can show an item within it when it
                // resumes.
                mInsertScreenQueue?.checkShowInActivityOrFragment(f)
            }

        }
}
