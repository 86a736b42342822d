/*
 * Binds a search-result screen with seven nullable Boolean flags: each flag colours one filter
 * label and its arrow icon, or shows or hides one row. A setter stores its flag, sets that flag's
 * bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits
 * under a lock and updates only the views whose bits are set. Bit 0x80 is set by invalidateAll and
 * forces every view to refresh. Access to mDirtyFlags is synchronized on this, so setters on other
 * threads only add bits for the next pass.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drasarex.asset.R;

public class ActivitySearchResult1BindingImpl extends ActivitySearchResult1Binding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings resolves every slot from
     * this layout alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to binding-array slots 13 to 22, which mapBindings fills by id
     * lookup; slots 0 to 12 are the views the constructor re-tags below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.searchResultTitle, 13);
        sViewsWithIds.put(R.id.v1, 14);
        sViewsWithIds.put(R.id.contentFramelayout, 15);
        sViewsWithIds.put(R.id.ll_filtrate_area, 16);
        sViewsWithIds.put(R.id.ll_filtrate_type, 17);
        sViewsWithIds.put(R.id.ll_filtrate_price, 18);
        sViewsWithIds.put(R.id.ll_filtrate_order, 19);
        sViewsWithIds.put(R.id.searchResultFrameLayout, 20);
        sViewsWithIds.put(R.id.searchResultFiltrateLayout, 21);
        sViewsWithIds.put(R.id.filtrateFramelayout, 22);
    }
    /**
     * The LinearLayout in slot 0, kept here because the superclass constructor takes no parameter
     * for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Allocates 23 slots, one more than the highest index used (22), and lets mapBindings fill
     * them from the view tree before handing them to the private constructor.
     */
    public ActivitySearchResult1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the local field count because no observable fields are watched, which matches
     * onFieldChange never handling an id.
     */
    private ActivitySearchResult1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[21]
                , (android.widget.FrameLayout) bindings[22]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.FrameLayout) bindings[20]
                , (android.widget.TextView) bindings[15]
                , (com.wellanix.framework.widget.SimpleTitleView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[14]
        );
        // Tags are reset to null once the views are mapped, so the lookup markers in the layout
        // are not left on the live views.
        this.ivArrowArea.setTag(null);
        this.ivArrowMore.setTag(null);
        this.ivArrowOrder.setTag(null);
        this.ivArrowPrice.setTag(null);
        this.ivArrowType.setTag(null);
        this.llArrowArea.setTag(null);
        this.llFiltrateArea.setTag(null);
        // Assigned only after the super call, since Java forbids touching this before the
        // superclass constructor returns.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFiltrateArea.setTag(null);
        this.tvFiltrateMore.setTag(null);
        this.tvFiltrateOrder.setTag(null);
        this.tvFiltratePrice.setTag(null);
        this.tvFiltrateType.setTag(null);
        // setRootTag must come before invalidateAll so that the root links back to this binding
        // before the first rebind is scheduled.
        setRootTag(root);
        // Schedules the first full bind, so every view gets its colour or visibility even if no
        // setter is ever called; null flags then count as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags, because 0x80 already makes every mask in
            // executeBindings match, so the bits for single flags add nothing.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true from any set bit, including the all-ones start value of mDirtyFlags and the
     * 0x80 left by invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a variable id to the matching setter; a value that is not a Boolean makes the cast
     * throw ClassCastException, and null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setIsSelecetPrice((java.lang.Boolean) variable);
        } else if (47 == variableId) {
            setIsSelecetOrder((java.lang.Boolean) variable);
        } else if (65 == variableId) {
            setIsSelecetMore((java.lang.Boolean) variable);
        } else if (10 == variableId) {
            setIsShowArea((java.lang.Boolean) variable);
        } else if (35 == variableId) {
            setIsShowFiltrate((java.lang.Boolean) variable);
        } else if (14 == variableId) {
            setIsSelecetArea((java.lang.Boolean) variable);
        } else if (44 == variableId) {
            setIsSelecetType((java.lang.Boolean) variable);
        } else {
            // An unknown id changes no state and returns false, so the caller can tell the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsSelecetPrice(@Nullable java.lang.Boolean IsSelecetPrice) {
        this.mIsSelecetPrice = IsSelecetPrice;
        synchronized (this) {
            // Each setter owns one bit: price 0x1, order 0x2, more 0x4, show area 0x8, show
            // filtrate 0x10, select area 0x20, select type 0x40.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable maps to this setter, so listeners on the property and
        // setVariable refer to one number.
        notifyPropertyChanged(38);
        // Only schedules the pass; the views do not change until executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setIsSelecetOrder(@Nullable java.lang.Boolean IsSelecetOrder) {
        this.mIsSelecetOrder = IsSelecetOrder;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setIsSelecetMore(@Nullable java.lang.Boolean IsSelecetMore) {
        this.mIsSelecetMore = IsSelecetMore;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setIsShowArea(@Nullable java.lang.Boolean IsShowArea) {
        this.mIsShowArea = IsShowArea;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsShowFiltrate(@Nullable java.lang.Boolean IsShowFiltrate) {
        this.mIsShowFiltrate = IsShowFiltrate;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setIsSelecetArea(@Nullable java.lang.Boolean IsSelecetArea) {
        this.mIsSelecetArea = IsSelecetArea;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setIsSelecetType(@Nullable java.lang.Boolean IsSelecetType) {
        this.mIsSelecetType = IsSelecetType;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * Always returns false because no observable fields are registered, so no field change can
     * mark a view dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Applies the current flags to the views whose dirty bits are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means that a setter running during the
        // pass sets a bit the next pass will see instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the flag snapshot, so a pass may use a value newer than its bits;
        // the bit that setter also sets makes a later pass apply it again.
        java.lang.Boolean isSelecetPrice = mIsSelecetPrice;
        java.lang.Boolean isSelecetOrder = mIsSelecetOrder;
        java.lang.Boolean isSelecetMore = mIsSelecetMore;
        java.lang.Boolean isShowArea = mIsShowArea;
        java.lang.Boolean isShowFiltrate = mIsShowFiltrate;
        java.lang.Boolean isSelecetArea = mIsSelecetArea;
        java.lang.Boolean isSelecetType = mIsSelecetType;

        int isSelecetPriceTvFiltratePriceAndroidColorAppBgBlueViewTvFiltratePriceAndroidColorFontGray3 = 0;
        int isSelecetPriceIvArrowPriceAndroidColorAppBgBlueViewIvArrowPriceAndroidColorFontGrayd8 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelecetPrice = false;
        int isSelecetMoreIvArrowMoreAndroidColorAppBgBlueViewIvArrowMoreAndroidColorFontGrayd8 = 0;
        int isSelecetOrderTvFiltrateOrderAndroidColorAppBgBlueViewTvFiltrateOrderAndroidColorFontGray3 = 0;
        int isShowArea1 = 0;
        int isSelecetMoreTvFiltrateMoreAndroidColorAppBgBlueViewTvFiltrateMoreAndroidColorFontGray3 = 0;
        int isSelecetArea1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelecetArea = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelecetMore = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelecetOrder = false;
        int isSelecetOrderIvArrowOrderAndroidColorAppBgBlueViewIvArrowOrderAndroidColorFontGrayd8 = 0;
        int isSelecetTypeIvArrowTypeAndroidColorAppBgBlueViewIvArrowTypeAndroidColorFontGrayd8 = 0;
        int isSelecetAreaTvFiltrateAreaAndroidColorAppBgBlueViewTvFiltrateAreaAndroidColorFontGray3 = 0;
        int isSelecetTypeTvFiltrateTypeAndroidColorAppBgBlueViewTvFiltrateTypeAndroidColorFontGray3 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowFiltrate = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelecetType = false;
        int isShowFiltrate1 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowArea = false;

        // 0xff covers bits 0x1 to 0x80, so if no flag and no full invalidate is pending, every
        // value computation is skipped.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is one flag's bit plus 0x80; for example, after only
            // setIsSelecetPrice(true) the flags are 0x1, so 0x1 & 0x81 is nonzero while 0x1 & 0x82
            // is zero, and only the price views are recomputed.
            if ((dirtyFlags & 0x81L) != 0) {

                    // safeUnbox turns a null Boolean into false, so a flag that was never set
                    // shows as unselected or hidden.
                    androidxDatabindingViewDataBindingSafeUnboxIsSelecetPrice = androidx.databinding.ViewDataBinding.safeUnbox(isSelecetPrice);
                if ((dirtyFlags & 0x81L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsSelecetPrice) {
                            // These higher bits only mark which branch was taken in the local copy
                            // of the flags and do not change mDirtyFlags.
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }


                    // A selected price filter colours its label app_bg_blue; otherwise the label
                    // is font_gray3.
                    isSelecetPriceTvFiltratePriceAndroidColorAppBgBlueViewTvFiltratePriceAndroidColorFontGray3 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetPrice) ? (getColorFromResource(tvFiltratePrice, R.color.app_bg_blue)) : (getColorFromResource(tvFiltratePrice, R.color.font_gray3)));
                    // Arrow icons use font_grayd8 when unselected, unlike the labels; each colour
                    // is read through the resources of the target view.
                    isSelecetPriceIvArrowPriceAndroidColorAppBgBlueViewIvArrowPriceAndroidColorFontGrayd8 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetPrice) ? (getColorFromResource(ivArrowPrice, R.color.app_bg_blue)) : (getColorFromResource(ivArrowPrice, R.color.font_grayd8)));
            }
            if ((dirtyFlags & 0x82L) != 0) {

                    androidxDatabindingViewDataBindingSafeUnboxIsSelecetOrder = androidx.databinding.ViewDataBinding.safeUnbox(isSelecetOrder);
                if ((dirtyFlags & 0x82L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsSelecetOrder) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    isSelecetOrderTvFiltrateOrderAndroidColorAppBgBlueViewTvFiltrateOrderAndroidColorFontGray3 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetOrder) ? (getColorFromResource(tvFiltrateOrder, R.color.app_bg_blue)) : (getColorFromResource(tvFiltrateOrder, R.color.font_gray3)));
                    isSelecetOrderIvArrowOrderAndroidColorAppBgBlueViewIvArrowOrderAndroidColorFontGrayd8 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetOrder) ? (getColorFromResource(ivArrowOrder, R.color.app_bg_blue)) : (getColorFromResource(ivArrowOrder, R.color.font_grayd8)));
            }
            if ((dirtyFlags & 0x84L) != 0) {

                    androidxDatabindingViewDataBindingSafeUnboxIsSelecetMore = androidx.databinding.ViewDataBinding.safeUnbox(isSelecetMore);
                if ((dirtyFlags & 0x84L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsSelecetMore) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }


                    isSelecetMoreIvArrowMoreAndroidColorAppBgBlueViewIvArrowMoreAndroidColorFontGrayd8 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetMore) ? (getColorFromResource(ivArrowMore, R.color.app_bg_blue)) : (getColorFromResource(ivArrowMore, R.color.font_grayd8)));
                    isSelecetMoreTvFiltrateMoreAndroidColorAppBgBlueViewTvFiltrateMoreAndroidColorFontGray3 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetMore) ? (getColorFromResource(tvFiltrateMore, R.color.app_bg_blue)) : (getColorFromResource(tvFiltrateMore, R.color.font_gray3)));
            }
            if ((dirtyFlags & 0x88L) != 0) {

                    androidxDatabindingViewDataBindingSafeUnboxIsShowArea = androidx.databinding.ViewDataBinding.safeUnbox(isShowArea);
                if ((dirtyFlags & 0x88L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsShowArea) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // GONE rather than INVISIBLE, so a hidden area row takes no space in the
                    // layout.
                    isShowArea1 = ((androidxDatabindingViewDataBindingSafeUnboxIsShowArea) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x90L) != 0) {

                    androidxDatabindingViewDataBindingSafeUnboxIsShowFiltrate = androidx.databinding.ViewDataBinding.safeUnbox(isShowFiltrate);
                if ((dirtyFlags & 0x90L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsShowFiltrate) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // isShowFiltrate1 drives the visibility of llArrowArea further down, not of
                    // llFiltrateArea.
                    isShowFiltrate1 = ((androidxDatabindingViewDataBindingSafeUnboxIsShowFiltrate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa0L) != 0) {

                    androidxDatabindingViewDataBindingSafeUnboxIsSelecetArea = androidx.databinding.ViewDataBinding.safeUnbox(isSelecetArea);
                if ((dirtyFlags & 0xa0L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsSelecetArea) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // isSelecetArea1 holds the tint for the area arrow, which follows the same
                    // blue or light-gray rule as the other arrows.
                    isSelecetArea1 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetArea) ? (getColorFromResource(ivArrowArea, R.color.app_bg_blue)) : (getColorFromResource(ivArrowArea, R.color.font_grayd8)));
                    isSelecetAreaTvFiltrateAreaAndroidColorAppBgBlueViewTvFiltrateAreaAndroidColorFontGray3 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetArea) ? (getColorFromResource(tvFiltrateArea, R.color.app_bg_blue)) : (getColorFromResource(tvFiltrateArea, R.color.font_gray3)));
            }
            if ((dirtyFlags & 0xc0L) != 0) {

                    androidxDatabindingViewDataBindingSafeUnboxIsSelecetType = androidx.databinding.ViewDataBinding.safeUnbox(isSelecetType);
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxIsSelecetType) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    isSelecetTypeIvArrowTypeAndroidColorAppBgBlueViewIvArrowTypeAndroidColorFontGrayd8 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetType) ? (getColorFromResource(ivArrowType, R.color.app_bg_blue)) : (getColorFromResource(ivArrowType, R.color.font_grayd8)));
                    isSelecetTypeTvFiltrateTypeAndroidColorAppBgBlueViewTvFiltrateTypeAndroidColorFontGray3 = ((androidxDatabindingViewDataBindingSafeUnboxIsSelecetType) ? (getColorFromResource(tvFiltrateType, R.color.app_bg_blue)) : (getColorFromResource(tvFiltrateType, R.color.font_gray3)));
            }
        }
        // Views are written only under the same mask that computed their values, so a view never
        // receives the zero a skipped computation leaves in its local.
        if ((dirtyFlags & 0xa0L) != 0) {

            // setImageTintList exists only from API 21, so on older devices the arrow keeps its
            // drawable colour while the label still changes colour.
            if (getBuildSdkInt() >= 21) {

                this.ivArrowArea.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(isSelecetArea1));
            }
            this.tvFiltrateArea.setTextColor(isSelecetAreaTvFiltrateAreaAndroidColorAppBgBlueViewTvFiltrateAreaAndroidColorFontGray3);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            if (getBuildSdkInt() >= 21) {

                this.ivArrowMore.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(isSelecetMoreIvArrowMoreAndroidColorAppBgBlueViewIvArrowMoreAndroidColorFontGrayd8));
            }
            this.tvFiltrateMore.setTextColor(isSelecetMoreTvFiltrateMoreAndroidColorAppBgBlueViewTvFiltrateMoreAndroidColorFontGray3);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            if (getBuildSdkInt() >= 21) {

                this.ivArrowOrder.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(isSelecetOrderIvArrowOrderAndroidColorAppBgBlueViewIvArrowOrderAndroidColorFontGrayd8));
            }
            this.tvFiltrateOrder.setTextColor(isSelecetOrderTvFiltrateOrderAndroidColorAppBgBlueViewTvFiltrateOrderAndroidColorFontGray3);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            if (getBuildSdkInt() >= 21) {

                this.ivArrowPrice.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(isSelecetPriceIvArrowPriceAndroidColorAppBgBlueViewIvArrowPriceAndroidColorFontGrayd8));
            }
            this.tvFiltratePrice.setTextColor(isSelecetPriceTvFiltratePriceAndroidColorAppBgBlueViewTvFiltratePriceAndroidColorFontGray3);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            if (getBuildSdkInt() >= 21) {

                this.ivArrowType.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(isSelecetTypeIvArrowTypeAndroidColorAppBgBlueViewIvArrowTypeAndroidColorFontGrayd8));
            }
            this.tvFiltrateType.setTextColor(isSelecetTypeTvFiltrateTypeAndroidColorAppBgBlueViewTvFiltrateTypeAndroidColorFontGray3);
        }
        // The show-filtrate flag (0x10) sets the visibility of llArrowArea.
        if ((dirtyFlags & 0x90L) != 0) {

            this.llArrowArea.setVisibility(isShowFiltrate1);
        }
        // The show-area flag (0x8) sets the visibility of llFiltrateArea.
        if ((dirtyFlags & 0x88L) != 0) {

            this.llFiltrateArea.setVisibility(isShowArea1);
        }
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true even before invalidateAll narrows
     * the flags to 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
