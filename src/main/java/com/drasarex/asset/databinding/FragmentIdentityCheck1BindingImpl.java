/*
 * Binds an identity-check form to an IdentityCheckVM and four extra variables. Text fields mirror
 * the model's bank id, number, name and phone in both directions, a code field feeds the code
 * variable, and a countdown value switches between a timer label and the send-code button. Setters
 * and observable-field callbacks only OR bits into mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * whose masks they hit. Bits 0x1 to 0x10 are the five observed model fields, 0x20 to 0x100 the
 * four variables and 0x200 a full refresh; higher bits are set inside executeBindings to mark
 * which branches of the validation chain must be evaluated.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

/**
 * The superclass supplies the view fields fas1BankId, fas1CardId, fas1Name, fas1Phone, nextStep
 * and sendCode and the variable fields mModel, mIsFirstSendCode, mCode and mTime, which this class
 * writes and reads.
 */
public class FragmentIdentityCheck1BindingImpl extends FragmentIdentityCheck1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With both null, mapBindings gets no included layouts and no extra id-only views, so the
        // bindings array holds only the views tagged for binding in the layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown only when the contract's sign level is 1; it is set to GONE otherwise, including when
     * there is no model or contract.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Two-way bound to the code variable rather than to the model: edits go through setCode, and
     * the value set by setCode is shown here.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Shows the remaining time as text while time is not 0.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener fas1BankIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each text change in fas1BankId once executeBindings has attached the watcher.
        // Setting the field raises a change with field id 0, which marks 0x4 and schedules a
        // rebind that writes the same text back; the adapter's setText returns early when the
        // content is unchanged, so the round trip does not loop.
        @Override
        public void onChange() {
            // writes the edited text back to model.bankId
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fas1BankId);
            com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM model = mModel;
            // A null model or a null bankId field drops the edit silently; mModel is read once
            // into a local so both checks and the set act on the same model even if setModel runs
            // meanwhile.
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelBankId = model.getBankId();
                if (modelBankId != null) {
                    modelBankId.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fas1CardIdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow as the bank id listener, for fas1CardId feeding model.number, local field slot
        // 1 and dirty bit 0x2.
        @Override
        public void onChange() {
            // writes the edited text back to model.number
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fas1CardId);
            com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelNumber = model.getNumber();
                if (modelNumber != null) {
                    modelNumber.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fas1NameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow for fas1Name into model.name, slot 4 and dirty bit 0x10.
        @Override
        public void onChange() {
            // writes the edited text back to model.name
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fas1Name);
            com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelName = model.getName();
                if (modelName != null) {
                    modelName.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fas1PhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same flow for fas1Phone into model.phone, slot 3 and dirty bit 0x8.
        @Override
        public void onChange() {
            // writes the edited text back to model.phone
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fas1Phone);
            com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM model = mModel;
            if (model != null) {
                androidx.databinding.ObservableField<java.lang.String> modelPhone = model.getPhone();
                if (modelPhone != null) {
                    modelPhone.set(text);
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back to the code variable
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // Going through the public setter rather than assigning mCode marks 0x80, notifies id
            // 51 and requests a rebind, so the code check and the next-step button follow each
            // keystroke.
            setCode(text);
        }
    };

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentIdentityCheck1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of 10 views, indexed 0 to 9 by their
        // binding tags; the private constructor then picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityCheck1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, that updateRegistration and onFieldChange
        // use for contract, number, bank id, phone and name.
        super(bindingComponent, root, 5
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each view's tag after mapBindings has located it leaves the tag free for other
        // use.
        this.fas1BankId.setTag(null);
        this.fas1CardId.setTag(null);
        this.fas1Name.setTag(null);
        this.fas1Phone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nextStep.setTag(null);
        this.sendCode.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; until it runs no text watchers are attached, so edits in
        // the fields do not reach the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x200 falls inside every mask
                // that executeBindings tests on incoming bits (0x2ff, 0x221, 0x300, 0x200 and the
                // rest), so this one bit refreshes every view and attaches the text watchers
                // again.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, whether from a setter or from a field change that has not yet been
        // bound, counts as pending work.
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
        // The numbers are the binding ids for model (22), isFirstSendCode (13), code (51) and time
        // (91); any other id returns false so the caller can tell the variable does not belong to
        // this layout. A value of the wrong type throws ClassCastException, and a null Boolean or
        // Integer passed to the two primitive setters throws NullPointerException on unboxing.
        if (22 == variableId) {
            setModel((com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM) variable);
        }
        else if (13 == variableId) {
            setIsFirstSendCode((java.lang.Boolean) variable);
        }
        else if (51 == variableId) {
            setCode((java.lang.String) variable);
        }
        else if (91 == variableId) {
            setTime((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 lies in every model mask (0x221 to 0x23f and 0x2ff), so a new model rereads
            // all five fields and moves the field listeners over to it.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding's own properties, such as an enclosing binding, that
        // variable 22 changed.
        notifyPropertyChanged(22);
        // Only schedules executeBindings, so several setters called in a row share a single pass.
        super.requestRebind();
    }
    @Override
    public void setIsFirstSendCode(boolean IsFirstSendCode) {
        this.mIsFirstSendCode = IsFirstSendCode;
        synchronized(this) {
            // 0x40 reaches the send-code text (mask 0x240) and the whole validation chain (0x2ff),
            // because the next-step button also depends on isFirstSendCode.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setCode(@Nullable java.lang.String Code) {
        this.mCode = Code;
        synchronized(this) {
            // 0x80 refreshes the code field (0x280) and reruns the chain, where the code must be
            // exactly 6 characters long.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            // 0x100 lies only in the 0x300 masks, so a countdown tick updates the timer label and
            // the button visibility and skips every model read and the validation chain.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 contract, 1
        // number, 2 bank id, 3 phone, 4 name. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelContract((androidx.databinding.ObservableField<com.drasarex.asset.bean.ContractBean>) object, fieldId);
            case 1 :
                return onChangeModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelBankId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelContract(androidx.databinding.ObservableField<com.drasarex.asset.bean.ContractBean> ModelContract, int fieldId) {
        // ObservableField.set reports a whole-object change with field id 0, so only that id marks
        // the field dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumber(androidx.databinding.ObservableField<java.lang.String> ModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBankId(androidx.databinding.ObservableField<java.lang.String> ModelBankId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags together under the lock means a change that arrives
        // during this pass sets fresh bits and requests its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied once so the whole pass works from one consistent set of values.
        com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM model = mModel;
        boolean isFirstSendCode = mIsFirstSendCode;
        java.lang.String code = mCode;
        int time = mTime;
        // The defaults below (null, 0, false) stand whenever a block is skipped; in the check
        // chain a skipped step therefore counts as failed.
        androidx.databinding.ObservableField<com.drasarex.asset.bean.ContractBean> modelContract = null;
        com.drasarex.asset.bean.ContractBean modelContractGet = null;
        int modelContractSignLevel = 0;
        boolean signLevelInt1 = false;
        int signLevelInt1VisibleGone = 0;
        androidx.databinding.ObservableField<java.lang.String> modelNumber = null;
        java.lang.String modelNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelBankId = null;
        java.lang.String modelBankIdGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelPhone = null;
        java.lang.String modelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String modelNameGet = null;
        java.lang.String sendCodeText = null;
        java.lang.String timeString = null;
        boolean timeInt0 = false;
        int timeInt0VisibleGone = 0;
        int timeInt0GoneVisible = 0;
        int modelBankIdGetLength = 0;
        boolean modelBankIdLengthGreaterThan6 = false;
        boolean signLevelInt1AndBankIdCheck = false;
        boolean signLevelInt3 = false;
        boolean bankIdCheckOrSignLevelInt3 = false;
        int modelNameGetLength = 0;
        boolean modelNameLengthGreaterThan0 = false;
        boolean nameCheck = false;
        int modelNumberGetLength = 0;
        boolean modelNumberLengthGreaterThanEqual15 = false;
        boolean numberCheck = false;
        int modelPhoneGetLength = 0;
        boolean modelPhoneLength11 = false;
        boolean phoneCheck = false;
        int sendCodeTextColor = 0;
        int codeLength = 0;
        boolean codeLength6 = false;
        boolean codeCheck = false;
        boolean notIsFirstSendCode = false;
        boolean nextStepEnabled = false;

        // 0x2ff takes every incoming bit except 0x100 (time).
        if ((dirtyFlags & 0x2ffL) != 0) {


                if (model != null) {
                    // read model.contract
                    modelContract = model.getContract();
                }
                // Registers slot 0 on the current contract field; passing null drops the listener
                // on a previous model's field, so an old model no longer triggers rebinds.
                updateRegistration(0, modelContract);


                if (modelContract != null) {
                    // read model.contract.get()
                    modelContractGet = modelContract.get();
                }


                // A missing model, contract or bean leaves the level at 0, which is neither 1 nor
                // 3, so mboundView3 is hidden and the next-step button stays disabled.
                if (modelContractGet != null) {
                    // read model.contract.get().sign_level
                    modelContractSignLevel = modelContractGet.getSign_level();
                }


                // read model.contract.get().sign_level == 1
                signLevelInt1 = (modelContractSignLevel) == (1);
            if((dirtyFlags & 0x221L) != 0) {
                if(signLevelInt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Bit 0x20000 records that the level is 1, so the bank id length below is read only
            // for level-1 contracts.
            if((dirtyFlags & 0x2ffL) != 0) {
                if(signLevelInt1) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {

                    // read model.contract.get().sign_level == 1 ? View.VISIBLE : View.GONE
                    signLevelInt1VisibleGone = ((signLevelInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Fields are read here only to show their text; the chain below reads a field again
            // when it needs its length, because this block is skipped when only some other input
            // changed.
            if ((dirtyFlags & 0x222L) != 0) {

                    if (model != null) {
                        // read model.number
                        modelNumber = model.getNumber();
                    }
                    updateRegistration(1, modelNumber);


                    if (modelNumber != null) {
                        // read model.number.get()
                        modelNumberGet = modelNumber.get();
                    }
            }
            if ((dirtyFlags & 0x224L) != 0) {

                    if (model != null) {
                        // read model.bankId
                        modelBankId = model.getBankId();
                    }
                    updateRegistration(2, modelBankId);


                    if (modelBankId != null) {
                        // read model.bankId.get()
                        modelBankIdGet = modelBankId.get();
                    }
            }
            if ((dirtyFlags & 0x228L) != 0) {

                    if (model != null) {
                        // read model.phone
                        modelPhone = model.getPhone();
                    }
                    updateRegistration(3, modelPhone);


                    if (modelPhone != null) {
                        // read model.phone.get()
                        modelPhoneGet = modelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x230L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
                    updateRegistration(4, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
        }
        if ((dirtyFlags & 0x240L) != 0) {
            if((dirtyFlags & 0x240L) != 0) {
                if(isFirstSendCode) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read isFirstSendCode ? @string/send_code : @string/again_send_code
                sendCodeText = this.sendCode.getResources().getString((isFirstSendCode) ? (R.string.send_code) : (R.string.again_send_code));
        }
        // Example: time 30 gives timeString "30", a VISIBLE label and a GONE send-code button;
        // time 0 gives the reverse.
        if ((dirtyFlags & 0x300L) != 0) {


                // read time == 0
                timeInt0 = (time) == (0);
                // read String.valueOf(time)
                timeString = java.lang.String.valueOf(time);
            if((dirtyFlags & 0x300L) != 0) {
                if(timeInt0) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }


                // read time == 0 ? View.VISIBLE : View.GONE
                timeInt0VisibleGone = ((timeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read time == 0 ? View.GONE : View.VISIBLE
                timeInt0GoneVisible = ((timeInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The next step is enabled only when, in this order, the contract level check
        // (level 1 with a bank card longer than 6, or level 3), the name, the id number,
        // the phone and the six-digit code pass and a code has already been sent.
        if ((dirtyFlags & 0x20000L) != 0) {

                // Reached only at level 1. The bank id is fetched again because the 0x224 block
                // above runs only when the bank id, the model or a full refresh is flagged, and a
                // contract change alone (0x1) to level 1 still needs the length.
                if (model != null) {
                    // read model.bankId
                    modelBankId = model.getBankId();
                }
                updateRegistration(2, modelBankId);


                if (modelBankId != null) {
                    // read model.bankId.get()
                    modelBankIdGet = modelBankId.get();
                }


                // A null bank id counts as length 0 and fails. Example: "123456" (6 characters)
                // fails the > 6 test and "1234567" passes.
                if (modelBankIdGet != null) {
                    // read model.bankId.get().length()
                    modelBankIdGetLength = modelBankIdGet.length();
                }


                // read model.bankId.get().length() > 6
                modelBankIdLengthGreaterThan6 = (modelBankIdGetLength) > (6);
        }
        if ((dirtyFlags & 0x2ffL) != 0) {

                // read sign_level == 1 ? model.bankId.get().length() > 6 : false
                signLevelInt1AndBankIdCheck = ((signLevelInt1) ? (modelBankIdLengthGreaterThan6) : (false));
            if((dirtyFlags & 0x2ffL) != 0) {
                // Bit 0x100000 is set when the level-1 bank check fails, the only case in which
                // level 3 has to be tested.
                if(signLevelInt1AndBankIdCheck) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {

                // read model.contract.get().sign_level == 3
                signLevelInt3 = (modelContractSignLevel) == (3);
        }
        if ((dirtyFlags & 0x2ffL) != 0) {

                // Example: level 3 with any bank id fails the bank step, sets 0x100000, finds
                // level 3 and passes; level 1 with a 5-character bank id fails both steps and the
                // chain stops.
                bankIdCheckOrSignLevelInt3 = ((signLevelInt1AndBankIdCheck) ? (true) : (signLevelInt3));
            if((dirtyFlags & 0x2ffL) != 0) {
                // Bit 0x200000000 gates the name read below, so each later field is read only
                // while every earlier check has passed.
                if(bankIdCheckOrSignLevelInt3) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
        }
        if ((dirtyFlags & 0x200000000L) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
                updateRegistration(4, modelName);


                if (modelName != null) {
                    // read model.name.get()
                    modelNameGet = modelName.get();
                }


                // A null name counts as length 0 and fails; a name of one or more characters
                // passes, even if it is only spaces.
                if (modelNameGet != null) {
                    // read model.name.get().length()
                    modelNameGetLength = modelNameGet.length();
                }


                // read model.name.get().length() > 0
                modelNameLengthGreaterThan0 = (modelNameGetLength) > (0);
        }
        if ((dirtyFlags & 0x2ffL) != 0) {

                nameCheck = ((bankIdCheckOrSignLevelInt3) ? (modelNameLengthGreaterThan0) : (false));
            if((dirtyFlags & 0x2ffL) != 0) {
                if(nameCheck) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x20000000L) != 0) {

                if (model != null) {
                    // read model.number
                    modelNumber = model.getNumber();
                }
                updateRegistration(1, modelNumber);


                if (modelNumber != null) {
                    // read model.number.get()
                    modelNumberGet = modelNumber.get();
                }


                // A null number counts as length 0; 15 or more characters pass, so 15 and 18
                // characters pass and 14 fails.
                if (modelNumberGet != null) {
                    // read model.number.get().length()
                    modelNumberGetLength = modelNumberGet.length();
                }


                // read model.number.get().length() >= 15
                modelNumberLengthGreaterThanEqual15 = (modelNumberGetLength) >= (15);
        }
        if ((dirtyFlags & 0x2ffL) != 0) {

                numberCheck = ((nameCheck) ? (modelNumberLengthGreaterThanEqual15) : (false));
            if((dirtyFlags & 0x2ffL) != 0) {
                if(numberCheck) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                if (model != null) {
                    // read model.phone
                    modelPhone = model.getPhone();
                }
                updateRegistration(3, modelPhone);


                if (modelPhone != null) {
                    // read model.phone.get()
                    modelPhoneGet = modelPhone.get();
                }


                // Only exactly 11 characters pass: 10 or 12 fail, and a null phone counts as 0.
                if (modelPhoneGet != null) {
                    // read model.phone.get().length()
                    modelPhoneGetLength = modelPhoneGet.length();
                }


                // read model.phone.get().length() == 11
                modelPhoneLength11 = (modelPhoneGetLength) == (11);
        }
        if ((dirtyFlags & 0x2ffL) != 0) {

                phoneCheck = ((numberCheck) ? (modelPhoneLength11) : (false));
            // 0x23f covers the model and its five fields but not code, isFirstSendCode or time, so
            // the send-code color and enabled state follow only the form fields.
            if((dirtyFlags & 0x23fL) != 0) {
                if(phoneCheck) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x2ffL) != 0) {
                if(phoneCheck) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // Example: all form checks passing gives the app_bg_blue color and an enabled button;
            // any failure gives font_gray9 and a disabled button.
            if ((dirtyFlags & 0x23fL) != 0) {

                    // read phoneCheck ? @color/app_bg_blue : @color/font_gray9
                    sendCodeTextColor = ((phoneCheck) ? (getColorFromResource(this.sendCode, R.color.app_bg_blue)) : (getColorFromResource(this.sendCode, R.color.font_gray9)));
            }
        }
        if ((dirtyFlags & 0x80000000L) != 0) {

                // A null code counts as length 0; "123456" passes while "12345" and "1234567"
                // fail.
                if (code != null) {
                    // read code.length()
                    codeLength = code.length();
                }


                // read code.length() == 6
                codeLength6 = (codeLength) == (6);
        }
        if ((dirtyFlags & 0x2ffL) != 0) {

                codeCheck = ((phoneCheck) ? (codeLength6) : (false));
            if((dirtyFlags & 0x2ffL) != 0) {
                if(codeCheck) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // notIsFirstSendCode is computed only after the code check passes (0x8000); otherwise it
        // keeps its default of false.
        if ((dirtyFlags & 0x8000L) != 0) {
            if((dirtyFlags & 0x240L) != 0) {
                if(isFirstSendCode) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }


                // read !isFirstSendCode
                notIsFirstSendCode = !isFirstSendCode;
        }
        if ((dirtyFlags & 0x2ffL) != 0) {

                // Example: level 3, name "A", an 18-character number, an 11-character phone and
                // code "123456" still leave the button disabled while isFirstSendCode is true.
                nextStepEnabled = ((codeCheck) ? (notIsFirstSendCode) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x224L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fas1BankId, modelBankIdGet);
        }
        // The watchers are attached only on a full refresh (0x200, from the constructor's
        // invalidateAll or a later call); each one feeds its field's edits into the model or the
        // code variable through the listeners above.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fas1BankId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fas1BankIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fas1CardId, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fas1CardIdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fas1Name, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fas1NameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fas1Phone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fas1PhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x222L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fas1CardId, modelNumberGet);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fas1Name, modelNameGet);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fas1Phone, modelPhoneGet);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(signLevelInt1VisibleGone);
        }
        // Also runs when the code field's own listener set the code; the adapter leaves unchanged
        // text in place, so the field is not reset while the user types.
        if ((dirtyFlags & 0x280L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, code);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, timeString);
            this.mboundView8.setVisibility(timeInt0GoneVisible);
            this.sendCode.setVisibility(timeInt0VisibleGone);
        }
        // Any input other than time recomputes the button from the chain.
        if ((dirtyFlags & 0x2ffL) != 0) {
            // api target 1

            this.nextStep.setEnabled(nextStepEnabled);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sendCode, sendCodeText);
        }
        if ((dirtyFlags & 0x23fL) != 0) {
            // api target 1

            this.sendCode.setTextColor(sendCodeTextColor);
            // phoneCheck holds only when the contract, name, number and phone checks all pass, so
            // a code can be requested only for a fully filled form.
            this.sendCode.setEnabled(phoneCheck);
        }
    }

}
