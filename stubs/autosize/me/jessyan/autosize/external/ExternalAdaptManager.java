// Stand-in for AndroidAutoSize (me.jessyan.autosize): only the members this app calls.
package me.jessyan.autosize.external;

import java.util.LinkedHashSet;
import java.util.Set;

/** Keeps the classes that must not be adapted and whether these rules are on. */
public class ExternalAdaptManager {

    private final Set<String> cancelAdaptList = new LinkedHashSet<>();
    private boolean isRun;

    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        if (targetClass != null) {
            cancelAdaptList.add(targetClass.getCanonicalName());
        }
        return this;
    }

    /** True when the rules are on and the class was added. */
    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return isRun && targetClass != null && cancelAdaptList.contains(targetClass.getCanonicalName());
    }

    public boolean isRun() {
        return isRun;
    }

    public ExternalAdaptManager setRun(boolean run) {
        isRun = run;
        return this;
    }
}
