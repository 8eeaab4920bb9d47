// Stand-in for the Baidu Location SDK: the listener that LocationClient reports to.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
