/*
 * Keeps sixteen invoice-form values (fourteen strings and the ints style and type) in step with
 * the views of an invoice screen, and copies edits from nine EditTexts back into those values.
 * Each setter stores its value, sets one bit in mDirtyFlags, notifies its property id and requests
 * a rebind. executeBindings then takes and clears the flags, derives row visibilities and a label
 * from style and type, and writes only the changed values to their views. Bit 0x10000, set by
 * invalidateAll, forces every view update and also installs the text watchers. The constructor
 * maps all views before its closing invalidateAll schedules the first full pass.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellanix.framework.widget.SimpleTitleView;
import com.drasarex.asset.R;
import com.drasarex.asset.utils.BindingUtils;

/**
 * Binding for the invoice screen: fields hold the bound views, the nine inverse listeners carry
 * user edits back into the setters, and mDirtyFlags records which values changed since the last
 * executeBindings pass.
 */
public class ActivityApplyInvoiceBindingImpl extends ActivityApplyInvoiceBinding  {

    /**
     * Null because the layout includes no sub-layouts that need bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids of views with no binding expression to their slots in the bindings array, so
     * mapBindings can find them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 27 to 34 continue after the expression-bound slots 0 to 26, which is why
        // mapBindings is asked for 35 slots and the constructor reads bindings[27] to
        // bindings[34].
        sViewsWithIds.put(R.id.applyInvoiceTitle, 27);
        sViewsWithIds.put(R.id.applyInvoiceAddAdapterImg, 28);
        sViewsWithIds.put(R.id.applyInvoiceAgreement, 29);
        sViewsWithIds.put(R.id.applyInvoiceName, 30);
        sViewsWithIds.put(R.id.applyInvoiceStyle, 31);
        sViewsWithIds.put(R.id.applyInvoiceType, 32);
        sViewsWithIds.put(R.id.applyInvoicePic, 33);
        sViewsWithIds.put(R.id.applyInvoiceCommit, 34);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Each mboundViewN is the view stored in slot N of the bindings array; the EditTexts among
     * them also have an inverse listener below.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final EditText mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final EditText mboundView12;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final EditText mboundView16;
    @NonNull
    private final LinearLayout mboundView17;
    @NonNull
    private final EditText mboundView18;
    @NonNull
    private final LinearLayout mboundView19;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final EditText mboundView20;
    @NonNull
    private final LinearLayout mboundView21;
    @NonNull
    private final EditText mboundView22;
    @NonNull
    private final LinearLayout mboundView23;
    @NonNull
    private final TextView mboundView25;
    @NonNull
    private final EditText mboundView26;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final EditText mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final EditText mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView10androidTextAttrChanged = new InverseBindingListener() {
        // Runs when the tax field's text changes and passes its current text to setTax, which sets
        // bit 0x10 and requests a rebind; that pass writes the same text back through
        // TextViewBindingAdapter.setText, which skips the write when the text is unchanged, so
        // typing does not loop.
        @Override
        public void onChange() {
            // Inverse of mTax
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView10);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setTax(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView12androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for the number field mboundView12, feeding setNumber and bit 0x400.
        @Override
        public void onChange() {
            // Inverse of mNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView12);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setNumber(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView16androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView16, feeding setAddress and bit 0x8.
        @Override
        public void onChange() {
            // Inverse of mAddress
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView16);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setAddress(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView18androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView18, feeding setPhoneNum and bit 0x20.
        @Override
        public void onChange() {
            // Inverse of mPhoneNum
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView18);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setPhoneNum(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView20androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView20, feeding setBankName and bit 0x1.
        @Override
        public void onChange() {
            // Inverse of mBankName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView20);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setBankName(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView22androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView22, feeding setBankNum and bit 0x40.
        @Override
        public void onChange() {
            // Inverse of mBankNum
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView22);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setBankNum(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView26androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView26, feeding setReceivePathDetail and bit 0x80; the
        // receivePath TextView mboundView25 has no such listener, so it only displays.
        @Override
        public void onChange() {
            // Inverse of mReceivePathDetail
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView26);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setReceivePathDetail(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView6, feeding setCompanyName and bit 0x1000.
        @Override
        public void onChange() {
            // Inverse of mCompanyName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView6);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setCompanyName(callbackArg_0);
            }
        }
    };
    private InverseBindingListener mboundView8androidTextAttrChanged = new InverseBindingListener() {
        // Same round trip for mboundView8, feeding setPersonalName and bit 0x2000.
        @Override
        public void onChange() {
            // Inverse of mPersonalName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView8);
            ActivityApplyInvoiceBindingImpl impl = ActivityApplyInvoiceBindingImpl.this;
            if ((impl) != (null)) {
                impl.setPersonalName(callbackArg_0);
            }
        }
    };
    // Field
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the view tree under root and fills a 35-slot array, finding slots 0 to 26
     * by their binding tags and slots 27 to 34 through sViewsWithIds.
     */
    public ActivityApplyInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array; each cast below must match the view type in the layout, or the
     * constructor throws ClassCastException.
     */
    private ActivityApplyInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields watched, which is why onFieldChange has nothing
        // to handle; the ten views passed here become the superclass's named view fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.LinearLayout) bindings[31]
            , (SimpleTitleView) bindings[27]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            );
        // Clears the binding tag mapBindings used to locate each view, leaving the view's tag free
        // once binding is set up.
        this.applyInvoiceArea.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.EditText) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.EditText) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.EditText) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.EditText) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.LinearLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.EditText) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.EditText) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.LinearLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.EditText) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.synchronousPath.setTag(null);
        // Links root to this binding so library lookups from the root view return this instance.
        setRootTag(root);
        // Last step, after every view field is assigned, because the pass it schedules touches all
        // of them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10000 rather than OR-ing; every mask tested in executeBindings
     * contains 0x10000, so this one bit makes the next pass refresh every view and reinstall the
     * text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; the field starts at -1, and executeBindings resets it to 0, after
     * which only a setter or invalidateAll makes this true again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its setter and returns false for ids this layout does not
     * use. The String casts throw ClassCastException on other types; the int casts unbox an
     * Integer, so null throws NullPointerException. Example: setVariable(45, 3) calls setStyle(3),
     * which sets bit 0x200.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (55 == variableId) {
            setBankName((String) variable);
        }
        else if (73 == variableId) {
            setStyleInfo((String) variable);
        }
        else if (53 == variableId) {
            setOrderSn((String) variable);
        }
        else if (67 == variableId) {
            setAddress((String) variable);
        }
        else if (32 == variableId) {
            setTax((String) variable);
        }
        else if (11 == variableId) {
            setPhoneNum((String) variable);
        }
        else if (50 == variableId) {
            setBankNum((String) variable);
        }
        else if (49 == variableId) {
            setReceivePathDetail((String) variable);
        }
        else if (29 == variableId) {
            setArea((String) variable);
        }
        else if (45 == variableId) {
            setStyle((int) variable);
        }
        else if (17 == variableId) {
            setNumber((String) variable);
        }
        else if (12 == variableId) {
            setType((int) variable);
        }
        else if (9 == variableId) {
            setCompanyName((String) variable);
        }
        else if (89 == variableId) {
            setPersonalName((String) variable);
        }
        else if (39 == variableId) {
            setReceivePath((String) variable);
        }
        else if (83 == variableId) {
            setMoney((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Pattern shared by all setters: store the value, set its bit under the same lock
     * executeBindings uses when it takes and clears the flags, so a change made during a pass
     * lands in the next one; notify property 55 to registered callbacks; then schedule a rebind.
     * Bank name uses bit 0x1 and updates mboundView20.
     */
    @Override
    public void setBankName(@Nullable String BankName) {
        this.mBankName = BankName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    /**
     * Bit 0x2; the pass writes it to mboundView3.
     */
    @Override
    public void setStyleInfo(@Nullable String StyleInfo) {
        this.mStyleInfo = StyleInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 0x4; the pass writes it to the read-only TextView mboundView1.
     */
    @Override
    public void setOrderSn(@Nullable String OrderSn) {
        this.mOrderSn = OrderSn;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Bit 0x8; the pass writes it to mboundView16.
     */
    @Override
    public void setAddress(@Nullable String Address) {
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x10; also called by the tax field's inverse listener on every edit.
     */
    @Override
    public void setTax(@Nullable String Tax) {
        this.mTax = Tax;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Bit 0x20; the pass writes it to mboundView18.
     */
    @Override
    public void setPhoneNum(@Nullable String PhoneNum) {
        this.mPhoneNum = PhoneNum;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x40; the pass writes it to mboundView22.
     */
    @Override
    public void setBankNum(@Nullable String BankNum) {
        this.mBankNum = BankNum;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    /**
     * Bit 0x80; the pass writes it to mboundView26.
     */
    @Override
    public void setReceivePathDetail(@Nullable String ReceivePathDetail) {
        this.mReceivePathDetail = ReceivePathDetail;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    /**
     * Bit 0x100; the pass writes it to mboundView14.
     */
    @Override
    public void setArea(@Nullable String Area) {
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x200 sets no text; style only feeds derived visibilities: 3 hides mboundView23 and the
     * area group, and 1 together with type 1 hides the area group and synchronousPath.
     */
    @Override
    public void setStyle(int Style) {
        this.mStyle = Style;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x400; the pass writes it to mboundView12.
     */
    @Override
    public void setNumber(@Nullable String Number) {
        this.mNumber = Number;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x800 drives the bill-type label in mboundView4 and which of the row pairs 5/9 and 7/11
     * is shown, and it also enters the area-group check.
     */
    @Override
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    /**
     * Bit 0x1000; the pass writes it to mboundView6.
     */
    @Override
    public void setCompanyName(@Nullable String CompanyName) {
        this.mCompanyName = CompanyName;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x2000; the pass writes it to mboundView8.
     */
    @Override
    public void setPersonalName(@Nullable String PersonalName) {
        this.mPersonalName = PersonalName;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Bit 0x4000; the pass writes it to mboundView25.
     */
    @Override
    public void setReceivePath(@Nullable String ReceivePath) {
        this.mReceivePath = ReceivePath;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    /**
     * Bit 0x8000; the pass hands it to BindingUtils.thousandBitSymbolPrice for mboundView2 instead
     * of plain setText.
     */
    @Override
    public void setMoney(@Nullable String Money) {
        this.mMoney = Money;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }

    /**
     * Copies and zeroes mboundView flags under the lock before reading any value, so a setter
     * running during the pass sets fresh bits for the next pass instead of having them wiped at
     * the end.
     */
    @Override
    protected void executeBindings() {
        // Local copy that the checks below test; bits OR-ed into it never reach mDirtyFlags.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so every check in this pass sees one consistent set of
        // values.
        java.lang.String bankName = mBankName;
        java.lang.String styleInfo = mStyleInfo;
        java.lang.String orderSn = mOrderSn;
        java.lang.String address = mAddress;
        java.lang.String tax = mTax;
        java.lang.String phoneNum = mPhoneNum;
        java.lang.String bankNum = mBankNum;
        java.lang.String receivePathDetail = mReceivePathDetail;
        java.lang.String area = mArea;
        int style = mStyle;
        java.lang.String number = mNumber;
        int type = mType;
        java.lang.String companyName = mCompanyName;
        java.lang.String personalName = mPersonalName;
        java.lang.String receivePath = mReceivePath;
        java.lang.String money = mMoney;
        // Visibility defaults of 0 mean View.VISIBLE, so a view whose hide condition is false is
        // shown.
        boolean styleEquals1 = false;
        boolean styleEquals3 = false;
        boolean typeEquals1 = false;
        boolean styleEquals1AndTypeEquals1 = false;
        java.lang.String mboundView4AndroidStringBillType2AndroidStringBillType1 = null;
        int applyInvoiceAreaVisibility = 0;
        int synchronousPathVisibility = 0;
        int mboundView23Visibility = 0;
        int mboundView11Visibility = 0;
        int mboundView5Visibility = 0;

        // 0x10a00 is full refresh plus the style (0x200) and type (0x800) bits, the only inputs to
        // the derived values computed in this block.
        if ((dirtyFlags & 0x10a00L) != 0) {

                // read style == 1
                styleEquals1 = (style) == (1);
                // read style == 3
                styleEquals3 = (style) == (3);
                // read type == 1
                typeEquals1 = (type) == (1);
            if((dirtyFlags & 0x10a00L) != 0) {
                if(styleEquals3) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x10200L) != 0) {
                if(styleEquals3) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x10800L) != 0) {
                if(typeEquals1) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                }
            }

            // 8 is View.GONE: style 3 hides mboundView23, any other style shows it.
            if ((dirtyFlags & 0x10200L) != 0) {
                // read style == 3 ? View.GONE : View.VISIBLE
                mboundView23Visibility = ((styleEquals3) ? (8) : (0));
            }
            // Type 1 picks bill_type_1, shows mboundView11 and hides mboundView5; any other type,
            // e.g. 2, picks bill_type_2, hides mboundView11 and shows mboundView5.
            if ((dirtyFlags & 0x10800L) != 0) {
                // read type == 1 ? @string/bill_type_1 : @string/bill_type_2
                mboundView4AndroidStringBillType2AndroidStringBillType1 = ((typeEquals1) ? (mboundView4.getResources().getString(R.string.bill_type_1)) : (mboundView4.getResources().getString(R.string.bill_type_2)));
                // read type == 1 ? View.VISIBLE : View.GONE
                mboundView11Visibility = ((typeEquals1) ? (0) : (8));
                // read type == 1 ? View.GONE : View.VISIBLE
                mboundView5Visibility = ((typeEquals1) ? (8) : (0));
            }

                // read style == 1 && type == 1
                styleEquals1AndTypeEquals1 = (styleEquals1) && (typeEquals1);
            // synchronousPathVisibility is GONE only for style 1 with type 1; it is fixed here,
            // before the style-3 widening below, so style 3 on its own leaves synchronousPath
            // visible.
            if((dirtyFlags & 0x10a00L) != 0) {
                if(styleEquals1AndTypeEquals1) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                // read style == 1 && type == 1 ? View.GONE : View.VISIBLE
                synchronousPathVisibility = ((styleEquals1AndTypeEquals1) ? (8) : (0));
        }
        if ((dirtyFlags & 0x10a00L) != 0) {

                // the area and address rows are also hidden for style 3
                if (styleEquals3) {
                    // Reuses the variable, so from here it means hide the area group: true for
                    // style 1 with type 1, or for style 3 with any type. Example: style 3, type 2
                    // gives area GONE while synchronousPath stays VISIBLE.
                    styleEquals1AndTypeEquals1 = true;
                }
            if((dirtyFlags & 0x10a00L) != 0) {
                if(styleEquals1AndTypeEquals1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // Otherwise the area visibility keeps its default 0 and the group is shown.
                if (styleEquals1AndTypeEquals1) {
                    applyInvoiceAreaVisibility = 8;
                }
        }
        // applyInvoiceArea and the row layouts 15, 17, 19 and 21 share one value, so they always
        // show or hide together.
        if ((dirtyFlags & 0x10a00L) != 0) {
            // api target 1

            this.applyInvoiceArea.setVisibility(applyInvoiceAreaVisibility);
            this.mboundView15.setVisibility(applyInvoiceAreaVisibility);
            this.mboundView17.setVisibility(applyInvoiceAreaVisibility);
            this.mboundView19.setVisibility(applyInvoiceAreaVisibility);
            this.mboundView21.setVisibility(applyInvoiceAreaVisibility);
            this.synchronousPath.setVisibility(synchronousPathVisibility);
        }
        // Runs for full refresh or a changed orderSn (0x4), and so on for each text check below:
        // its mask is 0x10000 plus that value's bit.
        if ((dirtyFlags & 0x10004L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, orderSn);
        }
        if ((dirtyFlags & 0x10010L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, tax);
        }
        // Tested against 0x10000 alone, so watchers are attached only on a pass following
        // invalidateAll, never after a plain setter. Each passes null for the before, on and after
        // callbacks and only the inverse listener, so every edit goes straight to the matching
        // setter.
        if ((dirtyFlags & 0x10000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView12, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView12androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView16, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView16androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView18, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView18androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView20, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView20androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView22, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView22androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView26, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView26androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
        }
        // mboundView7 takes mboundView11's visibility and mboundView9 takes mboundView5's, so for
        // type 1 rows 7 and 11 show and rows 5 and 9 hide, and the reverse for other types.
        if ((dirtyFlags & 0x10800L) != 0) {
            // api target 1

            this.mboundView11.setVisibility(mboundView11Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringBillType2AndroidStringBillType1);
            this.mboundView5.setVisibility(mboundView5Visibility);
            this.mboundView7.setVisibility(mboundView11Visibility);
            this.mboundView9.setVisibility(mboundView5Visibility);
        }
        // Number into its EditText mboundView12.
        if ((dirtyFlags & 0x10400L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, number);
        }
        // Area into the TextView mboundView14, which has no inverse listener.
        if ((dirtyFlags & 0x10100L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, area);
        }
        // Address into mboundView16.
        if ((dirtyFlags & 0x10008L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, address);
        }
        // Phone number into mboundView18.
        if ((dirtyFlags & 0x10020L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, phoneNum);
        }
        // Mask 0x18000 is full refresh plus the money bit 0x8000.
        if ((dirtyFlags & 0x18000L) != 0) {
            // api target 1

            BindingUtils.thousandBitSymbolPrice(this.mboundView2, money);
        }
        // Bank name into mboundView20.
        if ((dirtyFlags & 0x10001L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView20, bankName);
        }
        // Bank number into mboundView22.
        if ((dirtyFlags & 0x10040L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView22, bankNum);
        }
        // Uses the value computed under the style check, so it changes only with style or a full
        // refresh, not with type.
        if ((dirtyFlags & 0x10200L) != 0) {
            // api target 1

            this.mboundView23.setVisibility(mboundView23Visibility);
        }
        // Mask 0x14000 is full refresh plus the receivePath bit 0x4000.
        if ((dirtyFlags & 0x14000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, receivePath);
        }
        // Receive path detail into its EditText mboundView26.
        if ((dirtyFlags & 0x10080L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, receivePathDetail);
        }
        // Style info into the TextView mboundView3; the int style is never shown as text.
        if ((dirtyFlags & 0x10002L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, styleInfo);
        }
        // Mask 0x11000 is full refresh plus the companyName bit 0x1000.
        if ((dirtyFlags & 0x11000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, companyName);
        }
        // Mask 0x12000 is full refresh plus the personalName bit 0x2000.
        if ((dirtyFlags & 0x12000L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, personalName);
        }
    }

    /**
     * Always false, since the superclass was told of zero observable fields and none are
     * registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): bankName
        flag 1 (0x2L): styleInfo
        flag 2 (0x4L): orderSn
        flag 3 (0x8L): address
        flag 4 (0x10L): tax
        flag 5 (0x20L): phoneNum
        flag 6 (0x40L): bankNum
        flag 7 (0x80L): receivePathDetail
        flag 8 (0x100L): area
        flag 9 (0x200L): style
        flag 10 (0x400L): number
        flag 11 (0x800L): type
        flag 12 (0x1000L): companyName
        flag 13 (0x2000L): personalName
        flag 14 (0x4000L): receivePath
        flag 15 (0x8000L): money
        flag 16 (0x10000L): null
    flag mapping end*/
}
