// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;

import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessAuthenticationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessCallback;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessKeyPreparationResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessNoExtResult;
import com.tencent.soter.wrapper.wrap_callback.SoterProcessResultBase;
import com.tencent.soter.wrapper.wrap_callback.SoterSignatureResult;
import com.tencent.soter.wrapper.wrap_task.AuthenticationParam;
import com.tencent.soter.wrapper.wrap_task.InitializeParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A phone with a fingerprint sensor whose owner's finger is enrolled and always matches. Keys are
 * EC key pairs per scene, kept for the life of the process; the enrolled finger's id (fid) is
 * made once per install. Results reach the callbacks on the main thread.
 */
public class SoterWrapperApi {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String PREFS = "soter_stand_in";
    private static final String KEY_FID = "fid";

    private static Context appContext;
    private static final Set<Integer> SCENES = new HashSet<>();
    private static final Map<Integer, KeyPair> AUTH_KEYS = new HashMap<>();
    private static final List<AuthTask> RUNNING = new ArrayList<>();
    private static int counter;

    public static synchronized void init(Context context, SoterProcessCallback<SoterProcessNoExtResult> callback,
                                         InitializeParam param) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (param != null) {
            for (int scene : param.getScenes()) {
                SCENES.add(scene);
            }
        }
        deliver(callback, new SoterProcessNoExtResult(SoterProcessResultBase.ERR_OK, "ok"));
    }

    /**
     * Makes the scene's key pair, or keeps the one there unless isAutoDeleteWhenAlreadyExists.
     * There is no separate app key to prepare (isAutoPrepareASK) and no server to upload keys to
     * (the two wrappers, which callers pass as null).
     */
    public static synchronized void prepareAuthKey(SoterProcessCallback<SoterProcessKeyPreparationResult> callback,
                                                   boolean isAutoDeleteWhenAlreadyExists, boolean isAutoPrepareASK,
                                                   int scene, Object authKeyNetWrapper, Object appSecureKeyNetWrapper) {
        int err = check(scene, false);
        if (err != SoterProcessResultBase.ERR_OK) {
            deliver(callback, new SoterProcessKeyPreparationResult(err, message(err), null));
            return;
        }
        KeyPair key = AUTH_KEYS.get(scene);
        if (key == null || isAutoDeleteWhenAlreadyExists) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                generator.initialize(256);
                key = generator.generateKeyPair();
            } catch (GeneralSecurityException e) {
                deliver(callback, new SoterProcessKeyPreparationResult(SoterProcessResultBase.ERR_KEY_FAILED,
                        e.toString(), null));
                return;
            }
            AUTH_KEYS.put(scene, key);
        }
        String publicKey = Base64.encodeToString(key.getPublic().getEncoded(), Base64.NO_WRAP);
        deliver(callback, new SoterProcessKeyPreparationResult(SoterProcessResultBase.ERR_OK, "ok", publicKey));
    }

    /**
     * The sensor starts listening, the owner's finger matches, and the challenge is signed with
     * the scene's key. A cancel through the param's canceller before that ends it as cancelled.
     */
    public static synchronized void requestAuthorizeAndSign(SoterProcessCallback<SoterProcessAuthenticationResult> callback,
                                                            AuthenticationParam param) {
        int err = check(param.getScene(), true);
        if (err != SoterProcessResultBase.ERR_OK) {
            deliver(callback, new SoterProcessAuthenticationResult(err, message(err), null));
            return;
        }
        if (param.getContext() != null && appContext == null) {
            appContext = param.getContext().getApplicationContext();
        }
        AuthTask task = new AuthTask(callback, param);
        RUNNING.add(task);
        SoterBiometricCanceller canceller = param.getSoterBiometricCanceller();
        if (canceller != null) {
            canceller.setCancelAction(task::cancel);
        }
        post(task, () -> {
            SoterBiometricStateCallback state = param.getSoterBiometricStateCallback();
            if (state != null) {
                state.onStartAuthentication();
            }
        });
        post(task, task::finger);
    }

    /** Stops every authentication still running; their callbacks hear nothing more. */
    public static synchronized void tryStopAllSoterTask() {
        for (AuthTask task : RUNNING) {
            task.done = true;
            MAIN.removeCallbacksAndMessages(task);
            if (task.param.getSoterBiometricCanceller() != null) {
                task.param.getSoterBiometricCanceller().setCancelAction(null);
            }
        }
        RUNNING.clear();
    }

    private static int check(int scene, boolean needKey) {
        if (appContext == null) {
            return SoterProcessResultBase.ERR_NOT_INIT;
        }
        if (!SCENES.contains(scene)) {
            return SoterProcessResultBase.ERR_SCENE_NOT_INIT;
        }
        if (needKey && !AUTH_KEYS.containsKey(scene)) {
            return SoterProcessResultBase.ERR_AUTH_KEY_NOT_FOUND;
        }
        return SoterProcessResultBase.ERR_OK;
    }

    private static String message(int err) {
        switch (err) {
            case SoterProcessResultBase.ERR_NOT_INIT: return "soter not initialized";
            case SoterProcessResultBase.ERR_SCENE_NOT_INIT: return "scene not initialized";
            case SoterProcessResultBase.ERR_AUTH_KEY_NOT_FOUND: return "auth key not prepared";
            default: return "error";
        }
    }

    private static <T extends SoterProcessResultBase> void deliver(SoterProcessCallback<T> callback, T result) {
        if (callback != null) {
            MAIN.post(() -> callback.onResult(result));
        }
    }

    private static void post(Object token, Runnable runnable) {
        MAIN.postAtTime(runnable, token, SystemClock.uptimeMillis());
    }

    private static synchronized String fid() {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String fid = prefs.getString(KEY_FID, null);
        if (fid == null) {
            byte[] b = new byte[8];
            new SecureRandom().nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            fid = sb.toString();
            prefs.edit().putString(KEY_FID, fid).apply();
        }
        return fid;
    }

    private static final class AuthTask {
        final SoterProcessCallback<SoterProcessAuthenticationResult> callback;
        final AuthenticationParam param;
        boolean done;

        AuthTask(SoterProcessCallback<SoterProcessAuthenticationResult> callback, AuthenticationParam param) {
            this.callback = callback;
            this.param = param;
        }

        /** The owner's finger on the sensor: it matches and the challenge is signed. */
        void finger() {
            SoterProcessAuthenticationResult result;
            synchronized (SoterWrapperApi.class) {
                if (done) {
                    return;
                }
                done = true;
                RUNNING.remove(this);
                if (param.getSoterBiometricCanceller() != null) {
                    param.getSoterBiometricCanceller().setCancelAction(null);
                }
                result = sign();
            }
            SoterBiometricStateCallback state = param.getSoterBiometricStateCallback();
            if (state != null) {
                state.onAuthenticationSucceed();
            }
            if (callback != null) {
                callback.onResult(result);
            }
        }

        private SoterProcessAuthenticationResult sign() {
            KeyPair key = AUTH_KEYS.get(param.getScene());
            if (key == null) {
                int err = SoterProcessResultBase.ERR_AUTH_KEY_NOT_FOUND;
                return new SoterProcessAuthenticationResult(err, message(err), null);
            }
            try {
                String fid = fid();
                JSONObject json = new JSONObject();
                json.put("raw", param.getPrefilledChallenge() == null ? "" : param.getPrefilledChallenge());
                json.put("fid", fid);
                json.put("counter", ++counter);
                json.put("uid", android.os.Process.myUid());
                String jsonValue = json.toString();
                Signature signer = Signature.getInstance("SHA256withECDSA");
                signer.initSign(key.getPrivate());
                signer.update(jsonValue.getBytes(StandardCharsets.UTF_8));
                String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);
                return new SoterProcessAuthenticationResult(SoterProcessResultBase.ERR_OK, "ok",
                        new SoterSignatureResult(fid, jsonValue, signature));
            } catch (GeneralSecurityException | JSONException e) {
                return new SoterProcessAuthenticationResult(SoterProcessResultBase.ERR_KEY_FAILED, e.toString(), null);
            }
        }

        /** The user cancelled before the finger was read. */
        void cancel() {
            synchronized (SoterWrapperApi.class) {
                if (done) {
                    return;
                }
                done = true;
                MAIN.removeCallbacksAndMessages(this);
            }
            // still RUNNING until delivered, so tryStopAllSoterTask can drop these callbacks too
            post(this, () -> {
                synchronized (SoterWrapperApi.class) {
                    RUNNING.remove(this);
                }
                SoterBiometricStateCallback state = param.getSoterBiometricStateCallback();
                if (state != null) {
                    state.onAuthenticationCancelled();
                }
                if (callback != null) {
                    callback.onResult(new SoterProcessAuthenticationResult(
                            SoterProcessResultBase.ERR_USER_CANCELLED, "user cancelled authentication", null));
                }
            });
        }
    }
}
