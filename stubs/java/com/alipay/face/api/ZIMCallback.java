// Stand-in for the Alibaba Cloud face-verification SDK (com.alipay.face.api), which no registry here
// serves: only the members this app uses. Gets the outcome of ZIMFacade.verify.
package com.alipay.face.api;

public interface ZIMCallback {
    /** @return true when the result has been handled */
    boolean response(ZIMResponse response);
}
