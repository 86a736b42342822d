/*
 * Shows a price and decides whether one radio button is visible, using two variables: price
 * becomes the text of one view with a ¥ prefix, and auction controls rbPayRemaining. Setters store
 * a value, set its dirty bit and ask for a rebind. executeBindings later takes and clears the bits
 * and updates only the views whose inputs changed. Bit 0x1 marks price, 0x2 auction and 0x4 a full
 * refresh, and every read or write of the bits happens under the instance lock.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityPayTypeSelectBindingImpl extends ActivityPayTypeSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their slots in the bindings array; slots 0 to 2 are the root, the price
        // text and rbPayRemaining, none of which are listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stv_pay_type_select, 3);
        sViewsWithIds.put(R.id.rg_pay_type_select, 4);
        sViewsWithIds.put(R.id.rb_pay_e_bank, 5);
        sViewsWithIds.put(R.id.rb_pay_ali, 6);
        sViewsWithIds.put(R.id.rb_pay_wechat, 7);
        sViewsWithIds.put(R.id.tv_pay_commit, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    public ActivityPayTypeSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPayTypeSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 6 goes
        // first and slot 2 becomes rbPayRemaining.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioGroup) bindings[4]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rbPayRemaining.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only the full-refresh bit remains; it matches both
                // masks 0x5 and 0x6, so every bound view is rewritten on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 20 and 58 are the same ids passed to notifyPropertyChanged for price and auction,
        // and any other id returns false; a null value throws NullPointerException when unboxed.
        if (20 == variableId) {
            setPrice((java.lang.Float) variable);
        }
        else if (58 == variableId) {
            setAuction((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPrice(float Price) {
        this.mPrice = Price;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setAuction(int Auction) {
        this.mAuction = Auction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the view updates
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float price = mPrice;
        int auction = mAuction;
        java.lang.String mboundView1Value0 = null;
        boolean rbPayRemainingValue1 = false;

        // Mask 0x5 means price or full refresh; price 12.5 gives ¥12.5, and a whole price such as
        // 30 shows as ¥30.0 because a float is concatenated.
        if ((dirtyFlags & 0x5L) != 0) {

                // read "¥" + price
                mboundView1Value0 = "¥" + price;
        }

        // Mask 0x6 means auction or full refresh; auction 1 hides the button with GONE so it takes
        // no space, while 0 or any other value shows it.
        if ((dirtyFlags & 0x6L) != 0) {

                // read auction != 1
                rbPayRemainingValue1 = auction != 1;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Value0);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.rbPayRemaining.setVisibility(((rbPayRemainingValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): price
        flag 1 (0x2L): auction
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
