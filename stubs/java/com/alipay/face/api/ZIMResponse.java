// Stand-in for the Alibaba Cloud face-verification SDK (com.alipay.face.api), which no registry here
// serves: only the members this app uses. The outcome of one verification: code 1000 means passed.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
