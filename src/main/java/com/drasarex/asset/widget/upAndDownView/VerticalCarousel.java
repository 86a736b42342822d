package com.drasarex.asset.widget.upAndDownView;

import android.view.View;

import java.util.List;

/**
 * T is the item type, and BD is the binding type that belongs to getLayout's view.
 */
public interface VerticalCarousel<T, BD> {

     /**
     * description 生成布局
     */
    View getLayout();

    /**
     * description getLayout 返回的布局对应的 DataBinding
     * @return BD
     */
    BD getDataBinding();

    /**
     * description 绑定生成的布局中的子控件
     */
    void bindView(T data, BD binding, int position);

    /**
     * description 生成的 布局数据
     */
    List<T> setData();
}
