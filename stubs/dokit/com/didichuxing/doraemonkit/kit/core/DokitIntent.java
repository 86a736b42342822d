// Stand-in for DoKit (com.didichuxing.doraemonkit): only the members this app calls.
package com.didichuxing.doraemonkit.kit.core;

/** Which floating view to attach; with MODE_SINGLE_INSTANCE a view already attached is kept. */
public class DokitIntent {

    public static final int MODE_SINGLE_INSTANCE = 1;

    public final Class<? extends AbsDokitView> targetClass;
    public int mode;

    public DokitIntent(Class<? extends AbsDokitView> targetClass) {
        this.targetClass = targetClass;
    }
}
