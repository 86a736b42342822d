/*
 * Pulls twenty views from the will-sell layout, pushes fields of a WillSell model into five
 * EditTexts and five TextViews, and copies text typed into the EditTexts back into the model.
 * setData stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings takes and clears the bits under the lock, writes model values when either bit is
 * set, and attaches the five text watchers only when 0x2 is set. The watchers call the
 * InverseBindingListener fields, which write the edited text into mData or its selectType without
 * setting a dirty bit.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellanix.framework.widget.SimpleTitleView;
import com.noober.background.view.BLTextView;
import com.drasarex.asset.R;

public class ActivityWillSellBindingImpl extends ActivityWillSellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives the nine views that only need a handle slots 11 to 19; slots 0 to 10 hold the root
        // and the views whose attributes are bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_will_sell, 11);
        sViewsWithIds.put(R.id.rg_select_type, 12);
        sViewsWithIds.put(R.id.rb_brand, 13);
        sViewsWithIds.put(R.id.rb_patent, 14);
        sViewsWithIds.put(R.id.rb_copyright, 15);
        sViewsWithIds.put(R.id.ll_number, 16);
        sViewsWithIds.put(R.id.view_space, 17);
        sViewsWithIds.put(R.id.tv_connect_counselor, 18);
        sViewsWithIds.put(R.id.tv_verify_publish, 19);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView9;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWillSellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root, ten bound views and the nine mapped ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWillSellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[16]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[15]
            , (RadioButton) bindings[14]
            , (RadioGroup) bindings[12]
            , (SimpleTitleView) bindings[11]
            , (TextView) bindings[18]
            , (BLTextView) bindings[19]
            , (View) bindings[17]
            );
        // Each view filled from the model has its tag reset to null; the root's tag is then set to
        // this binding by setRootTag.
        this.edInputName.setTag(null);
        this.edNumber.setTag(null);
        this.edPhone.setTag(null);
        this.edPrice.setTag(null);
        this.edType.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // Requests the first pass; the listener fields below already exist here because Java runs
        // field initializers right after the super constructor returns, before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, overwriting the all-ones start value; because executeBindings
                // tests model writes with mask 0x3, a full invalidation also re-reads the model as
                // well as reattaching the watchers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the same id setData passes to notifyPropertyChanged; any other id returns false and
        // nothing is stored.
        if (7 == variableId) {
            setData((com.drasarex.asset.bean.WillSell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.drasarex.asset.bean.WillSell Data) {
        // Stored before the flag is raised, so a pass triggered by the flag reads the new model.
        // Passing null is allowed: the next pass then writes null hints and texts and input type 0
        // to every bound field.
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 means only the model changed, so the next pass updates values but skips
            // reattaching the watchers.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered (the count passed up is 0), so no
     * field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are swapped out under the lock; a setData arriving during the pass sets bit
            // 0x1 again and causes another pass rather than being lost.
            mDirtyFlags = 0;
        }
        // mData is read once, so the whole pass works on one model even if setData replaces it
        // meanwhile.
        com.drasarex.asset.bean.WillSell data = mData;
        java.lang.String dataNumberHint = null;
        java.lang.String dataPhoneNum = null;
        int dataNumberInputType = 0;
        java.lang.String dataSelectTypeName = null;
        int dataLowPariceInputType = 0;
        java.lang.String dataPhoneNumInput = null;
        com.drasarex.asset.bean.SimpleKeyValue dataSelectType = null;
        java.lang.String dataNameHint1 = null;
        java.lang.String dataNumberInput = null;
        java.lang.String dataNumber = null;
        java.lang.String dataLowPariceInput = null;
        java.lang.String dataTypeHint = null;
        java.lang.String dataLowPariceHint = null;
        java.lang.String dataPhoneNumHint1 = null;
        int dataPhoneNumInputType = 0;
        int dataNameInputType = 0;
        java.lang.String dataName = null;
        java.lang.String dataType = null;
        int dataTypeInputType = 0;
        java.lang.String dataNameInput = null;
        java.lang.String dataLowParice = null;

        // Worked cases: on first bind the flags are 0x2, so 0x2 & 0x3 is non-zero and values are
        // read, and the watcher block runs too; after a later setData the flags are 0x1, so values
        // are read but 0x1 & 0x2 is 0 and the watchers are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default of null or 0, and those defaults
                // are still written to the views below.
                if (data != null) {
                    // read data.numberHint
                    dataNumberHint = data.getNumberHint();
                    // read data.phoneNum
                    dataPhoneNum = data.getPhoneNum();
                    // read data.phoneNumInput
                    dataPhoneNumInput = data.getPhoneNumInput();
                    // read data.lowPariceInput
                    dataLowPariceInput = data.getLowPariceInput();
                    // read data.numberInputType
                    dataNumberInputType = data.getNumberInputType();
                    // read data.lowPariceInputType
                    dataLowPariceInputType = data.getLowPariceInputType();
                    // read data.selectType
                    dataSelectType = data.getSelectType();
                    // read data.nameHint
                    dataNameHint1 = data.getNameHint();
                    // read data.numberInput
                    dataNumberInput = data.getNumberInput();
                    // read data.number
                    dataNumber = data.getNumber();
                    // read data.lowParice
                    dataLowParice = data.getLowParice();
                    // read data.typeHint
                    dataTypeHint = data.getTypeHint();
                    // read data.typeInputType
                    dataTypeInputType = data.getTypeInputType();
                    // read data.lowPariceHint
                    dataLowPariceHint = data.getLowPariceHint();
                    // read data.phoneNumHint
                    dataPhoneNumHint1 = data.getPhoneNumHint();
                    // read data.phoneNumInputType
                    dataPhoneNumInputType = data.getPhoneNumInputType();
                    // read data.nameInputType
                    dataNameInputType = data.getNameInputType();
                    // read data.name
                    dataName = data.getName();
                    // read data.type
                    dataType = data.getType();
                    // read data.nameInput
                    dataNameInput = data.getNameInput();
                }


                // A missing selectType leaves the type EditText's text null even when the model is
                // present.
                if (dataSelectType != null) {
                    // read data.selectType.name
                    dataSelectTypeName = dataSelectType.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each EditText gets a hint and an editable value from separate model getters; the
            // library's setText skips the write when the text is unchanged, so echoing back what
            // the user just typed does not reset the field or refire the watcher.
            this.edInputName.setHint(dataNameHint1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edInputName, dataNameInput);
            this.edNumber.setHint(dataNumberHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edNumber, dataNumberInput);
            this.edPhone.setHint(dataPhoneNumHint1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPhone, dataPhoneNumInput);
            this.edPrice.setHint(dataLowPariceHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edPrice, dataLowPariceInput);
            this.edType.setHint(dataTypeHint);
            // The type EditText shows selectType.name, while the model's type value goes to the
            // separate TextView in slot 3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edType, dataSelectTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataLowParice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataPhoneNum);
            // Input types come from the model as raw int flags and are applied only when the build
            // SDK reported by getBuildSdkInt is 3 or higher.
            if (getBuildSdkInt() >= 3) {
                this.edInputName.setInputType(dataNameInputType);
                this.edNumber.setInputType(dataNumberInputType);
                this.edPhone.setInputType(dataPhoneNumInputType);
                this.edPrice.setInputType(dataLowPariceInputType);
                this.edType.setInputType(dataTypeInputType);
            }
        }
        // Watchers are installed only on a full invalidation; a plain setData keeps the existing
        // ones, which read mData at call time anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.edInputName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edInputNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edPrice, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edPriceandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.edType, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, edTypeandroidTextAttrChanged);
        }
    }
    /**
     * Runs after each change to the name field's text: reads it as a String and stores it through
     * setNameInput. No dirty bit is set, so the value reaches the model without a rebind, and with
     * no model set the text is dropped.
     */
    private InverseBindingListener edInputNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.nameInput
            java.lang.String dataNameInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edInputName);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.drasarex.asset.bean.WillSell data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setNameInput(dataNameInput);
            }
        }
    };
    /**
     * Same pattern for the number field, writing through setNumberInput.
     */
    private InverseBindingListener edNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.numberInput
            java.lang.String dataNumberInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edNumber);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.drasarex.asset.bean.WillSell data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setNumberInput(dataNumberInput);
            }
        }
    };
    /**
     * Same pattern for the phone field, writing through setPhoneNumInput.
     */
    private InverseBindingListener edPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.phoneNumInput
            java.lang.String dataPhoneNumInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPhone);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.drasarex.asset.bean.WillSell data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setPhoneNumInput(dataPhoneNumInput);
            }
        }
    };
    /**
     * Same pattern for the price field, writing through setLowPariceInput.
     */
    private InverseBindingListener edPriceandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.lowPariceInput
            java.lang.String dataLowPariceInput = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edPrice);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data
            com.drasarex.asset.bean.WillSell data = mData;



            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {



                data.setLowPariceInput(dataLowPariceInput);
            }
        }
    };
    /**
     * Writes into the nested selectType instead of the model itself, so both the model and its
     * selectType must be non-null; otherwise the edit is dropped.
     */
    private InverseBindingListener edTypeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.selectType.name
            java.lang.String dataSelectTypeName = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edType);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.selectType != null
            boolean dataSelectTypeJavaLangObjectNull = false;
            // data
            com.drasarex.asset.bean.WillSell data = mData;
            // data.selectType
            com.drasarex.asset.bean.SimpleKeyValue dataSelectType = null;
            // data != null
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                // selectType is fetched at the moment of the edit, so a replacement set on the
                // model since the last pass is the one that receives the text.
                dataSelectType = data.getSelectType();

                // data.selectType != null
                dataSelectTypeJavaLangObjectNull = (dataSelectType) != (null);
                if (dataSelectTypeJavaLangObjectNull) {

                    dataSelectType.setName(dataSelectTypeName);
                }
            }
        }
    };
}
