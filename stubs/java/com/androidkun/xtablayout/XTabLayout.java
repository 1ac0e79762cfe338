// Stand-in for XTabLayout (com.androidkun.xtablayout), which no registry here serves: only the members
// this app calls. A scrollable strip of tabs built from a ViewPager's adapter titles, kept in step with
// the pager both ways, with an indicator line under the selected tab. Layouts may set the attrs
// xTabIndicatorColor, xTabIndicatorHeight, xTabIndicatorWidth, xTabTextColor, xTabSelectedTextColor
// and xTabTextSize; they are looked up by name, so they take effect only where the app's resources
// declare them.
package com.androidkun.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final XTabLayout mParent;
        private final TabView mView;
        private int mPosition = -1;
        private CharSequence mText;
        private View mCustomView;

        private Tab(XTabLayout parent) {
            mParent = parent;
            mView = new TabView(parent.getContext(), this);
        }

        public int getPosition() {
            return mPosition;
        }

        @Nullable
        public CharSequence getText() {
            return mText;
        }

        public Tab setText(@Nullable CharSequence text) {
            mText = text;
            mView.update();
            return this;
        }

        @Nullable
        public View getCustomView() {
            return mCustomView;
        }

        /** Shown in place of the title. */
        public Tab setCustomView(@Nullable View view) {
            mCustomView = view;
            mView.update();
            return this;
        }

        public boolean isSelected() {
            return mParent.mSelectedTab == this;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }

    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Tab> mTabs = new ArrayList<>();
    private Tab mSelectedTab;
    private OnTabSelectedListener mListener;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mPageListener;

    private int mIndicatorHeight;
    private int mIndicatorWidth;
    private int mTextColor = Color.parseColor("#666666");
    private int mSelectedTextColor = Color.parseColor("#333333");
    private float mTextSizePx;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        float density = getResources().getDisplayMetrics().density;
        mIndicatorHeight = Math.round(2 * density);
        mTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
        int indicatorColor = themeAccent(context);
        if (attrs != null) {
            indicatorColor = readColor(attrs, "xTabIndicatorColor", indicatorColor);
            mIndicatorHeight = readDimension(attrs, "xTabIndicatorHeight", mIndicatorHeight);
            mIndicatorWidth = readDimension(attrs, "xTabIndicatorWidth", 0);
            mTextColor = readColor(attrs, "xTabTextColor", mTextColor);
            mSelectedTextColor = readColor(attrs, "xTabSelectedTextColor", mSelectedTextColor);
            mTextSizePx = readDimension(attrs, "xTabTextSize", Math.round(mTextSizePx));
        }
        mIndicatorPaint.setColor(indicatorColor);

        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                drawIndicator(canvas);
            }
        };
        mStrip.setOrientation(LinearLayout.HORIZONTAL);
        mStrip.setWillNotDraw(false);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private static int themeAccent(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.parseColor("#FF3530");
    }

    private int attrId(String name) {
        return getResources().getIdentifier(name, "attr", getContext().getPackageName());
    }

    private int readColor(AttributeSet attrs, String name, int fallback) {
        int id = attrId(name);
        if (id == 0) return fallback;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getColor(0, fallback);
        } finally {
            a.recycle();
        }
    }

    private int readDimension(AttributeSet attrs, String name, int fallback) {
        int id = attrId(name);
        if (id == 0) return fallback;
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{id});
        try {
            return a.getDimensionPixelSize(0, fallback);
        } finally {
            a.recycle();
        }
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        mListener = listener;
    }

    @Nullable
    public Tab getTabAt(int index) {
        return index >= 0 && index < mTabs.size() ? mTabs.get(index) : null;
    }

    public int getTabCount() {
        return mTabs.size();
    }

    /**
     * Rebuilds the tabs from the pager adapter's page titles and keeps the two in step: swiping the
     * pager selects the tab, selecting a tab turns the pager.
     */
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        if (mViewPager != null && mPageListener != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        removeAllTabs();
        if (viewPager == null) return;
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(this).setText(adapter.getPageTitle(i)));
            }
            Tab current = getTabAt(viewPager.getCurrentItem());
            if (current != null) {
                selectTab(current);
            }
        }
        // In this stub, only onPageSelected is handled, so the indicator jumps to a tab once its
        // page becomes selected. XTabLayout, like the design-library TabLayout, also slides the
        // indicator along with the swipe offset.
        mPageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                if (tab != null && tab != mSelectedTab) {
                    selectTab(tab);
                }
            }
        };
        viewPager.addOnPageChangeListener(mPageListener);
    }

    private void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
    }

    private void removeAllTabs() {
        mStrip.removeAllViews();
        mTabs.clear();
        mSelectedTab = null;
    }

    void selectTab(Tab tab) {
        Tab previous = mSelectedTab;
        if (previous == tab) {
            if (mListener != null) mListener.onTabReselected(tab);
            return;
        }
        mSelectedTab = tab;
        if (previous != null) {
            previous.mView.update();
            if (mListener != null) mListener.onTabUnselected(previous);
        }
        tab.mView.update();
        if (mListener != null) mListener.onTabSelected(tab);
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
        scrollToTab(tab);
        mStrip.invalidate();
    }

    private void scrollToTab(Tab tab) {
        post(() -> {
            View view = tab.mView;
            int target = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
            smoothScrollTo(Math.max(0, target), 0);
        });
    }

    private void drawIndicator(Canvas canvas) {
        if (mSelectedTab == null) return;
        View view = mSelectedTab.mView;
        int width = mIndicatorWidth > 0 ? Math.min(mIndicatorWidth, view.getWidth()) : view.getWidth();
        int left = view.getLeft() + (view.getWidth() - width) / 2;
        int bottom = mStrip.getHeight();
        canvas.drawRect(left, bottom - mIndicatorHeight, left + width, bottom, mIndicatorPaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        mStrip.invalidate();
    }

    /** One tab: its title, or the custom view when one is set. Clicking it selects the tab. */
    private static final class TabView extends FrameLayout {
        private final Tab mTab;
        private final TextView mTitle;

        TabView(Context context, Tab tab) {
            super(context);
            mTab = tab;
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            setPadding(padding, 0, padding, 0);
            mTitle = new TextView(context);
            mTitle.setGravity(Gravity.CENTER);
            mTitle.setSingleLine(true);
            addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setOnClickListener(v -> mTab.select());
        }

        void update() {
            XTabLayout parent = mTab.mParent;
            View custom = mTab.mCustomView;
            if (custom != null) {
                if (custom.getParent() != this) {
                    if (custom.getParent() instanceof ViewGroup) {
                        ((ViewGroup) custom.getParent()).removeView(custom);
                    }
                    removeAllViews();
                    addView(custom, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                }
            } else if (mTitle.getParent() != this) {
                removeAllViews();
                addView(mTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            boolean selected = mTab.isSelected();
            setSelected(selected);
            mTitle.setText(mTab.mText);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.mTextSizePx);
            mTitle.setTextColor(selected ? parent.mSelectedTextColor : parent.mTextColor);
        }
    }
}
