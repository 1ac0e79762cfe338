// Stand-in for the Umeng common SDK (com.umeng.umsdk:common), which no registry here serves: only
// the OAID lookup this app calls after login. The OAID is a device identifier that a phone's vendor
// service hands out; no such service exists here, so the lookup answers with an empty id, as the
// real SDK does on a device without one.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class UMConfigure {

    private UMConfigure() {
    }

    /** Answers asynchronously on the main thread, like the SDK's own callback. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(""));
    }
}
