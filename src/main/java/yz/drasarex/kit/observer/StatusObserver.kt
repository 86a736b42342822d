/*
 * Ties IM reconnection to a lifecycle owner. Between ON_START and ON_STOP it keeps a network
 * listener and an app foreground/background listener registered. Both ask IMClient to connect with
 * IMConnect.GENERAL, one when the network comes back and the other when the app returns to the
 * foreground, while disconnect and background events are only logged.
 */
package yz.drasarex.kit.observer

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import yz.drasarex.im.IMClient
import yz.drasarex.im.IMConnect
import yz.drasarex.kit.util.logd

/***
 * @Description 网络状态改变回调
 *
 */
class StatusObserver(val context: Context) : LifecycleObserver {
    /**
     * lazy keeps a single instance per observer, so the unregister calls in onStop receive the
     * same objects that onStart registered, and a fresh instance would leave the registered one in
     * place.
     */
    private val netStatusListener by lazy { listener() }
    private val appStatusListener by lazy { OnAppStatusChangeListener() }

    /**
     * Registration here pairs with the unregistration on ON_STOP, so the listeners stay active
     * only while the owner is started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        NetworkUtils.registerNetworkStatusChangedListener(netStatusListener)
        AppUtils.registerAppStatusChangedListener(appStatusListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        NetworkUtils.unregisterNetworkStatusChangedListener(netStatusListener)
        AppUtils.unregisterAppStatusChangedListener(appStatusListener)
    }

    /**
     * 应用是否前后台监听
     */
    private inner class OnAppStatusChangeListener : Utils.OnAppStatusChangedListener {
        /**
         * 进入后台
         * @param activity Activity
         */
        override fun onBackground(activity: Activity?) {
            logd("onBackground isAvailable }", this@StatusObserver.javaClass.simpleName)
        }

        /**
         * 进入前台
         * @param activity Activity
         */
        override fun onForeground(activity: Activity?) {
            logd("onForeground  ", this@StatusObserver.javaClass.simpleName)
            // Returning to the foreground triggers a reconnect without checking the current
            // connection state.
            IMClient.connect(IMConnect.GENERAL)
        }

    }

    /**
     *  网络是否断网监听
     */
    private inner class listener : NetworkUtils.OnNetworkStatusChangedListener {
        /**
         * 连接网络
         * @param networkType NetworkType
         */
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            logd("onConnected ${networkType}", this@StatusObserver.javaClass.simpleName)
            // Each reconnect to any network type triggers a connect attempt.
            IMClient.connect(IMConnect.GENERAL)
        }

        /**
         * 断开网络
         */
        override fun onDisconnected() {
            logd("onDisconnected ", this@StatusObserver.javaClass.simpleName)
        }
    }
}
