package com.brilano.utils;

import android.content.Context;
import android.content.res.Resources;

public class DisplayUtil {

    /**
     * dp to whole pixels, rounded. A null context (a detached fragment) uses the system density.
     */
    public static int dip2px(Context context, float dpValue) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        float scale = resources.getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
