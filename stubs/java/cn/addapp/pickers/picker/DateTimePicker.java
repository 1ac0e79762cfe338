// Stand-in for android-pickers (cn.addapp.pickers), which no registry here serves: only the members
// this app calls. A date (and optionally time) picker dialog: wheels for year, month, day (as the
// date mode asks) and hour, minute (unless the time mode is NONE), with the day wheel following the
// picked month. The listener gets zero-padded strings ("2024", "07", "01", "09", "05"); the parts
// the modes leave out come as "".
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

public class DateTimePicker extends WheelDialog {

    /** Date modes. */
    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;
    public static final int MONTH_DAY = 2;
    /** Time modes (NONE is also "no date" as a date mode). */
    public static final int NONE = -1;
    public static final int HOUR_24 = 3;
    public static final int HOUR_12 = 4;

    public interface OnYearMonthDayTimePickListener {
        void onDateTimePicked(String year, String month, String day, String hour, String minute);
    }

    private final int mDateMode;
    private final int mTimeMode;
    private int mStartYear = 2010, mStartMonth = 1, mStartDay = 1;
    private int mEndYear = 2030, mEndMonth = 12, mEndDay = 31;
    private int mYear, mMonth, mDay, mHour, mMinute;
    private OnYearMonthDayTimePickListener mListener;

    private NumberPicker mYearWheel, mMonthWheel, mDayWheel, mHourWheel, mMinuteWheel;

    public DateTimePicker(Activity activity, int dateMode, int timeMode) {
        super(activity);
        mDateMode = dateMode;
        mTimeMode = timeMode;
        Calendar now = Calendar.getInstance(Locale.CHINA);
        mYear = now.get(Calendar.YEAR);
        mMonth = now.get(Calendar.MONTH) + 1;
        mDay = now.get(Calendar.DAY_OF_MONTH);
        mHour = now.get(Calendar.HOUR_OF_DAY);
        mMinute = now.get(Calendar.MINUTE);
    }

    public void setDateRangeEnd(int endYear, int endMonth, int endDay) {
        mEndYear = endYear;
        mEndMonth = endMonth;
        mEndDay = endDay;
    }

    public void setSelectedItem(int year, int month, int day, int hour, int minute) {
        mYear = year;
        mMonth = month;
        mDay = day;
        mHour = hour;
        mMinute = minute;
    }

    public void setOnDateTimePickListener(OnYearMonthDayTimePickListener listener) {
        mListener = listener;
    }

    private boolean hasYear() {
        return mDateMode == YEAR_MONTH_DAY || mDateMode == YEAR_MONTH;
    }

    private boolean hasMonth() {
        return mDateMode != NONE;
    }

    private boolean hasDay() {
        return mDateMode == YEAR_MONTH_DAY || mDateMode == MONTH_DAY;
    }

    private boolean hasTime() {
        return mTimeMode != NONE;
    }

    @Override
    void buildWheels(LinearLayout row) {
        clampSelection();
        if (hasYear()) {
            mYearWheel = newWheel(row);
            mYearWheel.setOnValueChangedListener((w, o, n) -> {
                mYear = mStartYear + n;
                refreshMonthAndDay();
            });
        }
        if (hasMonth()) {
            mMonthWheel = newWheel(row);
            mMonthWheel.setOnValueChangedListener((w, o, n) -> {
                mMonth = firstMonth() + n;
                refreshDay();
            });
        }
        if (hasDay()) {
            mDayWheel = newWheel(row);
            mDayWheel.setOnValueChangedListener((w, o, n) -> mDay = firstDay() + n);
        }
        if (hasTime()) {
            mHourWheel = newWheel(row);
            setLabels(mHourWheel, numbers(0, 23), mHour);
            mHourWheel.setOnValueChangedListener((w, o, n) -> mHour = n);
            mMinuteWheel = newWheel(row);
            setLabels(mMinuteWheel, numbers(0, 59), mMinute);
            mMinuteWheel.setOnValueChangedListener((w, o, n) -> mMinute = n);
        }
        if (mYearWheel != null) {
            setLabels(mYearWheel, numbers(mStartYear, mEndYear), mYear - mStartYear);
        }
        refreshMonthAndDay();
    }

    private void clampSelection() {
        mYear = Math.max(mStartYear, Math.min(mYear, mEndYear));
        mMonth = Math.max(firstMonth(), Math.min(mMonth, lastMonth()));
        mDay = Math.max(firstDay(), Math.min(mDay, lastDay()));
        mHour = Math.max(0, Math.min(mHour, 23));
        mMinute = Math.max(0, Math.min(mMinute, 59));
    }

    private int firstMonth() {
        return hasYear() && mYear == mStartYear ? mStartMonth : 1;
    }

    private int lastMonth() {
        return hasYear() && mYear == mEndYear ? mEndMonth : 12;
    }

    private int firstDay() {
        return hasYear() && mYear == mStartYear && mMonth == mStartMonth ? mStartDay : 1;
    }

    private int lastDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Without a year wheel, February may have 29 days.
        calendar.set(hasYear() ? mYear : 2000, mMonth - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (hasYear() && mYear == mEndYear && mMonth == mEndMonth) {
            last = Math.min(last, mEndDay);
        }
        return last;
    }

    private void refreshMonthAndDay() {
        clampSelection();
        if (mMonthWheel != null) {
            setLabels(mMonthWheel, numbers(firstMonth(), lastMonth()), mMonth - firstMonth());
        }
        refreshDay();
    }

    private void refreshDay() {
        clampSelection();
        if (mDayWheel != null) {
            setLabels(mDayWheel, numbers(firstDay(), lastDay()), mDay - firstDay());
        }
    }

    private static String[] numbers(int from, int to) {
        if (to < from) return new String[0];
        String[] labels = new String[to - from + 1];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = pad(from + i);
        }
        return labels;
    }

    private static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    void onConfirm() {
        if (mListener == null) return;
        mListener.onDateTimePicked(
                hasYear() ? String.valueOf(mYear) : "",
                hasMonth() ? pad(mMonth) : "",
                hasDay() ? pad(mDay) : "",
                hasTime() ? pad(mHour) : "",
                hasTime() ? pad(mMinute) : "");
    }
}
