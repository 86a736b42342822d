/*
 * Binds a feedback form layout to a BtnEnabledCheckVM item and three boolean warning variables,
 * and sends edits from six text views back into the item's ObservableFields. Values flow into
 * text, hints, visibility and the enabled state of tvCommit. The setters and the field-change
 * callbacks only set bits in the shared mDirtyFlags word and request a rebind. executeBindings
 * later takes and clears that word under the object lock and updates only the views whose bits are
 * set. Each ObservableField read during binding is registered under a fixed local slot from 0 to
 * 9, and onFieldChange maps a change on that slot back to its dirty bit, while the
 * InverseBindingListener fields carry edits the other way.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.drasarex.asset.BR;
import com.drasarex.asset.R;

/**
 * Views at indices 14 to 20 are found by id through sViewsWithIds, and the rest are found through
 * their binding tags. Both kinds end up in the array that the private constructor unpacks into the
 * superclass fields and the mboundView fields.
 */
public class ActivityAddFeedbackBindingImpl extends ActivityAddFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings has nothing extra to bind.
        sIncludes = null;
        // Maps each view id to its slot in the 21-entry bindings array. Slots 14 to 20 here match
        // the indices that the private constructor casts and passes to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_open_feed_recoder, 14);
        sViewsWithIds.put(R.id.ll_check_feed_staff, 15);
        sViewsWithIds.put(R.id.cb_staff2, 16);
        sViewsWithIds.put(R.id.rv_image, 17);
        sViewsWithIds.put(R.id.ll_feed_back_item_order, 18);
        sViewsWithIds.put(R.id.ll_ture_feed_back_phone, 19);
        sViewsWithIds.put(R.id.cb_order, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView10, mboundView5 and mboundView12 are warning labels whose visibility follows
     * isShowWarnStaff2, isShowWarnStaff1 and isShowWarnPhone in executeBindings.
     */
    @NonNull
    private final TextView mboundView10;
    /**
     * Phone input: its text comes from item.turePhone and its hint from item.hintPhone, and only
     * the text is written back, through turePhoneTextListener.
     */
    @NonNull
    private final EditText mboundView11;
    @NonNull
    private final TextView mboundView12;
    /**
     * Shows item.feedContent, and user edits go back into that field through
     * feedContentTextListener.
     */
    @NonNull
    private final TextInputEditText mboundView2;
    /**
     * Visible only while item.checkButton holds 0.
     */
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Holds item.staffString and writes edits back through staffTextListener.
     */
    @NonNull
    private final EditText mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Visible only while item.checkButton holds 2, so it never shows together with mboundView3.
     */
    @NonNull
    private final LinearLayout mboundView6;
    /**
     * A plain TextView, yet it still gets orderTextListener as a watcher, so any text set into it
     * is copied back into item.orderString.
     */
    @NonNull
    private final TextView mboundView7;
    /**
     * Visible only while item.orderString holds a non-empty string.
     */
    @NonNull
    private final LinearLayout mboundView8;
    /**
     * Holds item.staffString2, and its visibility follows item.feedPerson rather than its own
     * text.
     */
    @NonNull
    private final EditText mboundView9;
    // inverse binding listeners
    private InverseBindingListener feedTitleTextListener = new InverseBindingListener() {
        // Copies the current etFilter text into item.feedTitle. If mItem or its feedTitle field is
        // null, the edit stays only in the view and nothing is thrown.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeedTitle()
            //         is viewModel.getFeedTitle().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etFilter);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.drasarex.asset.ui.feedback.BtnEnabledCheckVM viewModel = mItem;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getFeedTitle() != null
                boolean viewModelFeedTitleJavaLangObjectNull = false;
                // viewModel.getFeedTitle()
                androidx.databinding.ObservableField<java.lang.String> viewModelFeedTitle = viewModel.getFeedTitle();



                viewModelFeedTitleJavaLangObjectNull = (viewModelFeedTitle) != (null);
                if (viewModelFeedTitleJavaLangObjectNull) {




                    // Setting the field notifies its observers, which include this binding through
                    // slot 5. The change marks bit 0x20 and triggers a rebind that writes the same
                    // title back to etFilter.
                    viewModelFeedTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener turePhoneTextListener = new InverseBindingListener() {
        // Same pattern for the phone number: mboundView11's text goes into item.turePhone, which
        // this binding observes through slot 9.
        @Override
        public void onChange() {
            // Inverse of viewModel.getTurePhone()
            //         is viewModel.getTurePhone().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView11);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.drasarex.asset.ui.feedback.BtnEnabledCheckVM viewModel = mItem;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getTurePhone() != null
                boolean viewModelTurePhoneJavaLangObjectNull = false;
                // viewModel.getTurePhone()
                androidx.databinding.ObservableField<java.lang.String> viewModelTurePhone = viewModel.getTurePhone();



                viewModelTurePhoneJavaLangObjectNull = (viewModelTurePhone) != (null);
                if (viewModelTurePhoneJavaLangObjectNull) {




                    viewModelTurePhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener feedContentTextListener = new InverseBindingListener() {
        // Copies mboundView2's text into item.feedContent, observed through slot 6. A null item or
        // null field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.getFeedContent()
            //         is viewModel.getFeedContent().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.drasarex.asset.ui.feedback.BtnEnabledCheckVM viewModel = mItem;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getFeedContent() != null
                boolean viewModelFeedContentJavaLangObjectNull = false;
                // viewModel.getFeedContent()
                androidx.databinding.ObservableField<java.lang.String> viewModelFeedContent = viewModel.getFeedContent();



                viewModelFeedContentJavaLangObjectNull = (viewModelFeedContent) != (null);
                if (viewModelFeedContentJavaLangObjectNull) {




                    viewModelFeedContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener staffTextListener = new InverseBindingListener() {
        // Copies mboundView4's text into item.staffString, observed through slot 3. A null item or
        // null field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.getStaffString()
            //         is viewModel.getStaffString().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.drasarex.asset.ui.feedback.BtnEnabledCheckVM viewModel = mItem;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getStaffString() != null
                boolean viewModelStaffStringJavaLangObjectNull = false;
                // viewModel.getStaffString()
                androidx.databinding.ObservableField<java.lang.String> viewModelStaffString = viewModel.getStaffString();



                viewModelStaffStringJavaLangObjectNull = (viewModelStaffString) != (null);
                if (viewModelStaffStringJavaLangObjectNull) {




                    viewModelStaffString.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener orderTextListener = new InverseBindingListener() {
        // Copies mboundView7's text into item.orderString, observed through slot 0. Because that
        // field also drives mboundView8's visibility, editing it can show or hide that row on the
        // next pass.
        @Override
        public void onChange() {
            // Inverse of viewModel.getOrderString()
            //         is viewModel.getOrderString().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView7);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.drasarex.asset.ui.feedback.BtnEnabledCheckVM viewModel = mItem;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getOrderString() != null
                boolean viewModelOrderStringJavaLangObjectNull = false;
                // viewModel.getOrderString()
                androidx.databinding.ObservableField<java.lang.String> viewModelOrderString = viewModel.getOrderString();



                viewModelOrderStringJavaLangObjectNull = (viewModelOrderString) != (null);
                if (viewModelOrderStringJavaLangObjectNull) {




                    viewModelOrderString.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener staff2TextListener = new InverseBindingListener() {
        // Copies mboundView9's text into item.staffString2, observed through slot 7. A null item
        // or null field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.getStaffString2()
            //         is viewModel.getStaffString2().set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(mboundView9);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.drasarex.asset.ui.feedback.BtnEnabledCheckVM viewModel = mItem;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.getStaffString2() != null
                boolean viewModelStaffString2JavaLangObjectNull = false;
                // viewModel.getStaffString2()
                androidx.databinding.ObservableField<java.lang.String> viewModelStaffString2 = viewModel.getStaffString2();



                viewModelStaffString2JavaLangObjectNull = (viewModelStaffString2) != (null);
                if (viewModelStaffString2JavaLangObjectNull) {




                    viewModelStaffString2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Public entry point. mapBindings walks the root view and fills a 21-slot array: indices 0 to
     * 13 come from tagged views and 14 to 20 from the sViewsWithIds id table. The private
     * constructor then unpacks that array.
     */
    public ActivityAddFeedbackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityAddFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of local observable slots, one for each updateRegistration id from 0 to
        // 9 in executeBindings. bindings[1] becomes etFilter and bindings[13] becomes tvCommit,
        // both of which are used later in this class.
        super(bindingComponent, root, 10
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RadioButton) bindings[20]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioGroup) bindings[19]
            , (android.widget.RadioGroup) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.wellanix.framework.widget.SimpleTitleView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Each bound view's tag is cleared once the view is captured, because the tag was only
        // needed for mapBindings to find it.
        this.etFilter.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.EditText) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.EditText) bindings[9];
        this.mboundView9.setTag(null);
        this.tvCommit.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings runs every block and attaches the
        // text watchers.
        invalidateAll();
    }

    /**
     * Replaces the dirty word with bit 0x4000 instead of ORing it in. Every mask tested in
     * executeBindings includes that bit, so all views are refreshed and the watchers are attached
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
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
     * Routes a layout variable id to its setter: 1 is item, 41 and 43 are the staff warnings, and
     * 88 is the phone warning. Any other id returns false, so the caller knows this layout has no
     * such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((com.drasarex.asset.ui.feedback.BtnEnabledCheckVM) variable);
        }
        else if (41 == variableId) {
            setIsShowWarnStaff2((boolean) variable);
        }
        else if (43 == variableId) {
            setIsShowWarnStaff1((boolean) variable);
        }
        else if (88 == variableId) {
            setIsShowWarnPhone((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the item sets bit 0x400, which is part of every item mask from 0x4401 to 0x4600.
     * The next pass therefore re-reads all ten fields and moves the slot registrations to the new
     * item's fields.
     */
    public void setItem(@Nullable com.drasarex.asset.ui.feedback.BtnEnabledCheckVM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells outside observers of this binding that variable 1 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x800, which only the 0x4800 masks test; those masks compute and apply
     * mboundView10's visibility.
     */
    public void setIsShowWarnStaff2(boolean IsShowWarnStaff2) {
        this.mIsShowWarnStaff2 = IsShowWarnStaff2;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives only mboundView5, through the 0x5000 masks.
     */
    public void setIsShowWarnStaff1(boolean IsShowWarnStaff1) {
        this.mIsShowWarnStaff1 = IsShowWarnStaff1;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 drives only mboundView12, through the 0x6000 masks. For example, passing true
     * with nothing else dirty skips the whole 0x47ff item block and just makes mboundView12
     * VISIBLE.
     */
    public void setIsShowWarnPhone(boolean IsShowWarnPhone) {
        this.mIsShowWarnPhone = IsShowWarnPhone;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Called when a registered ObservableField notifies. localFieldId is the slot given to
     * updateRegistration in executeBindings, from 0 for orderString to 9 for turePhone, and each
     * cast relies on that fixed assignment. Any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrderString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemFeedPerson((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeItemMChcekEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeItemStaffString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeItemCheckButton((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeItemFeedTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeItemFeedContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeItemStaffString2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeItemHintPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeItemTurePhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler here marks its field's dirty bit only for BR._all, the id a plain
     * ObservableField.set reports, and returns true so a rebind follows. Other field ids are
     * ignored and return false.
     */
    private boolean onChangeItemOrderString(androidx.databinding.ObservableField<java.lang.String> ItemOrderString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 later decides mboundView9's visibility.
     */
    private boolean onChangeItemFeedPerson(androidx.databinding.ObservableField<java.lang.Integer> ItemFeedPerson, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 later decides whether tvCommit is enabled.
     */
    private boolean onChangeItemMChcekEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ItemMChcekEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes mboundView4's text.
     */
    private boolean onChangeItemStaffString(androidx.databinding.ObservableField<java.lang.String> ItemStaffString, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 refreshes the visibility of mboundView3 and mboundView6 together.
     */
    private boolean onChangeItemCheckButton(androidx.databinding.ObservableField<java.lang.Integer> ItemCheckButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 refreshes etFilter's text.
     */
    private boolean onChangeItemFeedTitle(androidx.databinding.ObservableField<java.lang.String> ItemFeedTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 refreshes mboundView2's text.
     */
    private boolean onChangeItemFeedContent(androidx.databinding.ObservableField<java.lang.String> ItemFeedContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes mboundView9's text but not its visibility.
     */
    private boolean onChangeItemStaffString2(androidx.databinding.ObservableField<java.lang.String> ItemStaffString2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 refreshes only mboundView11's hint.
     */
    private boolean onChangeItemHintPhone(androidx.databinding.ObservableField<java.lang.String> ItemHintPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 refreshes mboundView11's text.
     */
    private boolean onChangeItemTurePhone(androidx.databinding.ObservableField<java.lang.String> ItemTurePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Computes every value first and applies them to views afterwards. Each step is gated by a
     * mask made of its own bit, the item bit 0x400 and the full-rebind bit 0x4000.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty word under the lock. A change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once, so every computation in this pass sees the same item and the
        // same booleans.
        com.drasarex.asset.ui.feedback.BtnEnabledCheckVM item = mItem;
        boolean isShowWarnStaff2 = mIsShowWarnStaff2;
        boolean isShowWarnStaff1 = mIsShowWarnStaff1;
        boolean isShowWarnPhone = mIsShowWarnPhone;
        // A null item or null field leaves the matching text null. Through safeUnbox it also
        // leaves the numbers at 0 and the enabled flag at false.
        java.lang.String itemOrderStringGet = null;
        int itemOrderStringNotEmptyViewVisibleViewGone = 0;
        int itemFeedPersonInt1ViewVisibleViewGone = 0;
        boolean itemMChcekEnabledGet = false;
        java.lang.String itemStaffStringGet = null;
        int itemCheckButtonInt0ViewVisibleViewGone = 0;
        int itemCheckButtonInt2ViewVisibleViewGone = 0;
        java.lang.String itemFeedTitleGet = null;
        java.lang.String itemFeedContentGet = null;
        java.lang.String itemStaffString2Get = null;
        java.lang.String itemHintPhoneGet = null;
        java.lang.String itemTurePhoneGet = null;
        int isShowWarnStaff2ViewVisibleViewGone = 0;
        int isShowWarnStaff1ViewVisibleViewGone = 0;
        int isShowWarnPhoneViewVisibleViewGone = 0;

        // 0x47ff covers bits 0 to 10 plus 0x4000. All item reads are skipped when only the three
        // warning booleans changed.
        if ((dirtyFlags & 0x47ffL) != 0) {


            // Runs on an orderString change, a new item, or a full rebind.
            if ((dirtyFlags & 0x4401L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemOrderString = null;

                    if (item != null) {
                        // read item.orderString
                        itemOrderString = item.getOrderString();
                    }
                // Points slot 0 at the current field, or drops the old listener when the field is
                // null. Later set calls on this field then reach onChangeItemOrderString.
                updateRegistration(0, itemOrderString);


                    if (itemOrderString != null) {
                        // read item.orderString.get()
                        itemOrderStringGet = itemOrderString.get();
                    }


                    // read (item.orderString.get() != null ? item.orderString.get().length() : 0) > 0
                    boolean itemOrderStringNotEmpty = (itemOrderStringGet != null ? itemOrderStringGet.length() : 0) > 0;
                    if ((dirtyFlags & 0x4401L) != 0) {
                        if (itemOrderStringNotEmpty) {
                            dirtyFlags |= 0x40000L;
                        } else {
                            dirtyFlags |= 0x20000L;
                        }
                    }


                    // Non-empty means a length above 0: "A1" gives VISIBLE, while "", a null value
                    // or a null item gives GONE for mboundView8.
                    itemOrderStringNotEmptyViewVisibleViewGone = ((itemOrderStringNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4402L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> itemFeedPerson = null;

                    if (item != null) {
                        // read item.feedPerson
                        itemFeedPerson = item.getFeedPerson();
                    }
                // Slot 1 watches feedPerson so that a later set changes mboundView9's visibility.
                updateRegistration(1, itemFeedPerson);


                    // read ((item.feedPerson.get()) == (1))
                    boolean itemFeedPersonInt1 = androidx.databinding.ViewDataBinding.safeUnbox(itemFeedPerson != null ? itemFeedPerson.get() : null) == 1;
                    if ((dirtyFlags & 0x4402L) != 0) {
                        if (itemFeedPersonInt1) {
                            dirtyFlags |= 0x400000L;
                        } else {
                            dirtyFlags |= 0x200000L;
                        }
                    }


                    // safeUnbox turns a null Integer into 0, so a missing feedPerson counts as not
                    // 1. Only a value of exactly 1 shows mboundView9.
                    itemFeedPersonInt1ViewVisibleViewGone = ((itemFeedPersonInt1) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4404L) != 0) {
                androidx.databinding.ObservableField<java.lang.Boolean> itemMChcekEnabled = null;

                    if (item != null) {
                        // read item.mChcekEnabled
                        itemMChcekEnabled = item.getMChcekEnabled();
                    }
                // Slot 2. A null field or null value unboxes to false, which leaves tvCommit
                // disabled.
                updateRegistration(2, itemMChcekEnabled);


                    // read item.mChcekEnabled.get()
                    itemMChcekEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(itemMChcekEnabled != null ? itemMChcekEnabled.get() : null);
            }
            if ((dirtyFlags & 0x4408L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemStaffString = null;

                    if (item != null) {
                        // read item.staffString
                        itemStaffString = item.getStaffString();
                    }
                // Slot 3 keeps mboundView4 in sync with later staffString changes, including those
                // made by staffTextListener itself.
                updateRegistration(3, itemStaffString);


                    if (itemStaffString != null) {
                        // read item.staffString.get()
                        itemStaffStringGet = itemStaffString.get();
                    }
            }
            if ((dirtyFlags & 0x4410L) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> itemCheckButton = null;

                    if (item != null) {
                        // read item.checkButton
                        itemCheckButton = item.getCheckButton();
                    }
                updateRegistration(4, itemCheckButton);


                    // read item.checkButton.get()
                    int itemCheckButtonGet = androidx.databinding.ViewDataBinding.safeUnbox(itemCheckButton != null ? itemCheckButton.get() : null);
                    // checkButton picks which panel shows. 0 shows mboundView3 and hides
                    // mboundView6, 2 does the reverse, and a value such as 1 hides both. A null
                    // value unboxes to 0 and so shows mboundView3.
                    boolean itemCheckButtonInt0 = itemCheckButtonGet == 0;
                    boolean itemCheckButtonInt2 = itemCheckButtonGet == 2;
                    if ((dirtyFlags & 0x4410L) != 0) {
                        if (itemCheckButtonInt0) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }
                    if ((dirtyFlags & 0x4410L) != 0) {
                        if (itemCheckButtonInt2) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }


                    // read ((item.checkButton.get()) == (0)) ? android.view.View.VISIBLE : android.view.View.GONE
                    itemCheckButtonInt0ViewVisibleViewGone = ((itemCheckButtonInt0) ? (View.VISIBLE) : (View.GONE));
                    // read ((item.checkButton.get()) == (2)) ? android.view.View.VISIBLE : android.view.View.GONE
                    itemCheckButtonInt2ViewVisibleViewGone = ((itemCheckButtonInt2) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x4420L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemFeedTitle = null;

                    if (item != null) {
                        // read item.feedTitle
                        itemFeedTitle = item.getFeedTitle();
                    }
                // Slot 5 ties feedTitle to etFilter, which is the same field feedTitleTextListener
                // writes.
                updateRegistration(5, itemFeedTitle);


                    if (itemFeedTitle != null) {
                        // read item.feedTitle.get()
                        itemFeedTitleGet = itemFeedTitle.get();
                    }
            }
            if ((dirtyFlags & 0x4440L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemFeedContent = null;

                    if (item != null) {
                        // read item.feedContent
                        itemFeedContent = item.getFeedContent();
                    }
                // Slot 6 ties feedContent to mboundView2.
                updateRegistration(6, itemFeedContent);


                    if (itemFeedContent != null) {
                        // read item.feedContent.get()
                        itemFeedContentGet = itemFeedContent.get();
                    }
            }
            if ((dirtyFlags & 0x4480L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemStaffString2 = null;

                    if (item != null) {
                        // read item.staffString2
                        itemStaffString2 = item.getStaffString2();
                    }
                // Slot 7 ties staffString2 to mboundView9's text.
                updateRegistration(7, itemStaffString2);


                    if (itemStaffString2 != null) {
                        // read item.staffString2.get()
                        itemStaffString2Get = itemStaffString2.get();
                    }
            }
            if ((dirtyFlags & 0x4500L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemHintPhone = null;

                    if (item != null) {
                        // read item.hintPhone
                        itemHintPhone = item.getHintPhone();
                    }
                // Slot 8. The hint has no reverse path: only mboundView11's text is written back.
                updateRegistration(8, itemHintPhone);


                    if (itemHintPhone != null) {
                        // read item.hintPhone.get()
                        itemHintPhoneGet = itemHintPhone.get();
                    }
            }
            if ((dirtyFlags & 0x4600L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> itemTurePhone = null;

                    if (item != null) {
                        // read item.turePhone
                        itemTurePhone = item.getTurePhone();
                    }
                // Slot 9 ties turePhone to mboundView11's text.
                updateRegistration(9, itemTurePhone);


                    if (itemTurePhone != null) {
                        // read item.turePhone.get()
                        itemTurePhoneGet = itemTurePhone.get();
                    }
            }
        }
        // The warning booleans need no null handling: true maps to VISIBLE and false to GONE.
        if ((dirtyFlags & 0x4800L) != 0) {
                if ((dirtyFlags & 0x4800L) != 0) {
                    if (isShowWarnStaff2) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                // read isShowWarnStaff2 ? android.view.View.VISIBLE : android.view.View.GONE
                isShowWarnStaff2ViewVisibleViewGone = ((isShowWarnStaff2) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5000L) != 0) {
                if ((dirtyFlags & 0x5000L) != 0) {
                    if (isShowWarnStaff1) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                // read isShowWarnStaff1 ? android.view.View.VISIBLE : android.view.View.GONE
                isShowWarnStaff1ViewVisibleViewGone = ((isShowWarnStaff1) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6000L) != 0) {
                if ((dirtyFlags & 0x6000L) != 0) {
                    if (isShowWarnPhone) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }


                // read isShowWarnPhone ? android.view.View.VISIBLE : android.view.View.GONE
                isShowWarnPhoneViewVisibleViewGone = ((isShowWarnPhone) ? (View.VISIBLE) : (View.GONE));
        }
        // Apply phase. Each view update repeats the mask of the value it needs, so a view is
        // touched only when its source bit, the item bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x4420L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etFilter, itemFeedTitleGet);
        }
        // Watchers are installed only on a full rebind, not on item changes. The listeners read
        // mItem each time they fire, so they follow a new item without being attached again.
        if ((dirtyFlags & 0x4000L) != 0) {
            // text watchers that write the edited text back into the view model
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etFilter, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , feedTitleTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView11, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , turePhoneTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , feedContentTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , staffTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , orderTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView9, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , staff2TextListener);
        }
        // mboundView10 follows isShowWarnStaff2.
        if ((dirtyFlags & 0x4800L) != 0) {

            this.mboundView10.setVisibility(isShowWarnStaff2ViewVisibleViewGone);
        }
        // A null hintPhone field or value sets a null hint.
        if ((dirtyFlags & 0x4500L) != 0) {

            this.mboundView11.setHint(itemHintPhoneGet);
        }
        if ((dirtyFlags & 0x4600L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, itemTurePhoneGet);
        }
        // mboundView12 follows isShowWarnPhone.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.mboundView12.setVisibility(isShowWarnPhoneViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4440L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemFeedContentGet);
        }
        // Both panels switch in the same step, so at most one of mboundView3 and mboundView6 is
        // visible at a time.
        if ((dirtyFlags & 0x4410L) != 0) {

            this.mboundView3.setVisibility(itemCheckButtonInt0ViewVisibleViewGone);
            this.mboundView6.setVisibility(itemCheckButtonInt2ViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4408L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemStaffStringGet);
        }
        // mboundView5 follows isShowWarnStaff1.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.mboundView5.setVisibility(isShowWarnStaff1ViewVisibleViewGone);
        }
        // mboundView7's text and mboundView8's visibility come from the same orderString read.
        if ((dirtyFlags & 0x4401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemOrderStringGet);
            this.mboundView8.setVisibility(itemOrderStringNotEmptyViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x4480L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, itemStaffString2Get);
        }
        // mboundView9 takes its text from staffString2 and its visibility from feedPerson, under
        // separate masks, so either one can change on its own.
        if ((dirtyFlags & 0x4402L) != 0) {

            this.mboundView9.setVisibility(itemFeedPersonInt1ViewVisibleViewGone);
        }
        // tvCommit's enabled state mirrors item.mChcekEnabled, and is false when the item or the
        // field is null.
        if ((dirtyFlags & 0x4404L) != 0) {

            this.tvCommit.setEnabled(itemMChcekEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.orderString
        flag 1 (0x2L): item.feedPerson
        flag 2 (0x4L): item.mChcekEnabled
        flag 3 (0x8L): item.staffString
        flag 4 (0x10L): item.checkButton
        flag 5 (0x20L): item.feedTitle
        flag 6 (0x40L): item.feedContent
        flag 7 (0x80L): item.staffString2
        flag 8 (0x100L): item.hintPhone
        flag 9 (0x200L): item.turePhone
        flag 10 (0x400L): item
        flag 11 (0x800L): isShowWarnStaff2
        flag 12 (0x1000L): isShowWarnStaff1
        flag 13 (0x2000L): isShowWarnPhone
        flag 14 (0x4000L): null
        flag 15 (0x8000L): ((item.checkButton.get()) == (0)) is false
        flag 16 (0x10000L): ((item.checkButton.get()) == (0)) is true
        flag 17 (0x20000L): item.orderString.get() not empty is false
        flag 18 (0x40000L): item.orderString.get() not empty is true
        flag 19 (0x80000L): isShowWarnStaff1 is false
        flag 20 (0x100000L): isShowWarnStaff1 is true
        flag 21 (0x200000L): ((item.feedPerson.get()) == (1)) is false
        flag 22 (0x400000L): ((item.feedPerson.get()) == (1)) is true
        flag 23 (0x800000L): isShowWarnPhone is false
        flag 24 (0x1000000L): isShowWarnPhone is true
        flag 25 (0x2000000L): isShowWarnStaff2 is false
        flag 26 (0x4000000L): isShowWarnStaff2 is true
        flag 27 (0x8000000L): ((item.checkButton.get()) == (2)) is false
        flag 28 (0x10000000L): ((item.checkButton.get()) == (2)) is true
    flag mapping end*/
}
