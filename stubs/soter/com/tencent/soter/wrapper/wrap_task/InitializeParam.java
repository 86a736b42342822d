// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_task;

/** The scenes (business uses) the app will prepare keys for. */
public class InitializeParam {

    private final int[] scenes;

    private InitializeParam(int[] scenes) {
        this.scenes = scenes;
    }

    public int[] getScenes() {
        return scenes.clone();
    }

    public static class InitializeParamBuilder {
        private int[] scenes = new int[0];

        public InitializeParamBuilder setScenes(int... scenes) {
            this.scenes = scenes == null ? new int[0] : scenes.clone();
            return this;
        }

        public InitializeParam build() {
            return new InitializeParam(scenes);
        }
    }
}
