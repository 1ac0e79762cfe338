// Stand-in for android-pickers (cn.addapp.pickers), which no registry here serves: the address picker
// the app's AddressPickTask wraps. A dialog with province, city and county wheels over the tree it is
// given; each wheel follows the one before it. The listener gets the picked province and city, and
// the county, or null when the county wheel is hidden or the city has no counties.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import cn.addapp.pickers.entity.Area;
import cn.addapp.pickers.entity.City;
import cn.addapp.pickers.entity.County;
import cn.addapp.pickers.entity.Province;

public class AddressPicker extends WheelDialog {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private final List<Province> mProvinces = new ArrayList<>();
    private boolean mHideCounty;
    private int mProvinceIndex, mCityIndex, mCountyIndex;
    private OnAddressPickListener mListener;
    private NumberPicker mProvinceWheel, mCityWheel, mCountyWheel;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        if (provinces != null) {
            mProvinces.addAll(provinces);
        }
    }

    /** Only provinces and cities are picked; the listener then gets a null county. */
    public void setHideCounty(boolean hideCounty) {
        mHideCounty = hideCounty;
    }

    /** Starts on these names where they are found; a null or unknown name starts on the first entry. */
    public void setSelectedItem(String province, String city, String county) {
        mProvinceIndex = indexOf(mProvinces, province);
        mCityIndex = indexOf(cities(), city);
        mCountyIndex = indexOf(counties(), county);
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        mListener = listener;
    }

    private static int indexOf(List<? extends Area> areas, String name) {
        if (name == null) return 0;
        for (int i = 0; i < areas.size(); i++) {
            if (name.equals(areas.get(i).getAreaName())) return i;
        }
        return 0;
    }

    private List<City> cities() {
        return mProvinceIndex < mProvinces.size() ? mProvinces.get(mProvinceIndex).getCities() : new ArrayList<>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        return mCityIndex < cities.size() ? cities.get(mCityIndex).getCounties() : new ArrayList<>();
    }

    private static String[] names(List<? extends Area> areas) {
        String[] names = new String[areas.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = areas.get(i).toString();
        }
        return names;
    }

    @Override
    void buildWheels(LinearLayout row) {
        mProvinceWheel = newWheel(row);
        mCityWheel = newWheel(row);
        mProvinceWheel.setOnValueChangedListener((w, o, n) -> {
            mProvinceIndex = n;
            mCityIndex = 0;
            mCountyIndex = 0;
            refreshCities();
        });
        mCityWheel.setOnValueChangedListener((w, o, n) -> {
            mCityIndex = n;
            mCountyIndex = 0;
            refreshCounties();
        });
        if (!mHideCounty) {
            mCountyWheel = newWheel(row);
            mCountyWheel.setOnValueChangedListener((w, o, n) -> mCountyIndex = n);
        }
        setLabels(mProvinceWheel, names(mProvinces), mProvinceIndex);
        refreshCities();
    }

    private void refreshCities() {
        setLabels(mCityWheel, names(cities()), mCityIndex);
        refreshCounties();
    }

    private void refreshCounties() {
        if (mCountyWheel != null) {
            setLabels(mCountyWheel, names(counties()), mCountyIndex);
        }
    }

    @Override
    void onConfirm() {
        if (mListener == null || mProvinces.isEmpty()) return;
        List<City> cities = cities();
        if (cities.isEmpty()) return;
        Province province = mProvinces.get(Math.min(mProvinceIndex, mProvinces.size() - 1));
        City city = cities.get(Math.min(mCityIndex, cities.size() - 1));
        County county = null;
        List<County> counties = counties();
        if (!mHideCounty && !counties.isEmpty()) {
            county = counties.get(Math.min(mCountyIndex, counties.size() - 1));
        }
        mListener.onAddressPicked(province, city, county);
    }
}
