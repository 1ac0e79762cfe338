// Stand-in for the Alibaba Cloud face-verification SDK (com.alipay.face.api), which no registry here
// serves: only the members this app calls.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {

    private ZIMFacadeBuilder() {
    }

    public static ZIMFacade create(Context context) {
        return new ZIMFacade.Local();
    }
}
