// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_callback;

/** Authentication and signing: extData is the signed challenge. */
public class SoterProcessAuthenticationResult extends SoterProcessResultBase<SoterSignatureResult> {

    public SoterProcessAuthenticationResult(int errCode, String errMsg, SoterSignatureResult signature) {
        super(errCode, errMsg, signature);
    }
}
