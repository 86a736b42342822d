// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_callback;

/** Outcome of a Soter process: success, an error code and message, and what it produced. */
public class SoterProcessResultBase<T> {

    public static final int ERR_OK = 0;
    /** Codes the app's callers test for. */
    public static final int ERR_USER_CANCELLED = 24;
    public static final int ERR_TOO_MANY_FAILED = 25;
    /** Stand-in codes for a wrapper used before init or before its key is prepared. */
    public static final int ERR_NOT_INIT = 1001;
    public static final int ERR_SCENE_NOT_INIT = 1002;
    public static final int ERR_AUTH_KEY_NOT_FOUND = 1003;
    public static final int ERR_KEY_FAILED = 1004;

    private final int errCode;
    private final String errMsg;
    private final T extData;

    public SoterProcessResultBase(int errCode, String errMsg, T extData) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.extData = extData;
    }

    public boolean isSuccess() {
        return errCode == ERR_OK;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public T getExtData() {
        return extData;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{errCode=" + errCode + ", errMsg='" + errMsg + "', extData=" + extData + "}";
    }
}
