// Stand-in for the Alibaba Cloud face-verification SDK (com.alipay.face.api), which no registry here
// serves: only the members this app calls. The face check itself is not available here, so verify
// always answers "not passed" (code 2006) through the callback, on the main thread; before install
// it answers a system error (code 1001). getMetaInfos describes the device as a JSON string.
package com.alipay.face.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public abstract class ZIMFacade {

    public static final int CODE_PASSED = 1000;
    public static final int CODE_SYSTEM_ERROR = 1001;
    public static final int CODE_NOT_PASSED = 2006;

    private static volatile boolean sInstalled;

    /** Prepares the SDK; verify refuses to run before it. */
    public static void install(Context context) {
        sInstalled = true;
    }

    /** The device facts the server needs to start a verification. */
    public static String getMetaInfos(Context context) {
        JSONObject meta = new JSONObject();
        try {
            meta.put("deviceType", "android");
            meta.put("deviceModel", Build.MODEL);
            meta.put("osVersion", Build.VERSION.RELEASE);
            meta.put("appName", context.getPackageName());
            String version = "";
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = info.versionName == null ? "" : info.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // An uninstalled package has no version.
            }
            meta.put("appVersion", version);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return meta.toString();
    }

    /**
     * Runs the face check for [certifyId] and answers through [callback].
     *
     * @param useMsgBox whether the SDK shows its own result box
     * @param extParams options such as "ext_params_key_use_video"
     */
    public abstract void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams,
                                ZIMCallback callback);

    static final class Local extends ZIMFacade {
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams,
                           ZIMCallback callback) {
            if (callback == null) return;
            ZIMResponse response = new ZIMResponse();
            if (!sInstalled) {
                response.code = CODE_SYSTEM_ERROR;
                response.reason = "人脸认证未初始化";
            } else if (certifyId == null || certifyId.isEmpty()) {
                response.code = CODE_SYSTEM_ERROR;
                response.reason = "认证参数缺失";
            } else {
                response.code = CODE_NOT_PASSED;
                response.reason = "人脸认证未通过";
            }
            mHandler.post(() -> callback.response(response));
        }
    }
}
