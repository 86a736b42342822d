/*
 * Implements the binding. Each setter records its value and a dirty bit, then requests a rebind.
 * executeBindings later snapshots and clears the bits, pushes the dirty values into the bound
 * views, and recomputes whether the save view is enabled. User edits in the name, phone and
 * address edit texts and in the switch flow back through inverse listeners into the same setters,
 * so typing also re-runs the save check. Save is enabled only when name, phone, detailed and area
 * pass their length checks and at least one of the five current values differs from its old
 * counterpart. mDirtyFlags is the shared state, guarded by synchronized(this).
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drasarex.asset.R;

public class ActivityNewAddressBindingImpl extends ActivityNewAddressBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included layouts are used. The two views listed are located by id and stored in bindings
    // slots 7 and 8; the other slots come from binding tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.newAddressTitle, 7);
    sViewsWithIds.put(R.id.newAddressArea, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.EditText mboundView1;
  @NonNull
  private final android.widget.EditText mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.Switch mboundView5;
  // listeners
  private InverseBindingListener edInputAddressandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String edInputAddressandroidTextGetTextString = TextViewBindingAdapter.getTextString(edInputAddress);
      String detailedOrEmpty = mDetailed;
      setDetailed(edInputAddressandroidTextGetTextString);
    }
  };
  /**
   * Copies the first edit text's content into name through setName, so the name check reruns on
   * every edit.
   */
  private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String mboundView1androidTextGetTextString = TextViewBindingAdapter.getTextString(mboundView1);
      String nameOrEmpty = mName;
      setName(mboundView1androidTextGetTextString);
    }
  };
  /**
   * Copies the second edit text's content into phone through setPhone.
   */
  private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String mboundView2androidTextGetTextString = TextViewBindingAdapter.getTextString(mboundView2);
      String phoneOrEmpty = mPhone;
      setPhone(mboundView2androidTextGetTextString);
    }
  };
  /**
   * Copies the switch's checked state into isDefault, which can alone enable save when everything
   * else equals the old values.
   */
  private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean isMboundView5Checked = mboundView5.isChecked();
      boolean isDefault = mIsDefault;
      setIsDefault(isMboundView5Checked);
    }
  };

  // dirty flag
  private  long mDirtyFlags = -1L;
  /**
   * mapBindings scans the root for 9 bound views and returns them in an array indexed by slot.
   */
  public ActivityNewAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Slot 4 is the address edit text, 6 the save view, 7 the title and 8 the area layout. Slots 0–3
   * and 5 are private views.
   */
  private ActivityNewAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[6]
        , (com.wellanix.framework.widget.SimpleTitleView) bindings[7]
        );
    // Clearing the tags removes the markers used to locate the bound views once they are mapped.
    this.edInputAddress.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.EditText) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.EditText) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.Switch) bindings[5];
    this.mboundView5.setTag(null);
    this.newAddressSave.setTag(null);
    setRootTag(root);
    // Invalidating last ensures the first binding pass pushes every value and attaches the
    // listeners, after all fields are assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x400 lies outside the ten variable bits (0x1–0x200) but inside the 0x7ff mask, so every
      // block in executeBindings runs. It is also the only bit that gates attaching the text
      // watchers and switch listener, so they are attached only on a full invalidation.
      mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether from a setter or from invalidateAll, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each id routes to the matching setter, and unknown ids return false. The two Boolean casts
    // are unboxed, so a null value for those ids throws NullPointerException.
    if (85 == variableId) {
      setOldDetailed((java.lang.String) variable);
    }
    else if (21 == variableId) {
      setOldName((java.lang.String) variable);
    }
    else if (37 == variableId) {
      setPhone((java.lang.String) variable);
    }
    else if (29 == variableId) {
      setArea((java.lang.String) variable);
    }
    else if (74 == variableId) {
      setOldArea((java.lang.String) variable);
    }
    else if (36 == variableId) {
      setIsDefault((java.lang.Boolean) variable);
    }
    else if (42 == variableId) {
      setName((java.lang.String) variable);
    }
    else if (8 == variableId) {
      setOldPhone((java.lang.String) variable);
    }
    else if (87 == variableId) {
      setOldIsDefault((java.lang.Boolean) variable);
    }
    else if (84 == variableId) {
      setDetailed((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter ORs in one bit: oldDetailed 0x1, oldName 0x2, phone 0x4, area 0x8, oldArea 0x10,
   * isDefault 0x20, name 0x40, oldPhone 0x80, oldIsDefault 0x100, detailed 0x200. It then notifies
   * observers using the same id that setVariable accepts, before the rebind is scheduled.
   */
  public void setOldDetailed(@Nullable java.lang.String OldDetailed) {
    this.mOldDetailed = OldDetailed;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }
  public void setOldName(@Nullable java.lang.String OldName) {
    this.mOldName = OldName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }
  public void setPhone(@Nullable java.lang.String Phone) {
    this.mPhone = Phone;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }
  public void setArea(@Nullable java.lang.String Area) {
    this.mArea = Area;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }
  public void setOldArea(@Nullable java.lang.String OldArea) {
    this.mOldArea = OldArea;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(74);
    super.requestRebind();
  }
  public void setIsDefault(boolean IsDefault) {
    this.mIsDefault = IsDefault;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  public void setName(@Nullable java.lang.String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
  }
  public void setOldPhone(@Nullable java.lang.String OldPhone) {
    this.mOldPhone = OldPhone;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  public void setOldIsDefault(boolean OldIsDefault) {
    this.mOldIsDefault = OldIsDefault;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }
  public void setDetailed(@Nullable java.lang.String Detailed) {
    this.mDetailed = Detailed;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(84);
    super.requestRebind();
  }

  /**
   * No observable fields are registered (local field count 0), so no field change ever causes a
   * rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and cleared under the lock, so a setter that runs during binding sets
    // fresh bits and schedules another pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Fields are copied into locals so the whole pass works from one consistent set of values even
    // if setters run meanwhile.
    java.lang.String oldDetailed = mOldDetailed;
    java.lang.String oldName = mOldName;
    java.lang.String phone = mPhone;
    java.lang.String area = mArea;
    java.lang.String oldArea = mOldArea;
    boolean isDefault = mIsDefault;
    java.lang.String name = mName;
    java.lang.String oldPhone = mOldPhone;
    boolean oldIsDefault = mOldIsDefault;
    java.lang.String detailed = mDetailed;
    boolean nameValid = false;
    boolean phoneValid = false;
    boolean detailedValid = false;
    boolean areaValid = false;
    boolean isNameEquals = false;
    boolean isPhoneEquals = false;
    boolean isDetailedEquals = false;
    boolean isAreaEquals = false;
    boolean isSaveEnabled = false;

    // each field must be valid in turn: name, phone, detailed address, area
    if ((dirtyFlags & 0x7ffL) != 0) {
        // read name.length() >= 2
        nameValid = (((name) != (null)) ? (name.length()) : (0)) >= (2);
        // Bits from 0x800 upward exist only within this pass. They record which branch each check
        // took, so a later check reads its field only when the earlier ones passed. For example, a
        // null name counts as length 0, which fails the check, sets 0x20000 and leaves 0x40000
        // clear, so phone is not read.
        if(nameValid) {
              dirtyFlags |= 0x40000L;
        }
        else {
              dirtyFlags |= 0x20000L;
        }
    }
    if ((dirtyFlags & 0x40000L) != 0) {
        // read phone.length() > 0
        phoneValid = (((phone) != (null)) ? (phone.length()) : (0)) > (0);
    }
    if ((dirtyFlags & 0x7ffL) != 0) {
        // Validity is chained: phone counts as valid only if name already was, and each later step
        // repeats this pattern.
        phoneValid = nameValid ? phoneValid : false;
        if(phoneValid) {
              dirtyFlags |= 0x1000000L;
        }
        else {
              dirtyFlags |= 0x800000L;
        }
    }
    else {
        phoneValid = false;
    }
    if ((dirtyFlags & 0x1000000L) != 0) {
        // read detailed.length() >= 5
        detailedValid = (((detailed) != (null)) ? (detailed.length()) : (0)) >= (5);
    }
    if ((dirtyFlags & 0x7ffL) != 0) {
        detailedValid = phoneValid ? detailedValid : false;
        if(detailedValid) {
              dirtyFlags |= 0x1000L;
        }
        else {
              dirtyFlags |= 0x800L;
        }
    }
    else {
        detailedValid = false;
    }
    if ((dirtyFlags & 0x1000L) != 0) {
        // read area.length() > 0
        areaValid = (((area) != (null)) ? (area.length()) : (0)) > (0);
    }
    if ((dirtyFlags & 0x7ffL) != 0) {
        areaValid = detailedValid ? areaValid : false;
        if(areaValid) {
              dirtyFlags |= 0x4000000L;
        }
        else {
              dirtyFlags |= 0x2000000L;
        }
    }
    else {
        areaValid = false;
    }

    // compare each field with its old value in turn
    if ((dirtyFlags & 0x4000000L) != 0) {
        // This stage runs only when all four fields are valid (0x4000000), so name is non-null
        // here; the null guard only mirrors the other comparisons.
        isNameEquals = ((name) != (null)) ? name.equals(oldName) : false;
        if(isNameEquals) {
              dirtyFlags |= 0x10000L;
        }
        else {
              dirtyFlags |= 0x8000L;
        }
    }
    // Phone is compared only after name matched. A null phone leaves isPhoneEquals false, which
    // counts as changed.
    if ((dirtyFlags & 0x10000L) != 0 && (phone) != (null)) {
        isPhoneEquals = phone.equals(oldPhone);
    }
    if ((dirtyFlags & 0x4000000L) != 0) {
        isPhoneEquals = isNameEquals ? isPhoneEquals : false;
        if(isPhoneEquals) {
              dirtyFlags |= 0x4000L;
        }
        else {
              dirtyFlags |= 0x2000L;
        }
    }
    else {
        isPhoneEquals = false;
    }
    if ((dirtyFlags & 0x4000L) != 0 && (detailed) != (null)) {
        isDetailedEquals = detailed.equals(oldDetailed);
    }
    if ((dirtyFlags & 0x4000000L) != 0) {
        isDetailedEquals = isPhoneEquals ? isDetailedEquals : false;
        if(isDetailedEquals) {
              dirtyFlags |= 0x100000L;
        }
        else {
              dirtyFlags |= 0x80000L;
        }
    }
    else {
        isDetailedEquals = false;
    }
    if ((dirtyFlags & 0x100000L) != 0 && (area) != (null)) {
        isAreaEquals = area.equals(oldArea);
    }
    if ((dirtyFlags & 0x4000000L) != 0) {
        isAreaEquals = isDetailedEquals ? isAreaEquals : false;
        if(isAreaEquals) {
              dirtyFlags |= 0x400000L;
        }
        else {
              dirtyFlags |= 0x200000L;
        }
    }
    else {
        isAreaEquals = false;
    }

    // save is enabled when every field is valid and something differs from the old values
    if ((dirtyFlags & 0x7ffL) != 0 && areaValid) {
        // Save is disabled only when all four strings equal their old values and isDefault equals
        // oldIsDefault. For example, with every value unchanged, toggling the switch makes
        // isDefault differ and enables save. When areaValid is false, save stays false.
        isSaveEnabled = ((dirtyFlags & 0x4000000L) != 0)
            ? !(isAreaEquals && (dirtyFlags & 0x400000L) != 0 && isDefault == oldIsDefault)
            : false;
    }

    // Each view update tests its own variable bit combined with 0x400. Here 0x600 means detailed
    // changed or the whole binding was invalidated.
    if ((dirtyFlags & 0x600L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputAddress, detailed);
    }
    // The watchers feed edits back into the setters. Because they are attached only under 0x400,
    // ordinary setter calls never re-register them.
    if ((dirtyFlags & 0x400L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edInputAddress, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edInputAddressandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener) null, mboundView5androidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x440L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, name);
    }
    if ((dirtyFlags & 0x404L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, phone);
    }
    if ((dirtyFlags & 0x408L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, area);
    }
    if ((dirtyFlags & 0x420L) != 0) {
        androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, isDefault);
    }
    // Every dirty pass rewrites the enabled state, because any of the ten variables can affect it.
    if ((dirtyFlags & 0x7ffL) != 0) {
        this.newAddressSave.setEnabled(isSaveEnabled);
    }
  }
}
