/*
 * Keeps the get-code button and the countdown label of the add-bank-card screen in step with two
 * values. isFirstSend picks which string the button shows, and time decides which of the two views
 * is visible and what number the label shows. Each setter records a bit in mDirtyFlags and
 * requests a rebind; executeBindings later takes and clears those bits under the lock and updates
 * only the views whose inputs changed. Bit 0x1 marks isFirstSend, 0x2 marks time, and 0x4, set by
 * invalidateAll, marks everything, so the masks 0x5 and 0x6 each also catch a full refresh.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ActivityAddBankCardBindingImpl extends ActivityAddBankCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slots 0 to 2 are absent because the
    // root and the two code views are found through their binding tags instead.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.stv_add_bank_card_title, 3);
    sViewsWithIds.put(R.id.hi_name, 4);
    sViewsWithIds.put(R.id.ll_select_bank, 5);
    sViewsWithIds.put(R.id.hi_bank, 6);
    sViewsWithIds.put(R.id.ll_select_bank_area, 7);
    sViewsWithIds.put(R.id.hi_bank_area, 8);
    sViewsWithIds.put(R.id.hi_bank_branch, 9);
    sViewsWithIds.put(R.id.hi_bank_card, 10);
    sViewsWithIds.put(R.id.hi_bank_phone_num, 11);
    sViewsWithIds.put(R.id.hi_check_num, 12);
    sViewsWithIds.put(R.id.tv_notarize_add, 13);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityAddBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Collects the 14 views into an array whose indices follow sViewsWithIds and the tag order,
    // then hands it to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityAddBankCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.drasarex.asset.widget.HeadInputView) bindings[6]
        , (com.drasarex.asset.widget.HeadInputView) bindings[8]
        , (com.drasarex.asset.widget.HeadInputView) bindings[9]
        , (com.drasarex.asset.widget.HeadInputView) bindings[10]
        , (com.drasarex.asset.widget.HeadInputView) bindings[11]
        , (com.drasarex.asset.widget.HeadInputView) bindings[12]
        , (com.drasarex.asset.widget.HeadInputView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (com.wellanix.framework.widget.SimpleTitleView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.noober.background.view.BLTextView) bindings[13]
        );
    // The root and the two tag-found views have their tags cleared once located; setRootTag then
    // marks the root as belonging to this binding.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvGetCode.setTag(null);
    this.tvGetCodeTime.setTag(null);
    setRootTag(root);
    // Marks every value dirty so the first rebind writes both texts and visibilities even if no
    // setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending per-value bits are dropped; the 0x4 bit alone
      // makes both masks in executeBindings match.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any remaining bit, including the full-refresh bit, means a rebind is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for ids this layout does not declare. A null or wrongly typed variable for id
    // 68 or 91 fails the unboxing or cast with an exception.
    boolean variableSet = true;
    // 68: isFirstSend, 91: time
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

  @Override
  public void setIsFirstSend(boolean IsFirstSend) {
    // Stores the value, marks bit 0x1, notifies listeners of property 68 and asks for a rebind,
    // which applies the change later rather than at once.
    this.mIsFirstSend = IsFirstSend;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(68);
    super.requestRebind();
  }

  @Override
  public void setTime(int Time) {
    // Same sequence as setIsFirstSend, using bit 0x2 and property 91. A time change touches only
    // the countdown text and the two visibilities, not the button text.
    this.mTime = Time;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(91);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (the local field count is 0), so this never asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags together under the lock means a setter that runs during this
      // pass sets a fresh bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isFirstSend = mIsFirstSend;
    java.lang.String javaLangStringTvGetCodeAndroidStringSendCodeJavaLangStringTvGetCodeAndroidStringAgainSendCode = null;
    int time = mTime;
    java.lang.String javaLangStringInt0 = null;
    int boolean0Tvgcvisiblegone = 0;
    int boolean0Tvgctvisiblegone1Tvgcttvisiblegone = 0;

    // Example: isFirstSend true gives the send_code string and false gives again_send_code; either
    // text is loaded through tvGetCode's resources.
    if ((dirtyFlags & 0x5L) != 0) {



                if (isFirstSend) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
          // read isFirstSend ? @string/send_code : @string/again_send_code
        javaLangStringTvGetCodeAndroidStringSendCodeJavaLangStringTvGetCodeAndroidStringAgainSendCode = ((isFirstSend) ? (tvGetCode.getResources().getString(R.string.send_code)) : (tvGetCode.getResources().getString(R.string.again_send_code)));
    }
    // Example: time 0 makes tvGetCode VISIBLE and tvGetCodeTime GONE; time 30 hides tvGetCode and
    // shows tvGetCodeTime with the text "30".
    if ((dirtyFlags & 0x6L) != 0) {

        // read time==0
        boolean boolean0 = (time) == (0);
        // read String.valueOf(time)
        javaLangStringInt0 = java.lang.String.valueOf(time);
            if((dirtyFlags & 0x6L) != 0) {
                if(boolean0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


        // read boolean0 ? View.VISIBLE : View.GONE
        boolean0Tvgcvisiblegone = boolean0 ? View.VISIBLE : View.GONE;
        // read boolean0 ? View.GONE : View.VISIBLE
        boolean0Tvgctvisiblegone1Tvgcttvisiblegone = boolean0 ? View.GONE : View.VISIBLE;
    }
    // Views are written only after all values are computed, and each group only when its mask
    // matched, so an unchanged value leaves its view alone.
    if ((dirtyFlags & 0x5L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, javaLangStringTvGetCodeAndroidStringSendCodeJavaLangStringTvGetCodeAndroidStringAgainSendCode);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.tvGetCode.setVisibility(boolean0Tvgcvisiblegone);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCodeTime, javaLangStringInt0);
        this.tvGetCodeTime.setVisibility(boolean0Tvgctvisiblegone1Tvgcttvisiblegone);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
