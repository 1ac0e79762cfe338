// Stand-in for the face-verification SDK's record service (package com.veldavan.face, the SDK's own
// package renamed in this app), which no registry here serves: only the members this app calls.
// Exceptions go to the Android log.
package com.veldavan.face.log;

import android.util.Log;

public final class RecordService {

    private static final RecordService INSTANCE = new RecordService();

    private RecordService() {
    }

    public static RecordService getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.w("RecordService", "face SDK exception", throwable);
    }
}
