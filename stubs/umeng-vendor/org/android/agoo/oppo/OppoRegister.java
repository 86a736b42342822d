// Stand-in for the Umeng push vendor channels (org.android.agoo.oppo): only the members this app calls.
package org.android.agoo.oppo;

import android.content.Context;

/** OPPO push: no vendor push service here, so registering does nothing. */
public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
        // nothing to register with
    }
}
