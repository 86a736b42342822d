// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_biometric;

/** Cancels the authentication it was given to, if that is still running. */
public class SoterBiometricCanceller {

    private Runnable cancelAction;

    /** Set by SoterWrapperApi for the authentication this canceller belongs to. */
    public synchronized void setCancelAction(Runnable cancelAction) {
        this.cancelAction = cancelAction;
    }

    public boolean asyncCancelBiometricAuthentication() {
        Runnable action;
        synchronized (this) {
            action = cancelAction;
            cancelAction = null;
        }
        if (action == null) {
            return false;
        }
        action.run();
        return true;
    }
}
