// Stand-in for JPush (cn.jpush.android): only the members this app calls.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

/**
 * Receives the push events as broadcasts and hands each one to its callback: the connection
 * state, a tapped notification (extras title, content, extras) and the notification-setting check.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_CONNECTION = "cn.jpush.android.intent.CONNECTION";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_SETTINGS_CHECK = "cn.jpush.android.intent.NOTIFICATION_SETTINGS_CHECK";

    public static final String EXTRA_CONNECTED = "connected";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_EXTRAS = "extras";
    public static final String EXTRA_IS_ON = "isOn";
    public static final String EXTRA_SOURCE = "source";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (ACTION_CONNECTION.equals(action)) {
            onConnected(context, intent.getBooleanExtra(EXTRA_CONNECTED, true));
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, new NotificationMessage(intent.getStringExtra(EXTRA_TITLE),
                    intent.getStringExtra(EXTRA_CONTENT), intent.getStringExtra(EXTRA_EXTRAS)));
        } else if (ACTION_NOTIFICATION_SETTINGS_CHECK.equals(action)) {
            onNotificationSettingsCheck(context, intent.getBooleanExtra(EXTRA_IS_ON, true),
                    intent.getIntExtra(EXTRA_SOURCE, 0));
        }
    }

    public void onConnected(Context context, boolean connected) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
