// Stand-in for JPush (cn.jpush.android): only the members this app calls.
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification as delivered to {@code JPushMessageReceiver}; extras are a JSON object. */
public class NotificationMessage implements Serializable {

    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;

    public NotificationMessage() {
    }

    public NotificationMessage(String title, String content, String extras) {
        notificationTitle = title;
        notificationContent = content;
        notificationExtras = extras;
    }
}
