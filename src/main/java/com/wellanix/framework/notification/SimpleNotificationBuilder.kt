/*
 * Extends NotificationCompat.Builder so that construction both prepares the channel and fills in
 * the icon, title and text. The overridden setters only forward to the superclass and narrow the
 * return type, so a chain keeps access to configureNotificationAsDefault and send. On Android O
 * and later, the channel is created only when the system has none with that id, always with the
 * same display name and default importance. send calls build() at that moment, so settings changed
 * after one send affect only later sends.
 */
package com.wellanix.framework.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

/**
 * 简单通知：构造时给小图标、标题、内容，链式设置后send(id)发出；同一id再次send即更新这条通知。
 * 常用的setter都返回本类，方便接着调用configureNotificationAsDefault、send等
 */
class SimpleNotificationBuilder(
    private val context: Context,
    @DrawableRes smallIcon: Int,
    title: CharSequence?,
    content: CharSequence?,
    channelId: String = DEFAULT_CHANNEL
) : NotificationCompat.Builder(context, channelId) {

    companion object {
        const val DEFAULT_CHANNEL = "framework_default"
        private const val DEFAULT_CHANNEL_NAME = "通知"
    }

    /**
     * Runs after the superclass constructor has taken channelId. On O and later, a notification
     * posted to a channel that does not exist is not shown, so the channel must exist before send.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // An existing channel keeps its current name and importance, because this code never
            // updates a channel it finds.
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(channelId, DEFAULT_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
                )
            }
        }
        // These calls dispatch to the overrides below, which only forward to
        // NotificationCompat.Builder.
        setSmallIcon(smallIcon)
        setContentTitle(title)
        setContentText(content)
    }

    /**
     * 默认配置：显示时间、只在第一次提醒、不可滑动时仍能点击关闭
     */
    fun configureNotificationAsDefault(): SimpleNotificationBuilder {
        // The timestamp is taken when this method runs, not when send is called, so a later send
        // shows the earlier time.
        setWhen(System.currentTimeMillis())
        setShowWhen(true)
        setOnlyAlertOnce(true)
        return this
    }

    /**
     * 点击通知时的跳转
     */
    fun setCustomPendingIntent(intent: PendingIntent?): SimpleNotificationBuilder {
        // Has the same effect as the setContentIntent override below, reached under a different
        // name.
        super.setContentIntent(intent)
        return this
    }

    fun send(id: Int) {
        // Posting again with an id that is already shown replaces that notification instead of
        // adding a second one.
        NotificationManagerCompat.from(context).notify(id, build())
    }

    /**
     * Each override from here on calls the superclass setter and returns this, so the chain keeps
     * this class's type.
     */
    override fun setContentTitle(title: CharSequence?): SimpleNotificationBuilder {
        super.setContentTitle(title)
        return this
    }

    override fun setContentText(text: CharSequence?): SimpleNotificationBuilder {
        super.setContentText(text)
        return this
    }

    override fun setTicker(tickerText: CharSequence?): SimpleNotificationBuilder {
        super.setTicker(tickerText)
        return this
    }

    override fun setLargeIcon(icon: Bitmap?): SimpleNotificationBuilder {
        super.setLargeIcon(icon)
        return this
    }

    override fun setProgress(max: Int, progress: Int, indeterminate: Boolean): SimpleNotificationBuilder {
        super.setProgress(max, progress, indeterminate)
        return this
    }

    override fun setAutoCancel(autoCancel: Boolean): SimpleNotificationBuilder {
        super.setAutoCancel(autoCancel)
        return this
    }

    override fun setContentIntent(intent: PendingIntent?): SimpleNotificationBuilder {
        super.setContentIntent(intent)
        return this
    }

    override fun setDefaults(defaults: Int): SimpleNotificationBuilder {
        super.setDefaults(defaults)
        return this
    }

    override fun setPriority(pri: Int): SimpleNotificationBuilder {
        super.setPriority(pri)
        return this
    }
}
