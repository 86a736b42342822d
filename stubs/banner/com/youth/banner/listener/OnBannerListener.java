// Stand-in for Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    /** The page at position (0 = first item) was tapped. */
    void OnBannerClick(int position);
}
