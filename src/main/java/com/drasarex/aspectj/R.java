package com.drasarex.aspectj;

public final class R {

    private R() {

    }

    public static final class id {

        public static final int click_time = 2131362076;

        private id() {

        }
    }

    public static final class string {

        public static final int app_name = 2131886162;

        private string() {

        }
    }
}
