package com.drasarex.asset;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowProcess;

/**
 * The host's part of a process ending: on a phone, Process.killProcess(Process.myPid()) ends the
 * app's process and never returns (so nothing after it, e.g. a System.exit, runs). Here the JVM is
 * the host and must go on: the kill is recorded as Robolectric does and then unwinds to the test
 * as {@link Ended}; the test starts the app again as a new process would.
 */
@Implements(Process.class)
public class ShadowKilledProcess extends ShadowProcess {

    /** The app's process was killed. */
    public static class Ended extends Error {
        Ended() {
            super("the app's process was killed");
        }
    }

    @Implementation
    protected static void killProcess(int pid) {
        ShadowProcess.killProcess(pid);
        if (pid == Process.myPid()) throw new Ended();
    }

    @Resetter
    public static void reset() {
        ShadowProcess.reset();
    }
}
