// Stand-in for the support library's Fragment (android.support.v4.app), which ARouter 1.5.2's
// bytecode tests for: the app's fragments are androidx ones, so nothing is ever an instance of it.
package android.support.v4.app;

import android.os.Bundle;

public abstract class Fragment {

    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
