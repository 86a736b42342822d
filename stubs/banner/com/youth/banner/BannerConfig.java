// Stand-in for Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner;

public class BannerConfig {
    /** No page dots over the images (any other style draws them). */
    public static final int NOT_INDICATOR = 0;
}
