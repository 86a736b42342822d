/*
 * Fragment pager adapter whose pages can stay, move or be dropped when the data set changes. Each
 * page is an ItemInfo holding its fragment, the data it was created for and its current position,
 * and itemInfos is indexed by position with null gaps. instantiateItem, destroyItem and
 * setPrimaryItem queue work on one shared FragmentTransaction that finishUpdate commits.
 * notifyDataSetChanged rebuilds itemInfos, then getItemPosition reports each page's new slot, or
 * POSITION_NONE so the ViewPager removes it.
 */
package com.drasarex.asset.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * 可随数据变化的 Fragment 页面适配器：每页记下创建时的数据（getItemData），
 * notifyDataSetChanged 时用 dataEquals / getDataPosition 判断页面是否仍在、移到了哪一页，
 * 不在的页面被移除并重新创建。behavior 同 FragmentPagerAdapter（1 = 只有当前页 RESUMED）。
 */
public abstract class OpenPagerAdapter<T> extends PagerAdapter {

    public static final int BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT = 1;

    /**
     * The object handed to the ViewPager for a page; notifyDataSetChanged rewrites position, while
     * fragment and data stay fixed.
     */
    private static class ItemInfo<D> {
        final Fragment fragment;
        final D data;
        int position;

        ItemInfo(Fragment fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }

    private final FragmentManager fragmentManager;
    private final int behavior;
    /**
     * Opened lazily by the first call that needs it, then committed and cleared in finishUpdate,
     * so one update batch shares a single transaction.
     */
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;
    private ArrayList<ItemInfo<T>> itemInfos = new ArrayList<>();

    public OpenPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        this.fragmentManager = fm;
        this.behavior = behavior;
    }

    @NonNull
    public abstract Fragment getItem(int position);

    /** 该页对应的数据，用于判断数据变化后页面是否还在 */
    protected T getItemData(int position) {
        return null;
    }

    protected boolean dataEquals(T oldData, T newData) {
        return oldData == null ? newData == null : oldData.equals(newData);
    }

    /** 数据在新列表中的位置，不在时返回负数 */
    protected int getDataPosition(T data) {
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A page already recorded at this slot is returned as is, so no second fragment is added
        // for it.
        if (itemInfos.size() > position && itemInfos.get(position) != null) {
            return itemInfos.get(position);
        }
        if (curTransaction == null) curTransaction = fragmentManager.beginTransaction();
        Fragment fragment = getItem(position);
        ItemInfo<T> info = new ItemInfo<>(fragment, getItemData(position), position);
        while (itemInfos.size() <= position) itemInfos.add(null);
        itemInfos.set(position, info);
        fragment.setMenuVisibility(false);
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            curTransaction.add(container.getId(), fragment);
            // With behavior 1 new pages are capped at STARTED; setPrimaryItem later lifts only the
            // current page to RESUMED.
            curTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        } else {
            fragment.setUserVisibleHint(false);
            curTransaction.add(container.getId(), fragment);
        }
        return info;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        // The index is negative for a page that notifyDataSetChanged already dropped, and its
        // fragment is still removed.
        int index = itemInfos.indexOf(info);
        if (index >= 0) itemInfos.set(index, null);
        if (curTransaction == null) curTransaction = fragmentManager.beginTransaction();
        curTransaction.remove(info.fragment);
        if (info.fragment == currentPrimaryItem) currentPrimaryItem = null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = ((ItemInfo<T>) object).fragment;
        // Repeated calls for the same page change nothing and open no transaction.
        if (fragment == currentPrimaryItem) return;
        if (curTransaction == null) curTransaction = fragmentManager.beginTransaction();
        if (currentPrimaryItem != null) {
            currentPrimaryItem.setMenuVisibility(false);
            if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                curTransaction.setMaxLifecycle(currentPrimaryItem, Lifecycle.State.STARTED);
            } else {
                currentPrimaryItem.setUserVisibleHint(false);
            }
        }
        fragment.setMenuVisibility(true);
        if (behavior == BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            curTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        } else {
            fragment.setUserVisibleHint(true);
        }
        currentPrimaryItem = fragment;
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (curTransaction != null) {
            // Commits synchronously and allows state loss, so it also runs after the host's state
            // is saved.
            curTransaction.commitNowAllowingStateLoss();
            curTransaction = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((ItemInfo<T>) object).fragment.getView() == view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getItemPosition(@NonNull Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        // Pages left out of itemInfos report POSITION_NONE, so the ViewPager destroys them.
        return itemInfos.contains(info) ? info.position : POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        ArrayList<ItemInfo<T>> newInfos = new ArrayList<>();
        int count = getCount();
        for (ItemInfo<T> info : itemInfos) {
            if (info == null) continue;
            int newPosition;
            // A page keeps its slot when the slot still exists and holds equal data; with the
            // default getItemData both sides are null, so every in-range page stays. Otherwise
            // getDataPosition decides. Example: A,B,C becoming B,C drops A, moves B from 1 to 0
            // and moves C (2 is out of range) to 1.
            if (info.position < count && dataEquals(info.data, getItemData(info.position))) {
                newPosition = info.position;
            } else {
                newPosition = getDataPosition(info.data);
            }
            if (newPosition < 0 || newPosition >= count) continue;
            while (newInfos.size() <= newPosition) newInfos.add(null);
            // When two pages claim one slot, the first one kept wins; the other is left out and so
            // gets POSITION_NONE.
            if (newInfos.get(newPosition) != null) continue;
            info.position = newPosition;
            newInfos.set(newPosition, info);
        }
        itemInfos = newInfos;
        super.notifyDataSetChanged();
    }
}
