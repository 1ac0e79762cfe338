/*
 * A pager whose touch interception swallows two exception types. When either is thrown, it
 * declines to intercept instead of crashing.
 */
package com.brilano.bigphoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.brilano.viewpager2.ViewPager2;

/**
 * 这个类是继承ViewPager2，然后在重写的onInterceptTouchEvent方法中进行异常捕捉，
 * 捕捉 IllegalArgumentException 和 ArrayIndexOutOfBoundsException 并不拦截事件
 */
public class HackyViewPager extends ViewPager2 {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
            // Returning false leaves the event to the child views, as if no interception had been
            // wanted.
            return false;
        }
    }
}
