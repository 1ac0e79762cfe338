// Stand-in for the BannerViewPager library (com.zhpan.bannerview), which no registry here serves:
// only the members this app calls. A RelativeLayout holding an androidx ViewPager2 that pages through
// the items of a BaseBannerAdapter, loops round when there is more than one item, turns the page by
// itself every interval (paused while touched or off screen) and draws a row of page indicators.
// Page-change callbacks and page clicks get the item's real position.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {

    /** Indicator styles for {@link #setIndicatorStyle(int)}. */
    public static final int INDICATOR_CIRCLE = 0;
    public static final int INDICATOR_DASH = 2;
    public static final int INDICATOR_ROUND_RECT = 4;

    private static final int DEFAULT_INTERVAL = 3000;

    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final IndicatorView mIndicatorView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<ViewPager2.OnPageChangeCallback> mCallbacks = new ArrayList<>();

    private BaseBannerAdapter<T> mAdapter;
    private OnPageClickListener mOnPageClickListener;
    private boolean mScrollToClickedPage;
    private int mInterval = DEFAULT_INTERVAL;
    private boolean mLooping;

    private final Runnable mNextPage = new Runnable() {
        @Override
        public void run() {
            mLooping = false;
            if (canAutoPlay()) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                startLoop();
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Here the AttributeSet reaches only RelativeLayout, so the library's own layout attributes
     * for interval, looping, auto-play and indicator are not read. Only the setters and the
     * defaults in this class apply.
     */
    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorView = new IndicatorView(context);
        float density = getResources().getDisplayMetrics().density;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (10 * density);
        addView(mIndicatorView, lp);

        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mAdapter == null || mAdapter.getListSize() == 0) return;
                int real = mAdapter.getRealPosition(position);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mAdapter == null || mAdapter.getListSize() == 0) return;
                int real = mAdapter.getRealPosition(position);
                mIndicatorView.setCurrent(real);
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    recenter();
                }
                for (ViewPager2.OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mAdapter = adapter;
        return this;
    }

    /** One of {@link #INDICATOR_CIRCLE}, {@link #INDICATOR_DASH}, {@link #INDICATOR_ROUND_RECT}. */
    public BannerViewPager<T> setIndicatorStyle(int indicatorStyle) {
        mIndicatorView.setStyle(indicatorStyle);
        return this;
    }

    /** Time in ms between two automatic page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /**
     * @param scrollToClickedPage when a page other than the current one is clicked (only possible
     *                            when more than one page shows), scroll to it first
     */
    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener, boolean scrollToClickedPage) {
        mOnPageClickListener = listener;
        mScrollToClickedPage = scrollToClickedPage;
        return this;
    }

    public void registerOnPageChangeCallback(@NonNull ViewPager2.OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    /** Shows [data] with the adapter given earlier, starting at the first item. */
    public void create(List<T> data) {
        if (mAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        stopLoop();
        mAdapter.setPageClickHandler((view, adapterPosition) -> {
            if (mScrollToClickedPage && adapterPosition != mViewPager.getCurrentItem()) {
                mViewPager.setCurrentItem(adapterPosition, true);
            }
            if (mOnPageClickListener != null) {
                mOnPageClickListener.onPageClick(view, mAdapter.getRealPosition(adapterPosition));
            }
        });
        mAdapter.setData(data, true);
        if (mViewPager.getAdapter() != mAdapter) {
            mViewPager.setAdapter(mAdapter);
        }
        int size = mAdapter.getListSize();
        mIndicatorView.setPageCount(size);
        mIndicatorView.setCurrent(0);
        mViewPager.setCurrentItem(startPosition(), false);
        startLoop();
    }

    /** The adapter position of item 0 in the middle of the repeated run. */
    private int startPosition() {
        if (!mAdapter.isLoop()) return 0;
        return (BaseBannerAdapter.LOOP_REPEAT / 2) * mAdapter.getListSize();
    }

    /** Near either end of the repeated run, jumps back to the same item in the middle. */
    private void recenter() {
        if (mAdapter == null || !mAdapter.isLoop()) return;
        int size = mAdapter.getListSize();
        int current = mViewPager.getCurrentItem();
        if (current < size || current >= mAdapter.getItemCount() - size) {
            mViewPager.setCurrentItem(startPosition() + mAdapter.getRealPosition(current), false);
        }
    }

    private boolean canAutoPlay() {
        return mAdapter != null && mAdapter.getListSize() > 1 && mInterval > 0 && isAttachedToWindow();
    }

    private void startLoop() {
        if (!mLooping && canAutoPlay()) {
            mHandler.postDelayed(mNextPage, mInterval);
            mLooping = true;
        }
    }

    private void stopLoop() {
        mHandler.removeCallbacks(mNextPage);
        mLooping = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopLoop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startLoop();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == VISIBLE) {
            startLoop();
        } else {
            stopLoop();
        }
    }

    /** A row of dots (or dashes) with the current page drawn in the checked colour. */
    private static final class IndicatorView extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();
        private final float mDotSize;
        private final float mDashWidth;
        private final float mGap;
        private int mStyle = INDICATOR_CIRCLE;
        private int mPageCount;
        private int mCurrent;

        IndicatorView(Context context) {
            super(context);
            float density = getResources().getDisplayMetrics().density;
            mDotSize = 6 * density;
            mDashWidth = 12 * density;
            mGap = 6 * density;
        }

        void setStyle(int style) {
            mStyle = style;
            requestLayout();
            invalidate();
        }

        void setPageCount(int count) {
            mPageCount = count;
            // One page needs no indicator.
            setVisibility(count > 1 ? VISIBLE : GONE);
            requestLayout();
            invalidate();
        }

        void setCurrent(int current) {
            mCurrent = current;
            invalidate();
        }

        private float itemWidth() {
            return mStyle == INDICATOR_CIRCLE ? mDotSize : mDashWidth;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = (int) Math.ceil(mPageCount * itemWidth() + Math.max(0, mPageCount - 1) * mGap);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                    resolveSize((int) Math.ceil(mDotSize), heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = itemWidth();
            float h = mStyle == INDICATOR_DASH ? mDotSize / 2 : mDotSize;
            float top = (getHeight() - h) / 2;
            for (int i = 0; i < mPageCount; i++) {
                mPaint.setColor(i == mCurrent ? 0xFFFFFFFF : 0x88FFFFFF);
                float left = i * (w + mGap);
                mRect.set(left, top, left + w, top + h);
                if (mStyle == INDICATOR_CIRCLE) {
                    canvas.drawOval(mRect, mPaint);
                } else if (mStyle == INDICATOR_DASH) {
                    canvas.drawRect(mRect, mPaint);
                } else {
                    canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
                }
            }
        }
    }
}
