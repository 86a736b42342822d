/*
 * Concrete binding that writes three OrderDetail values into the order-detail layout: order_sn
 * into tvOrderNum, number_2 into tvOrderAllPriceNum and pat_date into tvOrderTime. setOrderBean
 * records the new order and a dirty bit under a lock, then requests a rebind. executeBindings
 * copies and clears the bits, and rewrites all three views whenever the order changed or a full
 * rebind is pending. The other views are only found through sViewsWithIds and handed to the
 * superclass, which keeps them as fields.
 */
package com.drasarex.asset.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.drasarex.asset.R;
import com.drasarex.asset.bean.OrderDetail;

public class LayoutOrderDetailBindingImpl extends LayoutOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps the ids of views without binding expressions to slots 4 to 18. Slots 0 to 3 are the
        // root and the three bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_order_state, 4);
        sViewsWithIds.put(R.id.tv_order_detail_info, 5);
        sViewsWithIds.put(R.id.tv_shouldPrice_finalPayment, 6);
        sViewsWithIds.put(R.id.tv_orderState_finalPayment, 7);
        sViewsWithIds.put(R.id.tv_discountPrice_finalPay, 8);
        sViewsWithIds.put(R.id.tv_payedPrice_finalPay, 9);
        sViewsWithIds.put(R.id.tv_orderAllPrice_finalPay, 10);
        sViewsWithIds.put(R.id.ll_pay_info, 11);
        sViewsWithIds.put(R.id.tv_pay_info, 12);
        sViewsWithIds.put(R.id.tv_orderState_info, 13);
        sViewsWithIds.put(R.id.tv_serverPrice_finalPay, 14);
        sViewsWithIds.put(R.id.tv_reply_result, 15);
        sViewsWithIds.put(R.id.tv_willPay_finalPay, 16);
        sViewsWithIds.put(R.id.tv_result_info, 17);
        sViewsWithIds.put(R.id.tv_ems_info, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts at -1 so all bits read as dirty until the constructor's invalidateAll sets just 0x2.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the three bound text views and the fifteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LayoutOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast and passed in the order of the superclass constructor's parameters. A
        // slot whose view is not of the cast type throws ClassCastException at construction.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[12]
                , (TextView) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[16]
                , (TextView) bindings[18]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the three bound views once they are mapped. setRootTag then attaches
        // this binding to the root, and invalidateAll schedules the first full bind.
        this.tvOrderAllPriceNum.setTag(null);
        this.tvOrderNum.setTag(null);
        this.tvOrderTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so a full rebind rewrites all three text views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 48, the id setOrderBean reports, is handled; any other id leaves variableSet
        // false. A non-OrderDetail variable throws ClassCastException, while null is accepted as
        // an empty order.
        boolean variableSet = true;
        if (48 == variableId) {
            setOrderBean((OrderDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderBean(@Nullable OrderDetail OrderBean) {
        // The order is assigned before the bit is set, so the pass that sees 0x1 reads this order.
        this.mOrderBean = OrderBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside an OrderDetail do not rebind on
        // their own; setOrderBean has to be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setOrderBean call during this pass sets
        // a new bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderBeanNumber2 = null;
        java.lang.String orderBeanPat_date = null;
        java.lang.String orderBeanOrder_sn = null;
        OrderDetail orderBean = mOrderBean;

        // 0x3 covers both bits. For example, after setOrderBean the flags are 0x1 and 0x1 & 0x3 =
        // 0x1, so the getters run. After invalidateAll, 0x2 & 0x3 = 0x2, with the same result.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null order, all three strings stay null and are written to the views as null.
            if (orderBean != null) {
                // read orderBean.number_2
                orderBeanNumber2 = orderBean.getNumber_2();
                // read orderBean.pat_date
                orderBeanPat_date = orderBean.getPat_date();
                // read orderBean.order_sn
                orderBeanOrder_sn = orderBean.getOrder_sn();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderAllPriceNum, orderBeanNumber2);
            TextViewBindingAdapter.setText(this.tvOrderNum, orderBeanOrder_sn);
            TextViewBindingAdapter.setText(this.tvOrderTime, orderBeanPat_date);
        }
    }
    /* flag mapping
        flag 0 (0x1L): OrderBean
        flag 1 (0x2L): null
    flag mapping end*/
}
