package com.drasarex.asset;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drasarex.asset.cockroach.Cockroach;
import com.drasarex.asset.cockroach.ExceptionHandler;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part of the app's crash guard (cockroach/Cockroach). On a phone, loopMain() runs
 * Looper.loop() inside a message of the main thread, so every later message of the main thread
 * is handled inside its try/catch, which hands an exception to the handler and loops on. Under
 * Robolectric the main thread is the test's thread and the test runs the paused main looper: a
 * nested loop would block it, and Robolectric takes an exception out of a main-thread loop() as
 * a crash of the looper. So loopMain() keeps the handler here, and {@link MainLoop} dispatches
 * each message of the main looper inside that try/catch instead. Each test is a new process:
 * the guard is installed anew.
 */
@Implements(Cockroach.class)
public class ShadowCockroach {

    private static volatile ExceptionHandler bandage;

    @Implementation
    protected static void loopMain(ExceptionHandler handler) {
        bandage = handler;
    }

    @Resetter
    public static void reset() {
        bandage = null;
        ReflectionHelpers.setStaticField(Cockroach.class, "installed", false);
    }

    /** The main looper's dispatch, inside the loop the app took over (when it did). */
    @Implements(Handler.class)
    public static class MainLoop {
        @RealObject
        private Handler realHandler;

        @Implementation
        protected void dispatchMessage(Message msg) {
            ExceptionHandler handler = bandage;
            if (handler == null || realHandler.getLooper() != Looper.getMainLooper() || !Looper.getMainLooper().isCurrentThread()) {
                reflector(HandlerReflector.class, realHandler).dispatchMessage(msg);
                return;
            }
            try {
                reflector(HandlerReflector.class, realHandler).dispatchMessage(msg);
            } catch (ShadowKilledProcess.Ended e) {
                throw e; // the process is gone: no catch of its own runs
            } catch (Throwable e) {
                handler.onBandageExceptionHappened(e);
            }
        }
    }

    @ForType(Handler.class)
    interface HandlerReflector {
        @Direct
        void dispatchMessage(Message msg);
    }
}
