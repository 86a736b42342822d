/*
 * Item click callback base: subclasses must implement Click, while LongClick does nothing unless
 * overridden.
 */
package com.drasarex.asset.adapter;

import android.view.View;

public abstract class AdapterClick<T> {

    public abstract void Click(View view, int position, T t);

    public void LongClick(View view, int position, T t) {
    }
}
