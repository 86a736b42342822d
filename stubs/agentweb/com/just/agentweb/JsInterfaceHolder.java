// Stand-in for AgentWeb (com.just.agentweb): only the members this app calls.
package com.just.agentweb;

/** Exposes Java objects to the page's JavaScript under a name. */
public class JsInterfaceHolder {

    private final AgentWeb agentWeb;

    JsInterfaceHolder(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public JsInterfaceHolder addJavaObject(String name, Object object) {
        agentWeb.addJavaObject(name, object);
        return this;
    }
}
