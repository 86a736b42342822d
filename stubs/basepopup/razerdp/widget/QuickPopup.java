// Stand-in for BasePopup 2.x (razerdp.widget): only the members this app calls.
package razerdp.widget;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/** The popup type handed to OnQuickPopupClickListenerWrapper; nothing here builds one. */
public abstract class QuickPopup extends BasePopupWindow {

    protected QuickPopup(Context context) {
        super(context);
    }
}
