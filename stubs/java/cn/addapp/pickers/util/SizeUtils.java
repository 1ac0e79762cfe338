// Stand-in for android-pickers (cn.addapp.pickers), which no registry here serves: only the members
// this app calls.
package cn.addapp.pickers.util;

import android.content.Context;

public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to whole pixels, rounded to the nearest pixel. */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
