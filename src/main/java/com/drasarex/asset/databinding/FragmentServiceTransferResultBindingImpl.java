/*
 * Styles the three filter headers of the transfer result layout from its selection flags. Each
 * setter stores its flag, sets bit 0x1 for brand, 0x2 for platform or 0x4 for price, notifies the
 * property change and requests a rebind; invalidateAll sets 0x8, meaning every header.
 * executeBindings takes and clears the bits under the lock. For each header whose bit or 0x8 is
 * set, it picks an arrow drawable plus text and icon colors and writes them to that header's
 * views. The headers are handled independently, so several can show as selected at once.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.drasarex.asset.R;

public class FragmentServiceTransferResultBindingImpl extends FragmentServiceTransferResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // fstrView1 to fstrView3 are found by id into slots 7 to 9; slots 0 to 6 hold the root and
        // the six header views carrying binding tags.
        sViewsWithIds.put(R.id.fstr_view_1, 7);
        sViewsWithIds.put(R.id.fstr_view_2, 8);
        sViewsWithIds.put(R.id.fstr_view_3, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentServiceTransferResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentServiceTransferResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: slot 6 is the brand image, 5 the brand
        // text, 2 and 1 the platform pair, and 4 and 3 the price pair. A wrong index either fails
        // at the cast or swaps views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tags now that mapBindings has used them to fill the array.
        this.fstrBrandImg.setTag(null);
        this.fstrBrandTv.setTag(null);
        this.fstrPlatformImg.setTag(null);
        this.fstrPlatformTv.setTag(null);
        this.fstrPriceImg.setTag(null);
        this.fstrPriceTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 alone makes all three header blocks run on the
                // next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Each id maps to one flag setter; unknown ids return false and leave the state unchanged.
        if (61 == variableId) {
            setIsSelectBrand((boolean) variable);
        }
        else if (81 == variableId) {
            setIsSelectPlatform((boolean) variable);
        }
        else if (63 == variableId) {
            setIsSelectPrice((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: setIsSelectBrand(true) leaves flags 0x1. In executeBindings, 0x1 & 0x9 is nonzero
     * while 0x1 & 0xa and 0x1 & 0xc are zero, so only the brand header is restyled.
     */
    public void setIsSelectBrand(boolean IsSelectBrand) {
        this.mIsSelectBrand = IsSelectBrand;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setIsSelectPlatform(boolean IsSelectPlatform) {
        this.mIsSelectPlatform = IsSelectPlatform;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    public void setIsSelectPrice(boolean IsSelectPrice) {
        this.mIsSelectPrice = IsSelectPrice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter running during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each flag is read once into a local after the bits are taken, so a block computes all
        // its values from one reading.
        boolean isSelectBrand = mIsSelectBrand;
        boolean isSelectPlatform = mIsSelectPlatform;
        boolean isSelectPrice = mIsSelectPrice;
        // The null and 0 defaults never reach a view, because each value is written only in a
        // block whose mask also computed it.
        android.graphics.drawable.Drawable brandDrawable = null;
        int brandTvColor = 0;
        int brandImgColor = 0;
        android.graphics.drawable.Drawable platformDrawable = null;
        int platformTvColor = 0;
        int platformImgColor = 0;
        android.graphics.drawable.Drawable priceDrawable = null;
        int priceTvColor = 0;
        int priceImgColor = 0;

        // Mask 0x9 is the brand bit or the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {
            if(isSelectBrand) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
            }
            // selected: arrow up and dark text, otherwise arrow down and light text
            brandDrawable = (isSelectBrand) ? (getDrawableFromResource(fstrBrandImg, R.drawable.icon_list_up)) :(getDrawableFromResource(fstrBrandImg, R.drawable.icon_list_down));
            // Text and icon colors are resolved separately, each through its own view's resources,
            // though both choose between font_gray3 and font_gray6.
            brandTvColor = (isSelectBrand) ? (getColorFromResource(fstrBrandTv, R.color.font_gray3)) :(getColorFromResource(fstrBrandTv, R.color.font_gray6));
            brandImgColor = (isSelectBrand) ? (getColorFromResource(fstrBrandImg, R.color.font_gray3)) :(getColorFromResource(fstrBrandImg, R.color.font_gray6));
        }
        // Mask 0xa covers platform or full refresh; the choices mirror the brand block.
        if ((dirtyFlags & 0xaL) != 0) {
            if(isSelectPlatform) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
            }
            platformDrawable = (isSelectPlatform) ? (getDrawableFromResource(fstrPlatformImg, R.drawable.icon_list_up)) :(getDrawableFromResource(fstrPlatformImg, R.drawable.icon_list_down));
            platformTvColor = (isSelectPlatform) ? (getColorFromResource(fstrPlatformTv, R.color.font_gray3)) :(getColorFromResource(fstrPlatformTv, R.color.font_gray6));
            platformImgColor = (isSelectPlatform) ? (getColorFromResource(fstrPlatformImg, R.color.font_gray3)) :(getColorFromResource(fstrPlatformImg, R.color.font_gray6));
        }
        // Mask 0xc covers price or full refresh.
        if ((dirtyFlags & 0xcL) != 0) {
            if(isSelectPrice) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
            }
            priceDrawable = (isSelectPrice) ? (getDrawableFromResource(fstrPriceImg, R.drawable.icon_list_up)) :(getDrawableFromResource(fstrPriceImg, R.drawable.icon_list_down));
            priceImgColor = (isSelectPrice) ? (getColorFromResource(fstrPriceImg, R.color.font_gray3)) :(getColorFromResource(fstrPriceImg, R.color.font_gray6));
            priceTvColor = (isSelectPrice) ? (getColorFromResource(fstrPriceTv, R.color.font_gray3)) :(getColorFromResource(fstrPriceTv, R.color.font_gray6));
        }
        // Writes use the same masks as the computing blocks, so a header's views change only when
        // their values were just computed.
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {
                // setImageTintList exists only from API 21, so on older devices the icon is left
                // untinted and only the drawable and text color change.
                this.fstrBrandImg.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(brandImgColor));
            }
            // Loads the chosen arrow drawable through the BindingAdapterUtil.loadImage helper,
            // passing null for every optional argument.
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(fstrBrandImg, brandDrawable, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            this.fstrBrandTv.setTextColor(brandTvColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {
                this.fstrPlatformImg.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(platformImgColor));
            }
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(fstrPlatformImg, platformDrawable, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            this.fstrPlatformTv.setTextColor(platformTvColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 21

            if(getBuildSdkInt() >= 21) {
                this.fstrPriceImg.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(priceImgColor));
            }
            com.wellanix.framework.util.BindingAdapterUtil.loadImage(fstrPriceImg, priceDrawable, (java.lang.Boolean)null, (java.lang.Integer)null, (java.lang.Boolean)null, (java.lang.Boolean)null, (jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType)null);
            this.fstrPriceTv.setTextColor(priceTvColor);
        }
    }
}
