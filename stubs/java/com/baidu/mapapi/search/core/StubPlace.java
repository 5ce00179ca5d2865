// Stand-in helper for the Baidu Map search stand-ins: the one place they know, taken from the
// location setting (see com.baidu.location.BDLocation).
package com.baidu.mapapi.search.core;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;

public class StubPlace {
    public static BDLocation fix() {
        return BDLocation.fromSetting(SDKInitializer.getContext());
    }

    public static PoiInfo poi(BDLocation fix) {
        PoiInfo info = new PoiInfo();
        info.setName(fix.getPoiName());
        info.setAddress(fix.getAddress().address);
        info.setLocation(new LatLng(fix.getLatitude(), fix.getLongitude()));
        return info;
    }
}
