/*
 * Runs a vertical carousel: a ViewFlipper that holds one child view per data item and cycles
 * through them on a timer with bottom-in and top-out animations. An adapter must be set before any
 * method other than setTime. start() fetches the list from the adapter, builds and binds one view
 * per item, then begins flipping. The list kept in data stays null until start() runs.
 */
package com.drasarex.asset.widget.upAndDownView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.drasarex.asset.R;
import com.zenvotro.lib_app.widget.upAndDownView.VerticalCarouselAdapter;

import java.util.List;

/**
 * Description: 往上 轮播 并且 把数据 放置 到对应 位置
 */
public class VerticalCarouselView extends ViewFlipper {

    private Context mContext;

    private List data = null;//设置显示的list.
    /**
     * Flip interval in milliseconds, passed to setFlipInterval.
     */
    private Integer time = 2000;//滚动间隔时间

    private VerticalCarouselAdapter adapter = null;

    public VerticalCarouselView(Context context) {
        super(context);
    }

    public VerticalCarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    private void init(Context context) {
        mContext = context;
        setFlipInterval(time);
        setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_bottom_in));
        setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.flipper_top_out));
    }

    /**
     * description 设置适配器
     * @param adapter 适配器
     */
    public void setAdapter(VerticalCarouselAdapter adapter) {
        this.adapter = adapter;
        this.adapter.setRootView(this);
    }

    /**
     * description 设置 滚动间隔时间
     * @param time 滚动间隔时间
     */
    public void setTime(Integer time) {
        this.time = time;
        setFlipInterval(time);
    }

    /**
     * @deprecated
     * description 禁止 使用 startFlipping() 请使用 start()
     */
    @Deprecated
    @Override
    public void startFlipping() {
        super.startFlipping();
    }

    /**
     * description 开始 轮播 将adapter中提供的数据进行显示。
     */
    @SuppressWarnings("rawtypes")
    public void start() {
        if (adapter == null) {
            throw new RuntimeException("请先设置adapter");
        }
        // Every call replaces data with whatever the adapter returns.
        data = adapter.setData();
        // Removing the old children first keeps repeated calls from stacking views; an empty list
        // leaves the flipper with no children.
        this.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            View show = adapter.getLayout();
            // Relies on getDataBinding returning the binding of the view that getLayout just
            // created, so each item is bound into its own view; position is the list index.
            adapter.bindView(data.get(i), adapter.getDataBinding(), i);
            this.addView(show);//添加view到ViewFlipper对象.
        }
        // Goes through the deprecated override, which only delegates to ViewFlipper.
        startFlipping();//开始轮播
    }

    /**
     * description 轮播已有的数据 添加新数据
     * @param clearList 新数据
     */
    public void addAllData(List clearList) {
        if (adapter == null) {
            throw new RuntimeException("请先设置adapter");
        }
        data.addAll(clearList);
        start();
    }

    /**
     * description 清除 轮播数据
     */
    public void clearAllData() {
        if (adapter == null) {
            throw new RuntimeException("请先设置adapter");
        }
        // Only empties the list; views already added keep flipping until start() runs again.
        data.clear();
    }

    /**
     * description 清除已有的 数据 并添加新数据
     * @param clearList 新数据
     */
    public void clearAddAllData(List clearList) {
        if (adapter == null) {
            throw new RuntimeException("请先设置adapter");
        }
        data.clear();
        data.addAll(clearList);
        start();
    }

    /**
     * description 返回 组装的数据
     * @return data
     */
    public List getData() {
        if (adapter == null) {
            throw new RuntimeException("请先设置adapter");
        }
        // Returns the stored list itself, not a copy.
        return data;
    }

}
