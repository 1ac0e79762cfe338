/*
 * Wraps a single LocationClient built on the application context, so holding the service does not
 * keep an activity alive. The client gets the default option at construction. Callers register
 * listeners, optionally replace the option, then call start and later stop.
 */
package com.brilano.module.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位服务：包装一个 LocationClient，监听的注册、定位参数和启停都经由它
 */
public class LocationService {

    private final LocationClient client;

    private LocationClientOption mOption;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
        client.setLocOption(getDefaultLocationClientOption());
    }

    /**
     * 注册定位监听
     * @return 是否已注册
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            client.unRegisterLocationListener(listener);
        }
    }

    /**
     * 设置定位参数；定位中修改时先停止
     * @return 是否已设置
     */
    public boolean setLocationOption(LocationClientOption option) {
        if (option == null) {
            return false;
        }
        // A running client is stopped before the option changes and is not restarted here, so
        // location stays off until start is called again.
        if (client.isStarted()) {
            client.stop();
        }
        client.setLocOption(option);
        return true;
    }

    /**
     * 默认定位参数（同一个对象，调用方可在其上修改后再设置）：高精度、gcj02 坐标、需要地址、打开 GPS
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built once, on the first call, which the constructor makes. Later calls return that same
        // object, so edits to it are shared with every caller.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("gcj02");
            mOption.setIsNeedAddress(true);
            mOption.setOpenGps(true);
        }
        return mOption;
    }

    public void start() {
        // Both start and stop lock on client, so their isStarted check and the call that follows
        // cannot interleave with each other.
        synchronized (client) {
            if (!client.isStarted()) {
                client.start();
            }
        }
    }

    public void stop() {
        synchronized (client) {
            if (client.isStarted()) {
                client.stop();
            }
        }
    }
}
