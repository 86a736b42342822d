/*
 * Keeps a screen's three permission rows in step with three boolean flags for camera, microphone
 * and photo access. Each setter stores its flag, sets one bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, and updates only the rows whose bit,
 * or the full-refresh bit 0x8, is set. When a flag is granted, its row gets the granted string,
 * font_grayB text and a font_gray3 icon tint. When it is not, the row gets the not-granted string
 * and app_bg_blue for both text and tint.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class ActivityPrivilegeBindingImpl extends ActivityPrivilegeBinding {

  /**
   * No included layouts are used, so this stays null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each layout id to its slot in the array that mapBindings fills. Slots 7 to 16 hold these
   * views that have ids, and slots 0 to 6 hold the unnamed views captured into the fields below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  /**
   * Root of the layout, taken from slot 0.
   */
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ImageView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final android.widget.ImageView mboundView4;
  @NonNull
  private final android.widget.TextView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView6;
  /**
   * Pending-update bits: 0x1 microphone, 0x2 camera, 0x4 photo, 0x8 everything. Starting at -1
   * sets every bit, so hasPendingBindings reports true even before the constructor's invalidateAll
   * narrows the value to 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ap_title, 7);
    sViewsWithIds.put(R.id.ap_camera, 8);
    sViewsWithIds.put(R.id.tv11, 9);
    sViewsWithIds.put(R.id.tv12, 10);
    sViewsWithIds.put(R.id.ap_microphone, 11);
    sViewsWithIds.put(R.id.tv21, 12);
    sViewsWithIds.put(R.id.tv22, 13);
    sViewsWithIds.put(R.id.ap_photo, 14);
    sViewsWithIds.put(R.id.tv31, 15);
    sViewsWithIds.put(R.id.tv32, 16);
  }


  public ActivityPrivilegeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the array size: one slot for each index 0 through 16 read by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Passes 0 as the count of observed fields, which is why onFieldChange has no cases. The views
    // in slots 7 to 16 go to the parent's named fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (com.wellanix.framework.widget.SimpleTitleView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Once a view is held in a field, its tag is set back to null. The same is done for each
    // captured view below.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Marks every row for refresh, so the first pass fills all three rows and not just those whose
    // setters were called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs: bit 0x8 alone is enough because every mask tested in
      // executeBindings (0x9, 0xa, 0xc) includes it.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Any remaining bit, including the initial -1, means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (60 == variableId) {
      setGrantedMicrophonePermission((boolean) variable);
    } else if (69 == variableId) {
      setGrantedCameraPermission((boolean) variable);
    } else if (56 == variableId) {
      setGrantedPhotoPermission((boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGrantedMicrophonePermission(boolean GrantedMicrophonePermission) {
    this.mGrantedMicrophonePermission = GrantedMicrophonePermission;
    // The bit is set under the same lock that executeBindings uses to take and clear the flags. A
    // change made during a rebind is therefore kept for the next pass, not lost.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Property listeners hear about the change right away, before the views catch up on the
    // requested rebind.
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public void setGrantedCameraPermission(boolean GrantedCameraPermission) {
    this.mGrantedCameraPermission = GrantedCameraPermission;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(69);
    super.requestRebind();
  }

  @Override
  public void setGrantedPhotoPermission(boolean GrantedPhotoPermission) {
    this.mGrantedPhotoPermission = GrantedPhotoPermission;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(56);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields registered, no field change ever causes a rebind.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked step means any bit a setter sets after this point survives
    // for the next pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean grantedMicrophonePermission = mGrantedMicrophonePermission;
    java.lang.String mboundView3MboundView3AndroidStringGrantedPermissionMboundView3AndroidStringNotGrantedPermission = null;
    boolean grantedCameraPermission = mGrantedCameraPermission;
    boolean grantedPhotoPermission = mGrantedPhotoPermission;
    int mboundView4AndroidColorFontGray3MboundView4AndroidColorAppBgBlue = 0;
    java.lang.String mboundView1MboundView1AndroidStringGrantedPermissionMboundView1AndroidStringNotGrantedPermission = null;
    int mboundView1AndroidColorFontGrayBMboundView1AndroidColorAppBgBlue = 0;
    int mboundView6AndroidColorFontGray3MboundView6AndroidColorAppBgBlue = 0;
    int mboundView2AndroidColorFontGray3MboundView2AndroidColorAppBgBlue = 0;
    int mboundView3AndroidColorFontGrayBMboundView3AndroidColorAppBgBlue = 0;
    java.lang.String mboundView5MboundView5AndroidStringGrantedPermissionMboundView5AndroidStringNotGrantedPermission = null;
    int mboundView5AndroidColorFontGrayBMboundView5AndroidColorAppBgBlue = 0;

    // 0x9 is microphone (0x1) plus full refresh (0x8). For example, after only
    // setGrantedCameraPermission(true) the flags are 0x2. Since 0x2 & 0x9 and 0x2 & 0xc are both
    // 0, only the 0xa block runs, and mboundView1 gets the granted string in font_grayB.
    if ((dirtyFlags & 0x9L) != 0) {
      if ((dirtyFlags & 0x9L) != 0) {
        // record which branch of each conditional was taken
        if (grantedMicrophonePermission) {
          dirtyFlags |= 0x80L;
          dirtyFlags |= 0x200L;
          dirtyFlags |= 0x8000L;
        } else {
          dirtyFlags |= 0x40L;
          dirtyFlags |= 0x100L;
          dirtyFlags |= 0x4000L;
        }
      }

      // Text and icon take different colors when granted (font_grayB and font_gray3), but share
      // app_bg_blue when not.
      mboundView3AndroidColorFontGrayBMboundView3AndroidColorAppBgBlue = ((grantedMicrophonePermission) ? (getColorFromResource(mboundView3, R.color.font_grayB)) : (getColorFromResource(mboundView3, R.color.app_bg_blue)));
      mboundView4AndroidColorFontGray3MboundView4AndroidColorAppBgBlue = ((grantedMicrophonePermission) ? (getColorFromResource(mboundView4, R.color.font_gray3)) : (getColorFromResource(mboundView4, R.color.app_bg_blue)));
      mboundView3MboundView3AndroidStringGrantedPermissionMboundView3AndroidStringNotGrantedPermission = ((grantedMicrophonePermission) ? (mboundView3.getResources().getString(R.string.grantedPermission)) : (mboundView3.getResources().getString(R.string.notGrantedPermission)));
    }
    if ((dirtyFlags & 0xaL) != 0) {
      if ((dirtyFlags & 0xaL) != 0) {
        if (grantedCameraPermission) {
          dirtyFlags |= 0x2000L;
          dirtyFlags |= 0x20000L;
          dirtyFlags |= 0x200000L;
        } else {
          dirtyFlags |= 0x1000L;
          dirtyFlags |= 0x10000L;
          dirtyFlags |= 0x100000L;
        }
      }

      mboundView1AndroidColorFontGrayBMboundView1AndroidColorAppBgBlue = ((grantedCameraPermission) ? (getColorFromResource(mboundView1, R.color.font_grayB)) : (getColorFromResource(mboundView1, R.color.app_bg_blue)));
      mboundView1MboundView1AndroidStringGrantedPermissionMboundView1AndroidStringNotGrantedPermission = ((grantedCameraPermission) ? (mboundView1.getResources().getString(R.string.grantedPermission)) : (mboundView1.getResources().getString(R.string.notGrantedPermission)));
      mboundView2AndroidColorFontGray3MboundView2AndroidColorAppBgBlue = ((grantedCameraPermission) ? (getColorFromResource(mboundView2, R.color.font_gray3)) : (getColorFromResource(mboundView2, R.color.app_bg_blue)));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        if (grantedPhotoPermission) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x800L;
          dirtyFlags |= 0x80000L;
        } else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x400L;
          dirtyFlags |= 0x40000L;
        }
      }

      mboundView6AndroidColorFontGray3MboundView6AndroidColorAppBgBlue = ((grantedPhotoPermission) ? (getColorFromResource(mboundView6, R.color.font_gray3)) : (getColorFromResource(mboundView6, R.color.app_bg_blue)));
      mboundView5AndroidColorFontGrayBMboundView5AndroidColorAppBgBlue = ((grantedPhotoPermission) ? (getColorFromResource(mboundView5, R.color.font_grayB)) : (getColorFromResource(mboundView5, R.color.app_bg_blue)));
      mboundView5MboundView5AndroidStringGrantedPermissionMboundView5AndroidStringNotGrantedPermission = ((grantedPhotoPermission) ? (mboundView5.getResources().getString(R.string.grantedPermission)) : (mboundView5.getResources().getString(R.string.notGrantedPermission)));
    }
    // Views are written under the same masks used to compute their values above, so a view is only
    // touched when values were computed for it in this pass.
    if ((dirtyFlags & 0xaL) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1MboundView1AndroidStringGrantedPermissionMboundView1AndroidStringNotGrantedPermission);
      this.mboundView1.setTextColor(mboundView1AndroidColorFontGrayBMboundView1AndroidColorAppBgBlue);
      // setImageTintList exists only from API 21. On older builds the icon keeps its untinted
      // look, while the text and text color are still updated.
      if(getBuildSdkInt() >= 21) {
        this.mboundView2.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView2AndroidColorFontGray3MboundView2AndroidColorAppBgBlue));
      }
    }
    if ((dirtyFlags & 0x9L) != 0) {

      // Microphone row: status text in mboundView3, with mboundView4 tinted to match.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3MboundView3AndroidStringGrantedPermissionMboundView3AndroidStringNotGrantedPermission);
      this.mboundView3.setTextColor(mboundView3AndroidColorFontGrayBMboundView3AndroidColorAppBgBlue);
      if(getBuildSdkInt() >= 21) {
        this.mboundView4.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView4AndroidColorFontGray3MboundView4AndroidColorAppBgBlue));
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {

      // Photo row: status text in mboundView5, with mboundView6 tinted to match.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5MboundView5AndroidStringGrantedPermissionMboundView5AndroidStringNotGrantedPermission);
      this.mboundView5.setTextColor(mboundView5AndroidColorFontGrayBMboundView5AndroidColorAppBgBlue);
      if(getBuildSdkInt() >= 21) {
        this.mboundView6.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(mboundView6AndroidColorFontGray3MboundView6AndroidColorAppBgBlue));
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): grantedMicrophonePermission
      flag 1 (0x2L): grantedCameraPermission
      flag 2 (0x4L): grantedPhotoPermission
      flag 3 (0x8L): null
    flag mapping end*/
}
