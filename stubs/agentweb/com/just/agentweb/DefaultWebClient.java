// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

/** The client AgentWeb uses when none is given. */
public class DefaultWebClient extends WebViewClient {

    /** How a link to another app is opened: at once, after asking, or not at all. */
    public enum OpenOtherPageWays {
        DIRECT, ASK, DISALLOW
    }
}
