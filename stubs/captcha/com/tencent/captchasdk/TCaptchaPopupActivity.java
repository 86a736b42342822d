// Stand-in for the Tencent Captcha SDK (com.tencent.captchasdk): only the members this app calls.
package com.tencent.captchasdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;

/**
 * The slide-captcha screen, passed at once: it finishes with RESULT_OK and the extra "retJson"
 * {ret: 0, ticket, randstr, appid}, the appid being the "appid" extra it was started with.
 */
public class TCaptchaPopupActivity extends Activity {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appid = getIntent().getStringExtra("appid");
        JSONObject ret = new JSONObject();
        try {
            ret.put("ret", 0);
            ret.put("ticket", "t03" + token(32));
            ret.put("randstr", "@" + token(3));
            ret.put("appid", appid == null ? "" : appid);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("retJson", ret.toString()));
        finish();
    }

    private static String token(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }
}
