/*
 * A text view that colours one or two substrings of a full text and makes them clickable. The
 * substrings come either from XML attributes read once in init or from calls to setColor. setColor
 * builds a new spannable from the full text. It puts a click span and a colour span over the first
 * match of each substring, then shows the result. Taps on the two ranges go through the two
 * reusable click spans to the matching callbacks of the one registered listener. Detaching from
 * the window drops that listener.
 */
package com.brilano.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brilano.common.R;
import com.brilano.utils.StringUtils;

/**
 * <p>
 *     单个或者两个变色
 */
public class DiscolorationTextView extends AppCompatTextView {

    private OnViewClickListener onViewClickListener;

    /**
     * Zero means no colour was given, and init then skips styling.
     */
    private int mDiscolorationColor = 0;
    private String mDiscolorationText1 = null;
    private String mDiscolorationText2 = null;
    private String mDiscolorationAllText = null;
    private SpannableStringBuilder mSpannableStringBuilder = null;

    /**
     * Each span object is kept for the life of the view and reused on every setColor call, with
     * its click callback replaced each time.
     */
    private ProtrolClickableSpan colorTextClick1 = new ProtrolClickableSpan();
    private ProtrolClickableSpan colorTextClick2 = new ProtrolClickableSpan();

    public DiscolorationTextView(Context context) {
        super(context);
        init(null);
    }
    public DiscolorationTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }
    public DiscolorationTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    // 回调函数
    public interface OnViewClickListener {
        void onClickView1();
        void onClickView2();
    }

    private void init(AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DiscolorationTextView);
            // When the attribute is missing the colour falls back to white, so only an explicit
            // zero colour value stops styling at the check below.
            mDiscolorationColor = typedArray.getColor(R.styleable.DiscolorationTextView_discoloration_color, Color.WHITE);
            mDiscolorationText1 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text1);
            mDiscolorationText2 = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_color_text2);
            mDiscolorationAllText = typedArray.getString(R.styleable.DiscolorationTextView_discoloration_all_text);
            typedArray.recycle();
        }

        // TextUtils.isEmpty is true for null as well as "", so a missing attribute ends init here.
        if (TextUtils.isEmpty(mDiscolorationAllText)) {
            return;
        }

        if (TextUtils.isEmpty(mDiscolorationText1) && TextUtils.isEmpty(mDiscolorationText2)) {
            return;
        }

        // With the one-argument constructor attrs is null, so the colour stays 0 and this always
        // returns before setColor.
        if (mDiscolorationColor == 0) {
            return;
        }
        setColor(mDiscolorationAllText, mDiscolorationText1, mDiscolorationText2, mDiscolorationColor);
    }

    public void onDestroy() {
        if (null != mSpannableStringBuilder) {
            mSpannableStringBuilder.clear();
            mSpannableStringBuilder = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Later taps still reach the spans, but the null check in their callbacks then makes them
        // do nothing.
        onViewClickListener = null;
        colorTextClick1.onDestroy();
        colorTextClick2.onDestroy();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }

    /**
     * 单个变色
     */
    public void setColor(String allText, String text1, int color) {
        // The second span is left unset.
        setColor(allText, text1, null, color);
    }

    /**
     * 两个变色
     */
    public void setColor(String allText, String text1, String text2, int color) {
        // Every call starts from a fresh builder over allText, so spans from an earlier call are
        // not carried over.
        mSpannableStringBuilder = new SpannableStringBuilder(allText);

        // Only the first occurrence is marked: for allText "Terms and Terms" and text1 "Terms",
        // indexOf gives 0 and the span covers 0 to 5.
        if (!StringUtils.isEmpty(text1) && allText.indexOf(text1) >= 0) {
            int endIndex1 = allText.indexOf(text1) + text1.length();
            // The callback reads the field at tap time, so a listener set after setColor is still
            // used.
            colorTextClick1.setOnViewClickListener(() -> {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickView1();
                }
            });
            // 设置一部分字体点击事件
            mSpannableStringBuilder.setSpan(colorTextClick1, allText.indexOf(text1), endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置一部分字体颜色
            if (!StringUtils.isEmpty(text1)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                mSpannableStringBuilder.setSpan(colorSpan, allText.indexOf(text1), endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // The second range is handled on its own, so text2 may overlap or equal text1, and then
        // both click spans cover that range.
        if (!StringUtils.isEmpty(text2) && allText.indexOf(text2) >= 0) {
            int endIndex2 = allText.indexOf(text2) + text2.length();
            colorTextClick2.setOnViewClickListener(() -> {
                if (onViewClickListener != null) {
                    onViewClickListener.onClickView2();
                }
            });
            // 设置一部分字体点击事件
            mSpannableStringBuilder.setSpan(colorTextClick2, allText.indexOf(text2), endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置一部分字体颜色
            if (!StringUtils.isEmpty(text2)) {
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                mSpannableStringBuilder.setSpan(colorSpan, allText.indexOf(text2), endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // 去掉点击时的高亮背景
        setHighlightColor(Color.TRANSPARENT);
        // 文字设置可点
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(mSpannableStringBuilder);
    }
}
