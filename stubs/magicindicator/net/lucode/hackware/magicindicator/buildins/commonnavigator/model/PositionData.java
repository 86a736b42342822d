// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the navigator, in pixels. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int horizontalCenter() {
        return mLeft + (mRight - mLeft) / 2;
    }
}
