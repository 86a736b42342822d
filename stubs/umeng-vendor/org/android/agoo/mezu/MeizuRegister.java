// Stand-in for the Umeng push vendor channels (org.android.agoo.mezu): only the members this app calls.
package org.android.agoo.mezu;

import android.content.Context;

/** Meizu push: no vendor push service here, so registering does nothing. */
public class MeizuRegister {

    public static void register(Context context, String appId, String appKey) {
        // nothing to register with
    }
}
