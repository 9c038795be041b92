// Stand-in for the Baidu location SDK's LocationClientOption: the options a LocationClient is started with.
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    String coorType = "gcj02";

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
