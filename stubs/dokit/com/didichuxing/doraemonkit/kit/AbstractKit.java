// Stand-in for DoKit (com.didichuxing.doraemonkit): only the members this app calls.
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

/** One tool of the DoKit panel: its name and icon, what a tap does, and its set-up at app start. */
public abstract class AbstractKit {

    @StringRes
    public abstract int getName();

    @DrawableRes
    public abstract int getIcon();

    public abstract void onClick(Context context);

    public abstract void onAppInit(Context context);
}
