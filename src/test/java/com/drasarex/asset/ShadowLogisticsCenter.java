package com.drasarex.asset;

import com.alibaba.android.arouter.core.LogisticsCenter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The host's part of ARouter: a Gradle build's arouter-register plugin writes calls to
 * register() for the generated route tables (the app's and ARouter's own) into
 * LogisticsCenter.loadRouterMap(), because
 * ARouter otherwise scans the installed APK's dex files, which don't exist under Robolectric.
 */
@Implements(LogisticsCenter.class)
public class ShadowLogisticsCenter {

    @Implementation
    protected static void loadRouterMap() {
        for (String table : new String[]{"ARouter$$Root$$app", "ARouter$$Interceptors$$app",
                "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"}) {
            ReflectionHelpers.callStaticMethod(LogisticsCenter.class, "register",
                    ClassParameter.from(String.class, "com.alibaba.android.arouter.routes." + table));
        }
    }
}
