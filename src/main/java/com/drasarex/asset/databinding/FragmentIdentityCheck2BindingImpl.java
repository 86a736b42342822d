/*
 * Keeps a form layout in sync with an IdentityCheckVM. Two text views show the model's name and
 * number, and three image views load the portrait, emblem and hold pictures, falling back to
 * default resource ids. Three placeholder images hide once their picture is set, and the next-step
 * view is enabled only when all three pictures are set. Setters and field callbacks only OR bits
 * into mDirtyFlags and request a rebind; executeBindings later takes those bits, re-reads just the
 * affected model fields, re-registers listeners on them and writes only the views those bits
 * touch.
 */
package com.drasarex.asset.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wellanix.framework.util.BindingAdapterUtil;
import com.drasarex.asset.R;
import com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Bits 0x1 to 0x10 stand for the five observed fields, 0x20 for the model, 0x40 to 0x100 for the
 * three defaults and 0x200 for full invalidation. Several changes before the next pass collapse
 * into one executeBindings run.
 */
public class FragmentIdentityCheck2BindingImpl extends FragmentIdentityCheck2Binding {

    /**
     * No included layouts, so mapBindings has nothing to resolve from includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to slots 10 to 16 of the bindings array,
     * after the tagged slots 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idCardType, 10);
        sViewsWithIds.put(R.id.iv1, 11);
        sViewsWithIds.put(R.id.iv2, 12);
        sViewsWithIds.put(R.id.iv3, 13);
        sViewsWithIds.put(R.id.iv4, 14);
        sViewsWithIds.put(R.id.iv5, 15);
        sViewsWithIds.put(R.id.iv6, 16);
    }
    /**
     * Root of the layout, taken from slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView8;
    /**
     * Bit set of pending changes, read and written only under synchronized(this). It starts as all
     * ones, but the constructor's invalidateAll replaces it with 0x200 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentIdentityCheck2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves 17 views (slots 0 to 16) from the inflated tree into the array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentIdentityCheck2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable-field slots (0 to 4) used by updateRegistration; the
        // cast array entries fill the base class's public view fields in its parameter order.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.nextStep.setTag(null);
        this.sendImageCardEmblem.setTag(null);
        this.sendImageCardHold.setTag(null);
        this.sendImageCardPortrait.setTag(null);
        // Stores this binding on the root view so later lookups for that root return this
        // instance.
        setRootTag(root);
        // Schedules a first full pass, so every view is written once even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x200 is part of every mask tested in executeBindings, so this
        // one bit makes the next pass recompute and write everything.
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from construction until a pass has taken the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id it does not own, so the caller knows the variable was not applied.
     * The three int variables are unboxed, so a null value for them throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setModel((com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM) variable);
        }
        else if (4 == variableId) {
            setDefaultCardPortrait((int) variable);
        }
        else if (80 == variableId) {
            setDefaultCardEmblem((int) variable);
        }
        else if (52 == variableId) {
            setDefaultCardHold((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of the four setters stores the value, marks its bit under the lock, notifies that
     * variable id, then requests a rebind. The value is stored first, so a pass triggered by the
     * bit reads the new value.
     */
    @Override
    public void setModel(@Nullable com.drasarex.asset.ui.aboutme.contract.IdentityCheckVM Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setDefaultCardPortrait(int defaultCardPortrait) {
        this.mDefaultCardPortrait = defaultCardPortrait;
        synchronized(this) {
            // 0x40 reaches only the portrait read (mask 0x279) and the portrait image (0x261),
            // never the placeholder or the next-step state.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setDefaultCardEmblem(int defaultCardEmblem) {
        this.mDefaultCardEmblem = defaultCardEmblem;
        synchronized(this) {
            // 0x80 reaches only the emblem block and the emblem image (mask 0x2b0).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setDefaultCardHold(int defaultCardHold) {
        this.mDefaultCardHold = defaultCardHold;
        synchronized(this) {
            // 0x100 reaches only the hold block and the hold image (mask 0x328).
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. Returning true
     * makes the base class schedule a rebind; false ignores the event.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCardPortraitPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCardHoldPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelCardEmblemPath((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCardPortraitPath(androidx.databinding.ObservableField<java.lang.String> ModelCardPortraitPath, int fieldId) {
        // Only property id 0 marks the field dirty; any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNumber(androidx.databinding.ObservableField<java.lang.String> ModelNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardHoldPath(androidx.databinding.ObservableField<java.lang.String> ModelCardHoldPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardEmblemPath(androidx.databinding.ObservableField<java.lang.String> ModelCardEmblemPath, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving while views are being
        // written sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IdentityCheckVM model = mModel;
        int defaultCardPortrait = mDefaultCardPortrait;
        int defaultCardEmblem = mDefaultCardEmblem;
        int defaultCardHold = mDefaultCardHold;
        ObservableField<String> modelCardHoldPath = null;
        ObservableField<String> modelCardEmblemPath = null;
        String modelNameGet = null;
        String modelNumberGet = null;
        String modelCardPortraitPathGet = null;
        String modelCardHoldPathGet = null;
        String modelCardEmblemPathGet = null;
        int modelCardHoldPathLength = 0;
        int modelCardEmblemPathLength = 0;
        boolean modelCardPortraitPathNotEmpty = false;
        boolean modelCardHoldPathNotEmpty = false;
        boolean modelCardEmblemPathNotEmpty = false;
        int portraitPlaceholderVisibility = 0;
        int holdPlaceholderVisibility = 0;
        int emblemPlaceholderVisibility = 0;

        // 0x3ff covers all ten input bits. The higher bits set below are branch markers for this
        // pass only and never reach mDirtyFlags.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // The portrait path feeds the portrait placeholder, the portrait image and the
            // next-step state. It is therefore read when the portrait, hold, emblem, model,
            // default-portrait or invalidation bit is set (0x279).
            if ((dirtyFlags & 0x279L) != 0) {
                ObservableField<String> modelCardPortraitPath = null;
                if (model != null) {
                    // read model.cardPortraitPath
                    modelCardPortraitPath = model.getCardPortraitPath();
                }
                // Moves the slot-0 listener onto the field the model now returns; with a null
                // model the slot is registered against null, so the old field stops being
                // observed.
                updateRegistration(0, modelCardPortraitPath);
                if (modelCardPortraitPath != null) {
                    // read model.cardPortraitPath.get()
                    modelCardPortraitPathGet = modelCardPortraitPath.get();
                }
                // read model.cardPortraitPath.get().length() > 0
                modelCardPortraitPathNotEmpty = (modelCardPortraitPathGet != null ? modelCardPortraitPathGet.length() : 0) > 0;
                // Records which side of the portrait check was taken. 0x800 (non-empty) makes the
                // block further down read the emblem path, which the next-step check needs even
                // when the emblem block is skipped.
                if ((dirtyFlags & 0x239L) != 0) {
                    if (modelCardPortraitPathNotEmpty) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                    dirtyFlags |= modelCardPortraitPathNotEmpty ? 0x80000L : 0x40000L;
                }
                if ((dirtyFlags & 0x261L) != 0) {
                    dirtyFlags |= modelCardPortraitPathNotEmpty ? 0x2000000L : 0x1000000L;
                }
                // placeholder is hidden once a portrait image is chosen
                if ((dirtyFlags & 0x221L) != 0 && modelCardPortraitPathNotEmpty) {
                    // 8 is View.GONE; with an empty path the value stays 0 (View.VISIBLE), so the
                    // placeholder shows.
                    portraitPlaceholderVisibility = 8;
                }
            }
            // Name is read only under the name, model or invalidation bits (0x222); the number
            // block works the same way with 0x224.
            if ((dirtyFlags & 0x222L) != 0) {
                ObservableField<String> modelName = null;
                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                }
                updateRegistration(1, modelName);
                if (modelName != null) {
                    // read model.name.get()
                    modelNameGet = modelName.get();
                }
            }
            if ((dirtyFlags & 0x224L) != 0) {
                ObservableField<String> modelNumber = null;
                if (model != null) {
                    // read model.number
                    modelNumber = model.getNumber();
                }
                updateRegistration(2, modelNumber);
                if (modelNumber != null) {
                    // read model.number.get()
                    modelNumberGet = modelNumber.get();
                }
            }
            // Includes 0x100, so changing the default hold resource reloads the hold image even
            // though the path did not change.
            if ((dirtyFlags & 0x328L) != 0) {
                if (model != null) {
                    // read model.cardHoldPath
                    modelCardHoldPath = model.getCardHoldPath();
                }
                updateRegistration(3, modelCardHoldPath);
                if (modelCardHoldPath != null) {
                    // read model.cardHoldPath.get()
                    modelCardHoldPathGet = modelCardHoldPath.get();
                }
                // A null value counts as length 0, so null and an empty path both show the default
                // image and keep the placeholder visible.
                if (modelCardHoldPathGet != null) {
                    modelCardHoldPathLength = modelCardHoldPathGet.length();
                }
                // read model.cardHoldPath.get().length() > 0
                modelCardHoldPathNotEmpty = modelCardHoldPathLength > 0;
                dirtyFlags |= modelCardHoldPathNotEmpty ? 0x2000L : 0x1000L;
                if ((dirtyFlags & 0x228L) != 0) {
                    dirtyFlags |= modelCardHoldPathNotEmpty ? 0x200000L : 0x100000L;
                }
                // Example: with bit 0x8 set, the path "h.jpg" has length 5, so it is non-empty and
                // visibility becomes 8. A default-only change (0x100) fails the 0x228 test, and
                // the placeholder view is left untouched.
                if ((dirtyFlags & 0x228L) != 0 && modelCardHoldPathNotEmpty) {
                    holdPlaceholderVisibility = 8;
                }
            }
            // Mirrors the hold block, using default-emblem bit 0x80 and placeholder mask 0x230.
            if ((dirtyFlags & 0x2b0L) != 0) {
                if (model != null) {
                    // read model.cardEmblemPath
                    modelCardEmblemPath = model.getCardEmblemPath();
                }
                updateRegistration(4, modelCardEmblemPath);
                if (modelCardEmblemPath != null) {
                    // read model.cardEmblemPath.get()
                    modelCardEmblemPathGet = modelCardEmblemPath.get();
                }
                if (modelCardEmblemPathGet != null) {
                    modelCardEmblemPathLength = modelCardEmblemPathGet.length();
                }
                // read model.cardEmblemPath.get().length() > 0
                modelCardEmblemPathNotEmpty = modelCardEmblemPathLength > 0;
                if ((dirtyFlags & 0x230L) != 0) {
                    dirtyFlags |= modelCardEmblemPathNotEmpty ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x2b0L) != 0) {
                    dirtyFlags |= modelCardEmblemPathNotEmpty ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x230L) != 0 && modelCardEmblemPathNotEmpty) {
                    emblemPlaceholderVisibility = 8;
                }
            }
        }
        // Example: only the portrait field changes (0x1) to a non-empty path. Mask 0x2b0 misses,
        // so the emblem block is skipped; 0x239 matches and sets 0x800, so this block supplies the
        // emblem state for the next-step check.
        if ((dirtyFlags & 0x800L) != 0) {
            if (model != null) {
                // read model.cardEmblemPath
                modelCardEmblemPath = model.getCardEmblemPath();
            }
            updateRegistration(4, modelCardEmblemPath);
            if (modelCardEmblemPath != null) {
                // read model.cardEmblemPath.get()
                modelCardEmblemPathGet = modelCardEmblemPath.get();
            }
            // When get() returns null, the length already computed is used instead, which is 0
            // unless the emblem block ran.
            modelCardEmblemPathNotEmpty = (modelCardEmblemPathGet != null ? modelCardEmblemPathGet.length() : modelCardEmblemPathLength) > 0;
            if ((dirtyFlags & 0x230L) != 0) {
                dirtyFlags |= modelCardEmblemPathNotEmpty ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x2b0L) != 0) {
                dirtyFlags |= modelCardEmblemPathNotEmpty ? 0x20000L : 0x10000L;
            }
        }
        // read model.cardPortraitPath.get().length() > 0 ? model.cardEmblemPath.get().length() > 0 : false
        boolean portraitAndEmblemChosen = false;
        // Example: portrait "p.jpg" with an empty emblem gives false and bit 0x400000, so the hold
        // path is not re-read and the next step stays disabled.
        if ((dirtyFlags & 0x239L) != 0) {
            portraitAndEmblemChosen = modelCardPortraitPathNotEmpty && modelCardEmblemPathNotEmpty;
            dirtyFlags |= portraitAndEmblemChosen ? 0x800000L : 0x400000L;
        }
        // Holds either the path String or the boxed default resource id, which is why loadImage
        // takes an Object. It is null when the portrait image bits are clear and the view will not
        // be written.
        Object portraitImage = (dirtyFlags & 0x261L) != 0
                ? (modelCardPortraitPathNotEmpty ? modelCardPortraitPathGet : Integer.valueOf(defaultCardPortrait)) : null;
        // Set only when portrait and emblem are both non-empty. It re-reads the hold path so the
        // next-step check uses the current value even when the hold block was skipped.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (model != null) {
                // read model.cardHoldPath
                modelCardHoldPath = model.getCardHoldPath();
            }
            updateRegistration(3, modelCardHoldPath);
            if (modelCardHoldPath != null) {
                // read model.cardHoldPath.get()
                modelCardHoldPathGet = modelCardHoldPath.get();
            }
            // Falls back to the length from the hold block, 0 if that block did not run.
            modelCardHoldPathNotEmpty = (modelCardHoldPathGet != null ? modelCardHoldPathGet.length() : modelCardHoldPathLength) > 0;
            if ((dirtyFlags & 0x328L) != 0) {
                dirtyFlags |= modelCardHoldPathNotEmpty ? 0x2000L : 0x1000L;
            }
            if ((dirtyFlags & 0x228L) != 0) {
                dirtyFlags |= modelCardHoldPathNotEmpty ? 0x200000L : 0x100000L;
            }
        }
        Object emblemImage = (dirtyFlags & 0x2b0L) != 0
                ? (modelCardEmblemPathNotEmpty ? modelCardEmblemPathGet : Integer.valueOf(defaultCardEmblem)) : null;
        // all three images chosen
        boolean nextStepEnabled = (dirtyFlags & 0x239L) != 0 && portraitAndEmblemChosen && modelCardHoldPathNotEmpty;
        // Same pattern as the portrait and emblem images, under the hold mask 0x328.
        Object holdImage = (dirtyFlags & 0x328L) != 0
                ? (modelCardHoldPathNotEmpty ? modelCardHoldPathGet : Integer.valueOf(defaultCardHold)) : null;

        if ((dirtyFlags & 0x222L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, modelNameGet);
        }
        if ((dirtyFlags & 0x224L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelNumberGet);
        }
        // Each placeholder is written only under its own mask, so a change to a default resource
        // never alters visibility.
        if ((dirtyFlags & 0x221L) != 0) {
            this.mboundView4.setVisibility(portraitPlaceholderVisibility);
        }
        if ((dirtyFlags & 0x230L) != 0) {
            this.mboundView6.setVisibility(emblemPlaceholderVisibility);
        }
        if ((dirtyFlags & 0x228L) != 0) {
            this.mboundView8.setVisibility(holdPlaceholderVisibility);
        }
        // Enabled only when the portrait, emblem and hold paths are all non-empty; name and number
        // have no effect on it.
        if ((dirtyFlags & 0x239L) != 0) {
            this.nextStep.setEnabled(nextStepEnabled);
        }
        if ((dirtyFlags & 0x2b0L) != 0) {
            // Only the image source varies; every other loadImage option is passed as null.
            BindingAdapterUtil.loadImage(this.sendImageCardEmblem, emblemImage, (Boolean) null, (Integer) null,
                    (Boolean) null, (Boolean) null, (RoundedCornersTransformation.CornerType) null);
        }
        if ((dirtyFlags & 0x328L) != 0) {
            BindingAdapterUtil.loadImage(this.sendImageCardHold, holdImage, (Boolean) null, (Integer) null,
                    (Boolean) null, (Boolean) null, (RoundedCornersTransformation.CornerType) null);
        }
        if ((dirtyFlags & 0x261L) != 0) {
            BindingAdapterUtil.loadImage(this.sendImageCardPortrait, portraitImage, (Boolean) null, (Integer) null,
                    (Boolean) null, (Boolean) null, (RoundedCornersTransformation.CornerType) null);
        }
    }
}
