// Stand-in for the Umeng push vendor channels (org.android.agoo.vivo): only the members this app calls.
package org.android.agoo.vivo;

import android.content.Context;

/** vivo push: no vendor push service here, so registering does nothing. */
public class VivoRegister {

    public static void register(Context context) {
        // nothing to register with
    }
}
