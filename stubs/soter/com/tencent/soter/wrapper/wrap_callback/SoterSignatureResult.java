// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_callback;

/**
 * A challenge signed after the finger matched: jsonValue {raw, fid, counter, uid} and its
 * SHA256withECDSA signature (Base64) by the scene's key; fid names the enrolled finger.
 */
public class SoterSignatureResult {

    private final String fid;
    private final String jsonValue;
    private final String signature;

    public SoterSignatureResult(String fid, String jsonValue, String signature) {
        this.fid = fid;
        this.jsonValue = jsonValue;
        this.signature = signature;
    }

    public String getFid() {
        return fid;
    }

    public String getJsonValue() {
        return jsonValue;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public String toString() {
        return "SoterSignatureResult{fid='" + fid + "', jsonValue='" + jsonValue + "'}";
    }
}
