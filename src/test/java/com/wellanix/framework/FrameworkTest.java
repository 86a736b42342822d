/*
 * Checks two framework parts under Robolectric. A Preference writes its value, and a new
 * Preference with the same key and file reads it back. A BaseFragment runs onInitView only when it
 * first becomes visible, unless its class has @NoLazyFragment.
 */
package com.wellanix.framework;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.wellanix.framework.fragment.BaseFragment;
import com.wellanix.framework.fragment.NoLazyFragment;
import com.wellanix.framework.util.Preference;
import com.wellanix.framework.util.PreferenceKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    @Test
    public void preferenceKeepsItsValueAcrossInstances() {
        Preference<String> token = PreferenceKt.preference("token", "", "settings");
        Preference<Integer> count = PreferenceKt.preference("count", 0, "settings");
        token.setValue("abc");
        // Setting "3" on an Integer preference must store the number 3, as the read below shows:
        // the string is converted to the type of the default.
        count.setValueFromAny("3");

        assertEquals("abc", PreferenceKt.preference("token", "", "settings").getValue());
        assertEquals(3, (int) PreferenceKt.preference("count", 0, "settings").getValue());
    }

    /**
     * Counts the two callbacks; a bare FrameLayout serves as the root, so no layout resource is
     * needed.
     */
    public static class CountingFragment extends BaseFragment {
        int inits;
        int visibles;

        @Override
        public Object onCreatRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onInitView(Bundle savedInstanceState) {
            inits++;
        }

        @Override
        public void onUserVisible() {
            visibles++;
        }
    }

    public static class LazyFragment extends CountingFragment {
    }

    @NoLazyFragment
    public static class EagerFragment extends CountingFragment {
    }

    @Test
    public void fragmentInitsOnFirstVisibilityUnlessNoLazy() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LazyFragment lazy = new LazyFragment();
        EagerFragment eager = new EagerFragment();
        // Both fragments are added hidden in one transaction, and commitNow runs it at once, so
        // the counts can be checked on the next line.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, lazy).hide(lazy)
                .add(android.R.id.content, eager).hide(eager)
                .commitNow();
        assertEquals(0, lazy.inits);
        // The eager fragment is initialised even while hidden.
        assertEquals(1, eager.inits);

        // Showing the lazy fragment is its first visibility, which triggers one init and one
        // onUserVisible.
        activity.getSupportFragmentManager().beginTransaction().show(lazy).commitNow();
        assertEquals(1, lazy.inits);
        assertEquals(1, lazy.visibles);
    }
}
