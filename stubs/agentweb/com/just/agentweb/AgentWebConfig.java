// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {

    public static void removeAllCookies() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
