// Stand-in for the Baidu location SDK (com.baidu.location), which no registry here serves: only the
// members this app calls. Receives the results of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
