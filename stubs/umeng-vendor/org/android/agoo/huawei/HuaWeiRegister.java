// Stand-in for the Umeng push vendor channels (org.android.agoo.huawei): only the members this app calls.
package org.android.agoo.huawei;

import android.app.Application;

/** Huawei push: no vendor push service here, so registering does nothing. */
public class HuaWeiRegister {

    public static void register(Application application) {
        // nothing to register with
    }
}
