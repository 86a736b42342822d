// Stand-in for Tencent Soter (com.tencent.soter.wrapper): only the members this app calls.
package com.tencent.soter.wrapper.wrap_callback;

/** Receives the result of a Soter process, on the main thread. */
public interface SoterProcessCallback<T extends SoterProcessResultBase> {

    void onResult(T result);
}
