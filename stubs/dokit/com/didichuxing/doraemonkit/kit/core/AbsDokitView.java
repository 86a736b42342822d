// Stand-in for DoKit (com.didichuxing.doraemonkit): only the members this app calls.
package com.didichuxing.doraemonkit.kit.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A floating view over the activity in front. The manager makes it with onCreate, onCreateView,
 * initDokitViewLayoutParams and onViewCreated, moves it to each activity that comes to the front
 * (then onResume) and calls onPause when that activity pauses.
 */
public abstract class AbsDokitView {

    private Activity activity;
    private FrameLayout rootView;
    private final DokitViewLayoutParams layoutParams = new DokitViewLayoutParams();

    public abstract void onCreate(Context context);

    public abstract View onCreateView(Context context, FrameLayout rootView);

    public abstract void onViewCreated(FrameLayout rootView);

    public abstract void initDokitViewLayoutParams(DokitViewLayoutParams params);

    public void onResume() {
    }

    public void onPause() {
    }

    /** The activity the view is over now. */
    public Activity getActivity() {
        return activity;
    }

    void performCreate(Activity activity) {
        this.activity = activity;
        onCreate(activity);
        rootView = new FrameLayout(activity);
        View child = onCreateView(activity, rootView);
        if (child != null) {
            if (child.getLayoutParams() == null) {
                rootView.addView(child, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                rootView.addView(child);
            }
        }
        initDokitViewLayoutParams(layoutParams);
        place(activity);
        onViewCreated(rootView);
    }

    void moveTo(Activity activity) {
        if (this.activity != activity || rootView.getParent() == null) {
            this.activity = activity;
            place(activity);
        }
    }

    void performDestroy() {
        removeFromParent();
        activity = null;
    }

    private void place(Activity activity) {
        removeFromParent();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                layoutParams.width, layoutParams.height, layoutParams.gravity);
        lp.leftMargin = layoutParams.x;
        lp.topMargin = layoutParams.y;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(rootView, lp);
    }

    private void removeFromParent() {
        if (rootView != null && rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
