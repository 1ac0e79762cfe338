// Stand-in for android-pickers (cn.addapp.pickers), which no registry here serves: only the members
// this app uses. A city and its counties.
package cn.addapp.pickers.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private String provinceId;
    private List<County> counties = new ArrayList<>();

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public List<County> getCounties() {
        return counties == null ? new ArrayList<>() : counties;
    }

    public void setCounties(List<County> counties) {
        this.counties = counties;
    }
}
