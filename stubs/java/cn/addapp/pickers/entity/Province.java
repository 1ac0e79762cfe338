// Stand-in for android-pickers (cn.addapp.pickers), which no registry here serves: only the members
// this app uses. A province and its cities.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private List<City> cities = new ArrayList<>();

    public List<City> getCities() {
        return cities == null ? new ArrayList<>() : cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }
}
