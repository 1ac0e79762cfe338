// Stand-in for android-pickers (cn.addapp.pickers), which no registry here serves: only the members
// this app uses. One place of the address tree: its id and name. The server's address tree is read
// into these classes by Gson, by field name.
package cn.addapp.pickers.entity;

import java.io.Serializable;

public abstract class Area implements Serializable {
    private String areaId;
    private String areaName;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    @Override
    public String toString() {
        return areaName == null ? "" : areaName;
    }
}
