// Stand-in for DoKit (com.didichuxing.doraemonkit): only the members this app calls.
package com.didichuxing.doraemonkit.kit.core;

import android.view.Gravity;
import android.view.ViewGroup;

/** Size and place of a floating view: x and y are pixels from the corner given by gravity. */
public class DokitViewLayoutParams {

    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int gravity = Gravity.TOP | Gravity.LEFT;
    public int x;
    public int y;
}
