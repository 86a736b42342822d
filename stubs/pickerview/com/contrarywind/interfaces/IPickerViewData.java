// Stand-in for Android-PickerView (com.bigkoo.pickerview, com.contrarywind): only the members this app calls.
package com.contrarywind.interfaces;

/** An item that gives the picker its own text (others show toString()). */
public interface IPickerViewData {
    String getPickerViewText();
}
