/*
 * Requests a location through a LocationService wrapper around the Baidu location SDK and reports
 * the outcome to one static BDLocationInterface callback. getLocation stores the callback, tears
 * down any earlier service, and starts a fresh one with a scan span of 0. The shared listener then
 * delivers a city and address text, reports an error, or keeps waiting for another result. All
 * state is static, so a newer call replaces the callback and the service that the listener uses.
 */
package com.brilano.module.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.brilano.base.BaseApplication;

import com.baidu.location.BDAbstractLocationListener;

public class BDLocationUtil {

    //定位相关
    private static BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null result or a server error ends here with an error callback; the listener stays
            // registered and the service keeps running.
            if(bdLocation == null || bdLocation.getLocType() == BDLocation.TypeServerError) {
                mBdLocationInterface.locationOnError("定位信息获取失败");
                return;
            }
            // Joins province, city and district directly, then adds street and location
            // description after single spaces. Any part the SDK leaves null appears as the text
            // null.
            String str = (bdLocation.getProvince()+bdLocation.getCity()+ bdLocation.getDistrict() +" "+ bdLocation.getStreet() + " " + bdLocation.getLocationDescribe());

            // Without a network connection, the result is delivered and the service stopped
            // whatever its type and even if the city is empty. returnLocationDetail then chooses
            // between data and error.
            if (!isNetWorkAvailable(BaseApplication.instance)) {
                returnLocationDetail(bdLocation.getCity(), str, bdLocation);
                locationService.unregisterListener(BDLocationUtil.mListener);
                locationService.stop();
                return;
            }
            // For these result types, delivery and stop happen only when getCity() is non-empty.
            // Otherwise the listener stays registered and waits for the next result.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation ||
                    bdLocation.getLocType() == BDLocation.TypeNetWorkLocation ||
                    bdLocation.getLocType() == BDLocation.TypeOffLineLocation) {
                if (!TextUtils.isEmpty(bdLocation.getCity())) {
                    returnLocationDetail(bdLocation.getCity(), str, bdLocation);
                    locationService.unregisterListener(BDLocationUtil.mListener);
                    locationService.stop();
                }
            } else {
                if (bdLocation.getLocType() == BDLocation.TypeServerError) {
                    mBdLocationInterface.locationOnError("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因 ");
                } else if (bdLocation.getLocType() == BDLocation.TypeNetWorkException) {
                    mBdLocationInterface.locationOnError("网络不同导致定位失败，请检查网络是否通畅");
                } else if (bdLocation.getLocType() == BDLocation.TypeCriteriaException) {
                    mBdLocationInterface.locationOnError("无法获取有效定位依据导致定位失败");
                } else {
                    // Any other result type is handled like the successful ones above: it is
                    // delivered, and the service stopped, only once a city is present.
                    if (!TextUtils.isEmpty(bdLocation.getCity())) {
                        returnLocationDetail(bdLocation.getCity(), str, bdLocation);
                        locationService.unregisterListener(BDLocationUtil.mListener);
                        locationService.stop();
                    }
                }
            }
        }
    };
    private static BDLocationInterface mBdLocationInterface;
    private static LocationService locationService;//定位Service接口类
    private static Vibrator mVibrator;//震动接口类

    public static void getLocation(BDLocationInterface bdLocationInterface) throws Exception {
        mVibrator = (Vibrator) BaseApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
        mBdLocationInterface = bdLocationInterface;
        // Unregistering and stopping the previous service keeps an older request from reporting
        // into the callback that was just stored.
        if (locationService != null) {
            locationService.unregisterListener(mListener);
            locationService.stop();
        }
        locationService = new LocationService(BaseApplication.instance);

        //注册监听
        locationService.registerListener(mListener);
        locationService.getDefaultLocationClientOption().setScanSpan(0);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        // Starts the service only after the listener is registered and the option is set.
        locationService.start();// 启动定位SDK
    }




    /**
     * Sends data only when both the city and the address text are non-empty. For example, a
     * non-empty city with an address goes to locationData, while an empty city goes to the error
     * callback instead.
     */
    private static void returnLocationDetail(String path, String content, BDLocation bdLocation) {
        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(content)) {
            mBdLocationInterface.locationData(path, content, bdLocation);
        } else {
            mBdLocationInterface.locationOnError("定位数据获取失败");
        }
    }


    /**
     * 判断网络是否已联网（用于baidu地图定位）
     */
    public static boolean isNetWorkAvailable(Context context) {
        // Returns true when there is an active network and it reports itself available; whether it
        // actually reaches the internet is not tested.
        ConnectivityManager ConnectMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ConnectMgr.getActiveNetworkInfo();
        if (info == null || !info.isAvailable()) {
            return false;
        }
        return true;
    }

    /**
     * 判断GPS是否开启
     * @param context
     * @return true 表示开启
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Checks only the GPS provider, so network-based location may still work when this returns
        // false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    public interface BDLocationInterface {
        void locationData(String city, String address, BDLocation bdLocation);

        void locationOnError(String error);
    }


    /**
     * Restarts the current service with its existing listener and option. getLocation must have
     * run first, because locationService is null until then.
     */
    public static void startLocation() {
        locationService.start();
    }

}
