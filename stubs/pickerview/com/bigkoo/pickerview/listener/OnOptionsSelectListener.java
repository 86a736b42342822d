// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The chosen index in each column (0 for a column not shown) and the view confirmed with. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
