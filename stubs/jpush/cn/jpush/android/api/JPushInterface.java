// Stand-in for JPush (cn.jpush.android): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

/**
 * Registration and tags kept on the device: the registration ID is made once per install and
 * stored; nothing is sent anywhere.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_RID = "registration_id";
    private static final String KEY_TAGS = "tags";

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String rid = prefs.getString(KEY_RID, null);
        if (rid == null) {
            byte[] b = new byte[9];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            rid = sb.substring(0, 17);
            prefs.edit().putString(KEY_RID, rid).apply();
        }
        return rid;
    }

    /** Replaces this device's tags; sequence only tells calls apart. */
    public static void setTags(Context context, int sequence, Set<String> tags) {
        prefs(context).edit().putStringSet(KEY_TAGS, tags == null ? new HashSet<String>() : new HashSet<>(tags)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
