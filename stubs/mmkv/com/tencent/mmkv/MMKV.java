// Stand-in for MMKV (com.tencent.mmkv): the served AAR needs its native library, which has no
// build for the JVM that hosts the app here. Only the members this app calls, over the
// platform's SharedPreferences.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private static MMKV defaultInstance;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String initialize(Context context) {
        MMKV.context = context.getApplicationContext();
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        if (defaultInstance == null) {
            // Values live in the SharedPreferences file mmkv.default, not in the directory
            // initialize returns. Reading a key as a type other than the one written throws
            // ClassCastException here, which MMKV does not.
            defaultInstance = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, long value) { return preferences.edit().putLong(key, value).commit(); }

    public boolean encode(String key, String value) { return preferences.edit().putString(key, value).commit(); }

    public boolean encode(String key, int value) { return preferences.edit().putInt(key, value).commit(); }

    public boolean encode(String key, boolean value) { return preferences.edit().putBoolean(key, value).commit(); }

    public boolean encode(String key, float value) { return preferences.edit().putFloat(key, value).commit(); }

    public long decodeLong(String key, long defaultValue) { return preferences.getLong(key, defaultValue); }

    public String decodeString(String key, String defaultValue) { return preferences.getString(key, defaultValue); }

    public int decodeInt(String key, int defaultValue) { return preferences.getInt(key, defaultValue); }

    public boolean decodeBool(String key, boolean defaultValue) { return preferences.getBoolean(key, defaultValue); }

    public float decodeFloat(String key, float defaultValue) { return preferences.getFloat(key, defaultValue); }
}
