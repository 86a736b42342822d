// Stand-in for DoKit (com.didichuxing.doraemonkit): only the members this app calls.
package com.didichuxing.doraemonkit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.didichuxing.doraemonkit.kit.AbstractKit;
import com.didichuxing.doraemonkit.kit.core.DokitViewManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The debug panel: each activity gets a small "DoKit" entry at its right edge; a tap lists the
 * installed kits by name and runs the one chosen.
 */
public class DoraemonKit {

    private static final String ENTRY_TAG = "dokit_entry";

    public static Application APPLICATION;

    private static List<AbstractKit> kits = Collections.emptyList();
    private static WeakReference<Activity> topActivity = new WeakReference<>(null);

    public static void install(Application application, List<AbstractKit> kitList) {
        APPLICATION = application;
        DokitViewManager.getInstance().detachAll();
        kits = kitList == null ? Collections.<AbstractKit>emptyList() : new ArrayList<>(kitList);
        for (AbstractKit kit : kits) {
            kit.onAppInit(application);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = new WeakReference<>(activity);
                addEntry(activity);
                DokitViewManager.getInstance().onActivityResumed(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                DokitViewManager.getInstance().onActivityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity.get() == activity) {
                    topActivity = new WeakReference<>(null);
                }
            }
        });
    }

    /** The resumed activity, while there is one. */
    public static Activity getTopActivity() {
        return topActivity.get();
    }

    private static void addEntry(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (kits.isEmpty() || decor.findViewWithTag(ENTRY_TAG) != null) {
            return;
        }
        TextView entry = new TextView(activity);
        entry.setTag(ENTRY_TAG);
        entry.setText("DoKit");
        entry.setTextColor(Color.WHITE);
        entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        entry.setBackgroundColor(0x99000000);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                activity.getResources().getDisplayMetrics()));
        entry.setPadding(pad, pad, pad, pad);
        entry.setOnClickListener(v -> showPanel(activity));
        decor.addView(entry, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private static void showPanel(Activity activity) {
        final List<AbstractKit> shown = new ArrayList<>(kits);
        String[] names = new String[shown.size()];
        for (int i = 0; i < names.length; i++) {
            try {
                names[i] = activity.getString(shown.get(i).getName());
            } catch (Resources.NotFoundException e) {
                names[i] = shown.get(i).getClass().getSimpleName();
            }
        }
        new AlertDialog.Builder(activity)
                .setTitle("DoKit")
                .setItems(names, (dialog, which) -> shown.get(which).onClick(activity))
                .show();
    }
}
