/*
 * Fills a detail screen from one InvoiceBean held in mItem. The constructor takes a sixteen-slot
 * view array from mapBindings, passes five views to the superclass, keeps eleven more in private
 * fields and schedules the first pass through invalidateAll. setItem stores the bean and sets
 * dirty bit 0x1. Each pass of executeBindings then reads ten strings and two booleans from the
 * bean, writes the strings into text views and turns the booleans into VISIBLE or GONE for two
 * areas. A null item leaves every text null and hides both areas.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityInvoiceDetailsBindingImpl extends ActivityInvoiceDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only slots 13 to 15 are looked up by view id; slots 1 to 12 are the text views and the
        // two areas that the binding expressions fill.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.invoiceDetailsTitle, 13);
        sViewsWithIds.put(R.id.invoiceDetailsLayout, 14);
        sViewsWithIds.put(R.id.itemCollectionStatusImg, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ActivityInvoiceDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indexes 0 through 15, the largest being the status image passed to
        // the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            );
        // The two areas whose visibility is bound, and each private text view below, have their
        // tags cleared once they are held in fields.
        this.applyReceiveInvoiceArea.setTag(null);
        this.invoiceDetailsImages.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x2 alone is enough for a full refresh, because both
                // blocks in executeBindings test mask 0x3, which includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setItem or invalidateAll, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted, and the value is cast to InvoiceBean, so passing
        // another type under this id throws ClassCastException.
        if (1 == variableId) {
            setItem((com.drasarex.asset.bean.InvoiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.drasarex.asset.bean.InvoiceBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is set under the lock and requestRebind then schedules executeBindings;
            // because that pass reads mItem when it runs, several setItem calls before it bind
            // only the last bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local observed fields given to the superclass, no id matches and no change is
        // reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so a setItem during the pass leaves a
            // new bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once into a local keeps every value of this pass from the same bean, even
        // if setItem swaps it meanwhile.
        com.drasarex.asset.bean.InvoiceBean item = mItem;
        java.lang.String mboundView1Value0 = null;
        java.lang.String mboundView2Value1 = null;
        java.lang.String mboundView3Value2 = null;
        java.lang.String mboundView4Value3 = null;
        java.lang.String mboundView5Value4 = null;
        java.lang.String mboundView6Value5 = null;
        java.lang.String mboundView7Value6 = null;
        boolean applyReceiveInvoiceAreaValue7 = false;
        java.lang.String mboundView9Value8 = null;
        java.lang.String mboundView10Value9 = null;
        java.lang.String mboundView11Value10 = null;
        boolean invoiceDetailsImagesValue11 = false;

        // Each getter has its own null guard, so with no item all ten strings stay null and both
        // booleans stay false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read item.getStaffStyleStr()
                if (item != null) {
                    mboundView1Value0 = item.getStaffStyleStr();
                }
                // read item.getAccounts()
                if (item != null) {
                    mboundView2Value1 = item.getAccounts();
                }
                // read item.getBillStyle()
                if (item != null) {
                    mboundView3Value2 = item.getBillStyle();
                }
                // read item.getBill_start()
                if (item != null) {
                    mboundView4Value3 = item.getBill_start();
                }
                // read item.getTax_num()
                if (item != null) {
                    mboundView5Value4 = item.getTax_num();
                }
                // read item.getMoney()
                if (item != null) {
                    mboundView6Value5 = item.getMoney();
                }
                // read item.getStateStr1()
                if (item != null) {
                    mboundView7Value6 = item.getStateStr1();
                }
                // read item.getBill_style() == 1 || item.getBill_style() == 2
                if (item != null) {
                    // The receive-invoice area shows only for bill style 1 or 2; a style of 0 or
                    // 3, for example, makes this false and the area GONE.
                    applyReceiveInvoiceAreaValue7 = item.getBill_style() == 1 || item.getBill_style() == 2;
                }
                // read item.getReceivePath()
                if (item != null) {
                    mboundView9Value8 = item.getReceivePath();
                }
                // read item.getReceiceDetailPath()
                if (item != null) {
                    mboundView10Value9 = item.getReceiceDetailPath();
                }
                // read item.getPhoneNum()
                if (item != null) {
                    mboundView11Value10 = item.getPhoneNum();
                }
                // read item.hasImage()
                if (item != null) {
                    // The image area's flag comes straight from hasImage and stays false when
                    // there is no item.
                    invoiceDetailsImagesValue11 = item.hasImage();
                }
        }
        // Either bit, an item change or a full refresh, rewrites every view from the values read
        // above.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Value3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Value4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6Value5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7Value6);
            // Slot 8 sits between the seventh and ninth texts because it is this area rather than
            // a text view, which is why there is no mboundView8 field.
            this.applyReceiveInvoiceArea.setVisibility(((applyReceiveInvoiceAreaValue7) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9Value8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, mboundView10Value9);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11Value10);
            // invoiceDetailsImages, slot 12, becomes VISIBLE only when hasImage returned true on a
            // non-null item.
            this.invoiceDetailsImages.setVisibility(((invoiceDetailsImagesValue11) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
