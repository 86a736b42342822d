/*
 * Binds an identity-check screen to an IdentityCheckVM and to three plain variables: code,
 * isFirstSendCode and time. Each setter, and each observed model field, sets its own bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose masks match. Seven ObservableField<String> values of the
 * model are registered as local fields 0 to 6, so a change in any of them reaches onFieldChange
 * and sets one of the bits 0x1 to 0x40. The code input is two-way: typing calls setCode through
 * textAttrChanged, which then enables or disables the next-step view.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellanix.framework.util.BindingAdapterUtil;
import com.drasarex.asset.R;
import com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FragmentIdentityCheck3BindingImpl extends FragmentIdentityCheck3Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views with an id but no binding expression: mapBindings puts the view with
        // R.id.identiryCheckTips at slot 12 of the 13-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.identiryCheckTips, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final ImageView cardHoldImage;
    @NonNull
    private final TextView numberView;
    @NonNull
    private final TextView bankIdView;
    @NonNull
    private final TextView phoneView;
    @NonNull
    private final EditText codeInput;
    @NonNull
    private final TextView timeView;
    @NonNull
    private final ImageView portraitImage;
    @NonNull
    private final ImageView emblemImage;

    // Writes the text typed into the code input back into the code variable
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; setCode then sets bit 0x100, so the next pass
            // recomputes whether the code has six characters.
            String modelCode = TextViewBindingAdapter.getTextString(codeInput);
            setCode(modelCode);
        }
    };
    /**
     * Bits of pending work: 0x1 to 0x40 are the seven model fields, 0x80 the model, 0x100 code,
     * 0x200 isFirstSendCode, 0x400 time and 0x800 a full invalidation. Bits above 0x800 are only
     * ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    public FragmentIdentityCheck3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array, using the layout's tags
        // for bound views and sViewsWithIds for id-only ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityCheck3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields match the seven model ObservableFields watched through
        // updateRegistration; slots 12, 11 and 6 go to view fields held by the base class.
        super(bindingComponent, root, 7
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once the view has been captured, so the tag is free for
        // other use.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.cardHoldImage = (ImageView) bindings[10];
        this.cardHoldImage.setTag(null);
        this.numberView = (TextView) bindings[2];
        this.numberView.setTag(null);
        this.bankIdView = (TextView) bindings[3];
        this.bankIdView.setTag(null);
        this.phoneView = (TextView) bindings[4];
        this.phoneView.setTag(null);
        this.codeInput = (EditText) bindings[5];
        this.codeInput.setTag(null);
        this.timeView = (TextView) bindings[7];
        this.timeView.setTag(null);
        this.portraitImage = (ImageView) bindings[8];
        this.portraitImage.setTag(null);
        this.emblemImage = (ImageView) bindings[9];
        this.emblemImage.setTag(null);
        this.nextStep.setTag(null);
        this.sendCode.setTag(null);
        // Attaches this binding to the root view; invalidateAll then schedules the first full
        // pass, which gives every view its first value and gives the code input its text watcher.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than adding a bit: 0x800 is part of every mask tested
            // in executeBindings, so this one bit forces each view to refresh.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass has yet to run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the generated variable id; an id not listed here returns false, so the
        // caller knows this layout has no such variable. A null passed for isFirstSendCode or time
        // fails when it is unboxed to boolean or int.
        boolean variableSet = true;
        if (22 == variableId) {
            setModel((IdentityCheckVM) variable);
        }
        else if (51 == variableId) {
            setCode((String) variable);
        }
        else if (13 == variableId) {
            setIsFirstSendCode((Boolean) variable);
        }
        else if (91 == variableId) {
            setTime((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable IdentityCheckVM Model) {
        // Only bit 0x80 is set here. The new model's fields are read, and their observers
        // re-registered, on the next executeBindings, because 0x80 falls inside 0x8ff and inside
        // each per-field mask.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setCode(@Nullable String Code) {
        this.mCode = Code;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public void setIsFirstSendCode(boolean IsFirstSendCode) {
        this.mIsFirstSendCode = IsFirstSendCode;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setTime(int Time) {
        this.mTime = Time;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 portrait
        // path, 1 phone, 2 name, 3 number, 4 hold path, 5 emblem path, 6 bank id. An unknown slot
        // returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelCardPortraitPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelCardHoldPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelCardEmblemPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelBankId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCardPortraitPath(androidx.databinding.ObservableField<java.lang.String> ModelCardPortraitPath, int fieldId) {
        // Only a whole-object notification (BR._all) marks the field dirty, and returning true
        // tells the base class to rebind. The six handlers below follow the same rule, each with
        // its own bit from 0x2 to 0x40.
        if (fieldId == com.drasarex.asset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(androidx.databinding.ObservableField<java.lang.String> ModelPhone, int fieldId) {
        if (fieldId == com.drasarex.asset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == com.drasarex.asset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumber(androidx.databinding.ObservableField<java.lang.String> ModelNumber, int fieldId) {
        if (fieldId == com.drasarex.asset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardHoldPath(androidx.databinding.ObservableField<java.lang.String> ModelCardHoldPath, int fieldId) {
        if (fieldId == com.drasarex.asset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardEmblemPath(androidx.databinding.ObservableField<java.lang.String> ModelCardEmblemPath, int fieldId) {
        if (fieldId == com.drasarex.asset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBankId(androidx.databinding.ObservableField<java.lang.String> ModelBankId, int fieldId) {
        if (fieldId == com.drasarex.asset.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentityCheckVM model = mModel;
        String code = mCode;
        boolean isFirstSendCode = mIsFirstSendCode;
        int time = mTime;
        String modelNameGet = null;
        String modelCardPortraitPathGet = null;
        int sendCodeTextColor = 0;
        String modelCardEmblemPathGet = null;
        String modelBankIdGet = null;
        String modelPhoneGet = null;
        String modelCardHoldPathGet = null;
        String modelNumberGet = null;
        boolean phoneNotEmpty = false;
        boolean codeLength6 = false;
        String sendCodeText = null;
        String timeText = null;
        int sendCodeVisibility = 0;
        int timeVisibility = 0;

        // 0x8ff covers the seven field bits, the model bit and full invalidation. Each inner test
        // adds one field bit, so a phone change (0x2), for example, re-reads only the phone.
        if ((dirtyFlags & 0x8ffL) != 0) {
            if ((dirtyFlags & 0x881L) != 0) {
                ObservableField<String> cardPortraitPath = (model != null) ? model.getCardPortraitPath() : null;
                // Registers slot 0 on the current model's field, which moves the observer off any
                // previous model's field; with a null model it registers null and the value stays
                // null.
                updateRegistration(0, cardPortraitPath);
                modelCardPortraitPathGet = (cardPortraitPath != null) ? cardPortraitPath.get() : null;
            }
            if ((dirtyFlags & 0x882L) != 0) {
                ObservableField<String> phone = (model != null) ? model.getPhone() : null;
                updateRegistration(1, phone);
                modelPhoneGet = (phone != null) ? phone.get() : null;
                // A null phone counts as length 0. For null or "" the send-code view is disabled
                // and coloured font_gray9; any non-empty phone enables it and colours it
                // app_bg_blue.
                phoneNotEmpty = ((modelPhoneGet != null) ? modelPhoneGet.length() : 0) > 0;
                dirtyFlags |= phoneNotEmpty ? 0x20000L : 0x10000L;
                sendCodeTextColor = getColorFromResource(sendCode, phoneNotEmpty ? R.color.app_bg_blue : R.color.font_gray9);
            }
            if ((dirtyFlags & 0x884L) != 0) {
                ObservableField<String> name = (model != null) ? model.getName() : null;
                updateRegistration(2, name);
                modelNameGet = (name != null) ? name.get() : null;
            }
            if ((dirtyFlags & 0x888L) != 0) {
                ObservableField<String> number = (model != null) ? model.getNumber() : null;
                updateRegistration(3, number);
                modelNumberGet = (number != null) ? number.get() : null;
            }
            if ((dirtyFlags & 0x890L) != 0) {
                ObservableField<String> cardHoldPath = (model != null) ? model.getCardHoldPath() : null;
                updateRegistration(4, cardHoldPath);
                modelCardHoldPathGet = (cardHoldPath != null) ? cardHoldPath.get() : null;
            }
            if ((dirtyFlags & 0x8a0L) != 0) {
                ObservableField<String> cardEmblemPath = (model != null) ? model.getCardEmblemPath() : null;
                updateRegistration(5, cardEmblemPath);
                modelCardEmblemPathGet = (cardEmblemPath != null) ? cardEmblemPath.get() : null;
            }
            if ((dirtyFlags & 0x8c0L) != 0) {
                ObservableField<String> bankId = (model != null) ? model.getBankId() : null;
                updateRegistration(6, bankId);
                modelBankIdGet = (bankId != null) ? bankId.get() : null;
            }
        }
        // Only a code of exactly six characters enables next step: "12345" gives false, "123456"
        // gives true, and null counts as length 0.
        if ((dirtyFlags & 0x900L) != 0) {
                // read code.length() == 6
                codeLength6 = ((code != null) ? code.length() : 0) == 6;
        }
        if ((dirtyFlags & 0xa00L) != 0) {
                dirtyFlags |= isFirstSendCode ? 0x8000L : 0x4000L;
                codeJavaLangObjectNullSendCodeText: ;
                // When isFirstSendCode is true the view shows R.string.send_code; when it is false
                // it shows R.string.again_send_code.
                sendCodeText = ((isFirstSendCode) ? (sendCode.getResources().getString(R.string.send_code)) : (sendCode.getResources().getString(R.string.again_send_code)));
        }
        if ((dirtyFlags & 0xc00L) != 0) {
                // read time == 0
                boolean timeIsZero = time == 0;
                timeText = String.valueOf(time);
                if (timeIsZero) {
                        dirtyFlags |= 0x2000L | 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L | 0x40000L;
                }
                // With time 45 the timer shows "45" and the send-code view is gone; at 0 the timer
                // is gone and the send-code view is visible again, so the two are never shown
                // together.
                sendCodeVisibility = timeIsZero ? View.VISIBLE : View.GONE;
                timeVisibility = timeIsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x884L) != 0) {
            // A view is written only when its own bit or 0x800 was set, using the value computed
            // above under the same mask, so a value left null by a skipped block is never written.
            TextViewBindingAdapter.setText(this.nameView, modelNameGet);
        }
        if ((dirtyFlags & 0x890L) != 0) {
            BindingAdapterUtil.loadImage(this.cardHoldImage, modelCardHoldPathGet, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null, (RoundedCornersTransformation.CornerType) null);
        }
        if ((dirtyFlags & 0x888L) != 0) {
            TextViewBindingAdapter.setText(this.numberView, modelNumberGet);
        }
        if ((dirtyFlags & 0x8c0L) != 0) {
            TextViewBindingAdapter.setText(this.bankIdView, modelBankIdGet);
        }
        if ((dirtyFlags & 0x882L) != 0) {
            TextViewBindingAdapter.setText(this.phoneView, modelPhoneGet);
            // The colour and the enabled state share the phone mask because both come from
            // phoneNotEmpty.
            sendCode.setTextColor(sendCodeTextColor);
            sendCode.setEnabled(phoneNotEmpty);
        }
        if ((dirtyFlags & 0x900L) != 0) {
            // Writes the code back into the input and sets next step's enabled state, whether the
            // change came from setCode or from typing.
            TextViewBindingAdapter.setText(this.codeInput, code);
            nextStep.setEnabled(codeLength6);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // The watcher is attached only on a full invalidation, at construction or after
            // invalidateAll; other passes do not touch it.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, this.textAttrChanged);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
            this.timeView.setVisibility(timeVisibility);
            sendCode.setVisibility(sendCodeVisibility);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            // Each image load passes only the path and leaves every other option of
            // BindingAdapterUtil.loadImage null.
            BindingAdapterUtil.loadImage(this.portraitImage, modelCardPortraitPathGet, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null, (RoundedCornersTransformation.CornerType) null);
        }
        if ((dirtyFlags & 0x8a0L) != 0) {
            BindingAdapterUtil.loadImage(this.emblemImage, modelCardEmblemPathGet, (Boolean) null, (Integer) null, (Boolean) null, (Boolean) null, (RoundedCornersTransformation.CornerType) null);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            TextViewBindingAdapter.setText(this.sendCode, sendCodeText);
        }
    }
}
