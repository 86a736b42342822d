// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_callback;

/** Key preparation: extData is the scene's public key (X.509, Base64). */
public class SoterProcessKeyPreparationResult extends SoterProcessResultBase<String> {

    public SoterProcessKeyPreparationResult(int errCode, String errMsg, String publicKey) {
        super(errCode, errMsg, publicKey);
    }
}
