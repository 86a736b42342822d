/*
 * Pushes isFirstSend and time into the two send-code views, tracking changes with a bitmask of
 * dirty flags. Each setter sets its bit and requests a rebind. executeBindings later takes the
 * mask, clears it under the lock and updates only the views whose inputs changed. Bit 0x1 marks
 * isFirstSend, 0x2 marks time and 0x4 marks a full refresh, so the masks 0x5 and 0x6 select the
 * work for each input.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ActivityMoneyFromBankBindingImpl extends ActivityMoneyFromBankBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings for this screen.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 3 to 11 of the bindings array. Slots 1 and 2, tvGetCode and
        // tvGetCodeTime, are the only views executeBindings writes to, and they are found by their
        // layout tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.drasarex.asset.R.id.stv_money_from_bank_title, 3);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_money_num, 4);
        sViewsWithIds.put(com.drasarex.asset.R.id.hi_bank, 5);
        sViewsWithIds.put(com.drasarex.asset.R.id.hi_money_price, 6);
        sViewsWithIds.put(com.drasarex.asset.R.id.hi_phone, 7);
        sViewsWithIds.put(com.drasarex.asset.R.id.hi_code, 8);
        sViewsWithIds.put(com.drasarex.asset.R.id.hi_password, 9);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_change_pay_password, 10);
        sViewsWithIds.put(com.drasarex.asset.R.id.tv_withdraw_cash, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMoneyFromBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the length of the bindings array, one slot for each view index from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMoneyFromBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.drasarex.asset.widget.HeadInputView) bindings[5]
            , (com.drasarex.asset.widget.HeadInputView) bindings[8]
            , (com.drasarex.asset.widget.HeadInputView) bindings[6]
            , (com.drasarex.asset.widget.HeadInputView) bindings[9]
            , (com.drasarex.asset.widget.HeadInputView) bindings[7]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.noober.background.view.BLTextView) bindings[11]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag and the tags of the two bound text
        // views removes the markers used to find them, before setRootTag stores this binding on
        // the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetCode.setTag(null);
        this.tvGetCodeTime.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single full-refresh bit 0x4 and schedules
        // the first pass, so every view gets bound once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Dispatches by binding variable id, and any other id returns false. A value of the wrong
        // type throws ClassCastException, and null throws NullPointerException when it is unboxed.
        if (68 == variableId) {
            setIsFirstSend((boolean) variable);
        }
        else if (91 == variableId) {
            setTime((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsFirstSend(boolean IsFirstSend) {
        this.mIsFirstSend = IsFirstSend;
        synchronized(this) {
            // The mask is only touched while holding this object's lock, because executeBindings
            // reads and clears it on its own schedule.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the mask is cleared. A setter running during this pass
        // therefore sets a fresh bit and causes another pass instead of being lost.
        boolean isFirstSend = mIsFirstSend;
        int time = mTime;
        boolean timeXvalueZero = false;
        java.lang.String timeJavaLangStringValueOfTime = null;

        if ((dirtyFlags & 0x5L) != 0) {



                if (isFirstSend) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // Example: time 0 makes timeXvalueZero true, which shows tvGetCode and hides
        // tvGetCodeTime. Time 45 hides tvGetCode and shows tvGetCodeTime with the text "45".
        // Negative values also count as nonzero and show the counter.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read time == 0
                    timeXvalueZero = (time) == (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(timeXvalueZero) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read String.valueOf(time)
                    timeJavaLangStringValueOfTime = java.lang.String.valueOf(time);
        }

        if ((dirtyFlags & 0x6L) != 0) {

            this.tvGetCode.setVisibility((timeXvalueZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.tvGetCodeTime.setVisibility((timeXvalueZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCodeTime, timeJavaLangStringValueOfTime);
        }
        // When isFirstSend is true, tvGetCode shows the again_send_code string, and when it is
        // false it shows send_code. Both strings are read from tvGetCode's own resources.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, isFirstSend ? tvGetCode.getResources().getString(R.string.again_send_code) : tvGetCode.getResources().getString(R.string.send_code));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
