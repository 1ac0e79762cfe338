// Stand-in for android-pickers (cn.addapp.pickers), which no registry here serves: only the members
// this app uses. A county (district) of a city.
package cn.addapp.pickers.entity;

public class County extends Area {
    private String cityId;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
