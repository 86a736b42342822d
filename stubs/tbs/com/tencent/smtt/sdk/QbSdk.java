// Stand-in for Tencent's X5 SDK (com.tencent.smtt.sdk): only the members this app calls. The X5
// core, which a phone downloads at run time, is never there: the views stay the platform's own.
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    /** Answers at once that no X5 core was loaded. */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) callback.onViewInitFinished(false);
    }
}
