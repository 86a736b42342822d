// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** What a header or footer may ask of its layout. */
public interface RefreshKernel {
    /** Fills the area the spinner uncovers behind that header or footer with the colour. */
    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);
}
