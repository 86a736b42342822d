/*
 * Binds this layout's views to four values: a ContractInfoBean model, the typed code, an
 * isFirstSendCode flag and a countdown time. Each setter stores its value, sets its own dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits and updates only the views
 * those bits cover. The code EditText is two-way: its text watcher feeds edits back through
 * setCode, which also decides whether nextStep is enabled.
 */
package com.drasarex.asset.databinding;

import com.drasarex.asset.R;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

@SuppressWarnings("unchecked")
public class ActivityIdentityCheck3BindingImpl extends ActivityIdentityCheck3Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids of views the layout names but binds no expression to; mapBindings stores them at
        // slots 13, 14 and 15 of the 16-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.identiryCheckTitile, 13);
        sViewsWithIds.put(R.id.identiryCheckTips, 14);
        sViewsWithIds.put(R.id.contactKefu, 15);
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
    private final android.widget.EditText mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each edit of mboundView6: the current text goes through setCode, so code and
        // nextStep's enabled state follow the typed input.
        @Override
        public void onChange() {
            // Inverse of code
            //         is code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // code
            java.lang.String code = mCode;



            setCode(((java.lang.String) (callbackArg_0)));
        }
    };

    public ActivityIdentityCheck3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills 16 slots, one per numbered view, before the
        // private constructor picks them out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityCheck3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange handles
        // nothing.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Once the views are captured, the tags that mapBindings read to find them are cleared.
        this.contactImg1.setTag(null);
        this.contactImg2.setTag(null);
        this.contactImg3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nextStep.setTag(null);
        this.sendCode.setTag(null);
        // Links the root view to this binding so a later bind of the same view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, yet every mask in executeBindings includes it, so the next
                // pass updates all views; only this bit installs the text watcher.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because the field starts
            // with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids change nothing and return false, so a caller can tell the variable doesn't
        // belong here; e.g. id 91 with an Integer sets time.
        if (22 == variableId) {
            setModel((com.drasarex.asset.bean.ContractInfoBean) variable);
        }
        else if (51 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (13 == variableId) {
            setIsFirstSendCode((java.lang.Boolean) variable);
        }
        else if (91 == variableId) {
            setTime((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.drasarex.asset.bean.ContractInfoBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Each setter ORs only its own bit, so several calls before one frame merge into one
            // pass; e.g. setCode then setTime gives 0x2|0x8 = 0xA.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // requestRebind only schedules executeBindings for a later frame; it doesn't bind right
        // away.
        super.requestRebind();
    }
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setIsFirstSendCode(boolean IsFirstSendCode) {
        this.mIsFirstSendCode = IsFirstSendCode;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are tracked, so nothing here ever marks a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and zeroed under the same lock, so a setter that runs during binding
            // marks a fresh pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.drasarex.asset.bean.ContractInfoBean model = mModel;
        java.lang.String code = mCode;
        boolean isFirstSendCode = mIsFirstSendCode;
        int time = mTime;
        java.lang.String mboundView1Value0 = null;
        java.lang.String mboundView2Value1 = null;
        java.lang.String mboundView3Value2 = null;
        java.lang.String mboundView4Value3 = null;
        java.lang.String mboundView5Value4 = null;
        java.lang.String sendCodeValue6 = null;
        boolean sendCodeValue7 = false;
        java.lang.String mboundView8Value8 = null;
        boolean mboundView8Value9 = false;
        java.lang.String contactImg1Value10 = null;
        java.lang.String contactImg2Value11 = null;
        java.lang.String contactImg3Value12 = null;
        boolean nextStepValue13 = false;

        // Mask 0x11 is the model bit plus the all-views bit. With a null model or a null
        // next_list, every text and image URL stays null.
        if ((dirtyFlags & 0x11L) != 0) {

                // read model.getNext_list() != null ? model.getNext_list().getName() : null
                if (model != null) {
                    mboundView1Value0 = model.getNext_list() != null ? model.getNext_list().getName() : null;
                }
                // read model.getIdTypeStr()
                if (model != null) {
                    mboundView2Value1 = model.getIdTypeStr();
                }
                // read model.getNext_list() != null ? model.getNext_list().getIdcard() : null
                if (model != null) {
                    mboundView3Value2 = model.getNext_list() != null ? model.getNext_list().getIdcard() : null;
                }
                // read model.getNext_list() != null ? model.getNext_list().getBank_card() : null
                if (model != null) {
                    mboundView4Value3 = model.getNext_list() != null ? model.getNext_list().getBank_card() : null;
                }
                // read model.getNext_list() != null ? model.getNext_list().getPhone() : null
                if (model != null) {
                    mboundView5Value4 = model.getNext_list() != null ? model.getNext_list().getPhone() : null;
                }
                // read model.getNext_list() != null ? model.getNext_list().getFront_url() : null
                if (model != null) {
                    contactImg1Value10 = model.getNext_list() != null ? model.getNext_list().getFront_url() : null;
                }
                // read model.getNext_list() != null ? model.getNext_list().getBack_url() : null
                if (model != null) {
                    contactImg2Value11 = model.getNext_list() != null ? model.getNext_list().getBack_url() : null;
                }
                // read model.getNext_list() != null ? model.getNext_list().getHold_url() : null
                if (model != null) {
                    contactImg3Value12 = model.getNext_list() != null ? model.getNext_list().getHold_url() : null;
                }
        }

        // nextStep is enabled only for exactly six characters: "123456" passes, while "12345"
        // (length 5) or a null code (length 0) fails.
        if ((dirtyFlags & 0x12L) != 0) {

                // read (code != null ? code.length() : 0) == 6
                nextStepValue13 = (code != null ? code.length() : 0) == 6;
        }

        if ((dirtyFlags & 0x14L) != 0) {

                // read isFirstSendCode ? "获取验证码" : "重新获取"
                sendCodeValue6 = isFirstSendCode ? "获取验证码" : "重新获取";
        }

        // One time value drives two opposite visibilities: 30 hides sendCode and shows "30s",
        // while 0 shows sendCode and hides the countdown text.
        if ((dirtyFlags & 0x18L) != 0) {

                // read time == 0
                sendCodeValue7 = time == 0;
                // read time + "s"
                mboundView8Value8 = time + "s";
                // read time != 0
                mboundView8Value9 = time != 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1Value0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2Value1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3Value2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4Value3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Value4);
            // All optional loadImage arguments are passed as null, leaving only the view and the
            // URL.
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.contactImg1, contactImg1Value10, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.contactImg2, contactImg2Value11, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(this.contactImg3, contactImg3Value12, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
        }
        // Writing code back into the EditText doesn't loop with the watcher, since
        // TextViewBindingAdapter.setText returns early when the text is unchanged.
        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, code);
            this.nextStep.setEnabled(nextStepValue13);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCode, sendCodeValue6);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            this.sendCode.setVisibility(((sendCodeValue7) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
            // GONE rather than INVISIBLE, so whichever of sendCode and the countdown is hidden
            // gives up its space.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, mboundView8Value8);
            this.mboundView8.setVisibility(((mboundView8Value9) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
        // The watcher is attached only on a full pass (construction or invalidateAll), not on
        // every change to code.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): code
        flag 2 (0x4L): isFirstSendCode
        flag 3 (0x8L): time
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
