// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_task;

import android.content.Context;

import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller;
import com.tencent.soter.wrapper.wrap_biometric.SoterBiometricStateCallback;

/** One authentication: the scene whose key signs, the challenge, and who hears about it. */
public class AuthenticationParam {

    private final int scene;
    private final Context context;
    private final int biometricType;
    private final SoterBiometricCanceller canceller;
    private final String prefilledChallenge;
    private final SoterBiometricStateCallback stateCallback;

    private AuthenticationParam(AuthenticationParamBuilder b) {
        scene = b.scene;
        context = b.context;
        biometricType = b.biometricType;
        canceller = b.canceller;
        prefilledChallenge = b.prefilledChallenge;
        stateCallback = b.stateCallback;
    }

    public int getScene() {
        return scene;
    }

    public Context getContext() {
        return context;
    }

    public int getBiometricType() {
        return biometricType;
    }

    public SoterBiometricCanceller getSoterBiometricCanceller() {
        return canceller;
    }

    public String getPrefilledChallenge() {
        return prefilledChallenge;
    }

    public SoterBiometricStateCallback getSoterBiometricStateCallback() {
        return stateCallback;
    }

    public static class AuthenticationParamBuilder {
        private int scene;
        private Context context;
        private int biometricType = 1;
        private SoterBiometricCanceller canceller;
        private String prefilledChallenge;
        private SoterBiometricStateCallback stateCallback;

        public AuthenticationParamBuilder setScene(int scene) {
            this.scene = scene;
            return this;
        }

        public AuthenticationParamBuilder setContext(Context context) {
            this.context = context;
            return this;
        }

        /** 1 is the fingerprint. */
        public AuthenticationParamBuilder setBiometricType(int biometricType) {
            this.biometricType = biometricType;
            return this;
        }

        public AuthenticationParamBuilder setSoterBiometricCanceller(SoterBiometricCanceller canceller) {
            this.canceller = canceller;
            return this;
        }

        public AuthenticationParamBuilder setPrefilledChallenge(String challenge) {
            this.prefilledChallenge = challenge;
            return this;
        }

        public AuthenticationParamBuilder setSoterBiometricStateCallback(SoterBiometricStateCallback callback) {
            this.stateCallback = callback;
            return this;
        }

        public AuthenticationParam build() {
            return new AuthenticationParam(this);
        }
    }
}
