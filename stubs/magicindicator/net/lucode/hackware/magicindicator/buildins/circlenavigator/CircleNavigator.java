// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): only the members this app calls.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

/** Only its click listener type is used by this app (by its own dot navigator). */
public final class CircleNavigator {
    private CircleNavigator() {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
