// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry here serves: only the members
// this app calls. Like the library, it adapts the screen density so that the design width in dp
// fills the screen width: once the design width is set, every activity created afterwards (and the
// application) gets density = screen width in px / design width in dp.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

public final class AutoSizeConfig {

    private static final String TAG = "AutoSize";
    private static volatile AutoSizeConfig sInstance;

    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private boolean mExcludeFontScale;
    private boolean mUseDeviceSize;
    private boolean mLog;

    private Application mApplication;
    private float mInitDensity;
    private float mInitScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        // Attached to the application that is running now (a test may start several in turn).
        Application application = currentApplication();
        if (application != null && application != sInstance.mApplication) {
            sInstance.attach(application);
        }
        return sInstance;
    }

    /** The library starts itself from its own manifest provider; here the running application is asked for. */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            Log.w(TAG, "no application found, density is left as it is", e);
            return null;
        }
    }

    private void attach(Application application) {
        if (application == null) return;
        mApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitScaledDensity = metrics.scaledDensity;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private void adapt(Activity activity) {
        if (mDesignWidthInDp <= 0 || mApplication == null) return;
        float density = screenWidthPx() / (float) mDesignWidthInDp;
        float scaledDensity = mExcludeFontScale ? density : density * (mInitScaledDensity / mInitDensity);
        int densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        apply(mApplication.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
        if (mLog) {
            Log.d(TAG, activity.getClass().getName() + " density=" + density + " scaledDensity="
                    + scaledDensity + " densityDpi=" + densityDpi);
        }
    }

    private int screenWidthPx() {
        if (mUseDeviceSize) {
            WindowManager wm = (WindowManager) mApplication.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                DisplayMetrics real = new DisplayMetrics();
                wm.getDefaultDisplay().getRealMetrics(real);
                if (real.widthPixels > 0) return real.widthPixels;
            }
        }
        return mApplication.getResources().getDisplayMetrics().widthPixels;
    }

    private static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    /** Kept for the screens adapted on height; this app adapts on width. */
    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    /** true: text ignores the system font scale. */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    /** true: the screen size is the whole display, system bars included. */
    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        mUseDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        mLog = log;
        return this;
    }
}
