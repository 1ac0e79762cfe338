package com.brilano.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Static string helpers for display text. Money values arrive as strings; the "dot" helpers split a
 * price at its decimal point so the whole part and the ".xx" part can be shown in two sizes.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The value's text, or "" for null.
     */
    public static String getNotNullParam(Object param) {
        return param == null ? "" : param.toString();
    }

    /**
     * The value's text, or defaultValue when the value is null or empty.
     */
    public static String getNotNullParam(Object param, String defaultValue) {
        String text = getNotNullParam(param);
        return text.isEmpty() ? defaultValue : text;
    }

    /**
     * A new builder on every call, so calls can be nested inside one another's appends.
     */
    public static StringBuilder getStringBuilder() {
        return new StringBuilder();
    }

    /**
     * The part before the first '.', e.g. "12.50" gives "12". Text without a dot is returned as it
     * is, null gives "".
     */
    public static String getEliminateDot(String price) {
        String text = getNotNullParam(price);
        int dot = text.indexOf('.');
        return dot < 0 ? text : text.substring(0, dot);
    }

    /**
     * The '.' and what follows it, e.g. "12.50" gives ".50"; "" when there is no dot.
     */
    public static String getEliminateDotAfter(String price) {
        String text = getNotNullParam(price);
        int dot = text.indexOf('.');
        return dot < 0 ? "" : text.substring(dot);
    }

    /**
     * A number with exactly two decimals, e.g. "12.5" gives "12.50". Text that is not a number is
     * returned as it is, null gives "".
     */
    public static String getEliminateTwoDot(String price) {
        String text = getNotNullParam(price).trim();
        try {
            return new BigDecimal(text).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /**
     * The amount with two decimals, e.g. 24.8 gives "24.80".
     */
    public static String getDouble(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * Masks the 4th to 7th characters of a phone number, e.g. "13812345678" gives "138****5678".
     * Null or shorter text is returned as it is.
     */
    public static String getPhoneHide4(String phone) {
        if (phone == null || phone.length() < 7) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
