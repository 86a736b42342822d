// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsAbstract;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The classic header: pull / release / refreshing / done, with the last update time below. */
public class ClassicsHeader extends ClassicsAbstract<ClassicsHeader> implements RefreshHeader {
    /** SimpleDateFormat pattern of the last-update line, read each time the line is written. */
    public static String REFRESH_HEADER_UPDATE = "上次更新 M-d HH:mm";
    private static final String PULLING = "下拉可以刷新";
    private static final String RELEASE = "释放立即刷新";
    private static final String REFRESHING = "正在刷新...";
    private static final String FINISH = "刷新完成";
    private static final String FAILED = "刷新失败";

    private final TextView mUpdateText;
    /**
     * The library's ClassicsHeader loads its last update time from SharedPreferences and saves it
     * there, so the time survives new instances and restarts. This stub keeps it only in memory.
     * Each new header therefore shows its own creation time until a successful refresh.
     */
    private Date mLastTime = new Date();

    public ClassicsHeader(Context context) {
        super(context);
        mUpdateText = new TextView(context);
        mUpdateText.setTextColor(0xff7c7c7c);
        mUpdateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mCenterLayout.addView(mUpdateText, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mTitleText.setText(PULLING);
        showArrow(true, 0);
        updateTime();
    }

    private void updateTime() {
        mUpdateText.setText(new SimpleDateFormat(REFRESH_HEADER_UPDATE, Locale.getDefault()).format(mLastTime));
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                mTitleText.setText(PULLING);
                showArrow(true, 0);
                updateTime();
                break;
            case ReleaseToRefresh:
                mTitleText.setText(RELEASE);
                showArrow(true, 180);
                break;
            case RefreshReleased:
            case Refreshing:
                mTitleText.setText(REFRESHING);
                showProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mTitleText.setText(success ? FINISH : FAILED);
        if (success) {
            mLastTime = new Date();
            updateTime();
        }
        return super.onFinish(refreshLayout, success);
    }
}
