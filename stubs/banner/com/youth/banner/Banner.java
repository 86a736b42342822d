// Stand-in for Banner 1.4 (com.youth.banner): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A ViewPager of one page per item: the image loader makes each page's view and shows the item
 * in it. While auto play is on it moves to the next page every two seconds (back to the first
 * after the last), pausing while touched. Page events go to the page change listener with the
 * item's position; a tap on a page goes to the banner listener.
 */
public class Banner extends FrameLayout {
    private static final int DELAY_TIME = 2000;

    private final ViewPager mViewPager;
    private final List<Object> mImages = new ArrayList<>();
    private final Map<View, Integer> mPagePositions = new HashMap<>();
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ImageLoaderInterface mImageLoader;
    private boolean mShowDots = true;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private OnBannerListener mListener;
    private boolean mPlaying;

    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mImages.size();
            if (!mPlaying || count <= 1) {
                return;
            }
            int next = (mViewPager.getCurrentItem() + 1) % count;
            // Going from the last item back to the first is a jump without animation in this stub,
            // where Banner 1.4 keeps an extra page at each end so that its loop keeps sliding
            // forward.
            mViewPager.setCurrentItem(next, next != 0);
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        mViewPager.setAdapter(new BannerPagerAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                invalidate();
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** BannerConfig.NOT_INDICATOR hides the page dots. */
    public Banner setBannerStyle(int bannerStyle) {
        mShowDots = bannerStyle != BannerConfig.NOT_INDICATOR;
        invalidate();
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mOnPageChangeListener = onPageChangeListener;
        return this;
    }

    /** Taps on the pages (also those already shown) go to the listener. */
    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        for (Map.Entry<View, Integer> page : mPagePositions.entrySet()) {
            listenToClicks(page.getKey(), page.getValue());
        }
        return this;
    }

    /** Shows these items from the first one and starts auto play. */
    public void update(List<?> imageUrls) {
        mImages.clear();
        if (imageUrls != null) {
            mImages.addAll(imageUrls);
        }
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        mViewPager.setCurrentItem(0, false);
        invalidate();
        startAutoPlay();
    }

    public void startAutoPlay() {
        mPlaying = true;
        removeCallbacks(mAutoPlayTask);
        postDelayed(mAutoPlayTask, DELAY_TIME);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        removeCallbacks(mAutoPlayTask);
    }

    /** The app writes banner.isClipToOutline; this is View's clipToOutline under that name. */
    public boolean isClipToOutline() {
        return getClipToOutline();
    }

    private void listenToClicks(View page, final int position) {
        if (mListener != null) {
            page.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.OnBannerClick(position);
                }
            });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches restart auto play only while it is playing in this stub. Banner 1.4 checks its
        // auto-play setting instead, so a touch restarts play even after stopAutoPlay, and it also
        // treats ACTION_OUTSIDE as a release.
        if (mPlaying) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(mAutoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mPlaying) {
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = mImages.size();
        if (!mShowDots || count <= 1) {
            return;
        }
        // The dots are circles drawn onto the canvas in a fixed white and a fixed size in this
        // stub, where Banner 1.4 shows its indicator as image views with its own drawables.
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float spacing = 10 * density;
        float x = (getWidth() - spacing * (count - 1)) / 2f;
        float y = getHeight() - 10 * density;
        for (int i = 0; i < count; i++) {
            mDotPaint.setColor(i == mViewPager.getCurrentItem() ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(x + i * spacing, y, radius, mDotPaint);
        }
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = mImageLoader != null ? mImageLoader.createImageView(getContext()) : null;
            if (page == null) {
                page = new ImageView(getContext());
            }
            container.addView(page);
            if (mImageLoader != null) {
                // The loader fills each page when the pager builds it, and again each time that
                // page is rebuilt, where Banner 1.4 makes and fills every page once, when the
                // items are set.
                mImageLoader.displayImage(getContext(), mImages.get(position), page);
            }
            listenToClicks(page, position);
            mPagePositions.put(page, position);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            mPagePositions.remove(object);
        }

        /** Pages are rebuilt after every update. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
