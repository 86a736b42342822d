// Stand-in for the Umeng push vendor channels (org.android.agoo.xiaomi): only the members this app calls.
package org.android.agoo.xiaomi;

import android.content.Context;

/** Xiaomi push: no vendor push service here, so registering does nothing. */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
        // nothing to register with
    }
}
