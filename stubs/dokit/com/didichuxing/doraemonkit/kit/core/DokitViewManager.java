// Stand-in for DoKit (com.didichuxing.doraemonkit): only the members this app calls.
package com.didichuxing.doraemonkit.kit.core;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.didichuxing.doraemonkit.DoraemonKit;

import java.util.ArrayList;
import java.util.List;

/** Adds floating views over the activity in front and keeps them there as activities change. */
public class DokitViewManager {

    private static final DokitViewManager INSTANCE = new DokitViewManager();

    private final List<AbsDokitView> views = new ArrayList<>();

    private DokitViewManager() {
    }

    public static DokitViewManager getInstance() {
        return INSTANCE;
    }

    public void attach(DokitIntent intent) {
        Activity activity = DoraemonKit.getTopActivity();
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        if (activity == null || intent == null || intent.targetClass == null) {
            return;
        }
        if (intent.mode == DokitIntent.MODE_SINGLE_INSTANCE) {
            for (AbsDokitView view : views) {
                if (view.getClass() == intent.targetClass) {
                    view.moveTo(activity);
                    return;
                }
            }
        }
        AbsDokitView view;
        try {
            view = intent.targetClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(intent.targetClass + " needs a public no-argument constructor", e);
        }
        views.add(view);
        view.performCreate(activity);
    }

    public void detach(AbsDokitView view) {
        if (views.remove(view)) {
            view.performDestroy();
        }
    }

    /** At install (a new start of the app): no floating views yet. */
    public void detachAll() {
        for (AbsDokitView view : new ArrayList<>(views)) {
            detach(view);
        }
    }

    /** The activity came to the front: the views move over it. */
    public void onActivityResumed(Activity activity) {
        for (AbsDokitView view : new ArrayList<>(views)) {
            view.moveTo(activity);
            view.onResume();
        }
    }

    public void onActivityPaused(Activity activity) {
        for (AbsDokitView view : new ArrayList<>(views)) {
            if (view.getActivity() == activity) {
                view.onPause();
            }
        }
    }
}
