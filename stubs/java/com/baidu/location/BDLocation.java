// Stand-in for the Baidu Location SDK: a fix taken from the SharedPreferences file "stub_location"
// (string keys lat, lng, address, city, province, poi); keys left unset give a fixed point in
// Beijing. Set it with e.g.
// context.getSharedPreferences("stub_location", 0).edit().putString("lat", "31.23").apply().
package com.baidu.location;

import android.content.Context;
import android.content.SharedPreferences;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String address;
    private final String city;
    private final String province;
    private final String poi;

    private BDLocation(SharedPreferences p) {
        latitude = Double.parseDouble(get(p, "lat", "39.908823"));
        longitude = Double.parseDouble(get(p, "lng", "116.39747"));
        address = get(p, "address", "中国北京市东城区东长安街");
        city = get(p, "city", "北京市");
        province = get(p, "province", "北京市");
        poi = get(p, "poi", "天安门");
    }

    private static String get(SharedPreferences p, String key, String def) {
        return p == null ? def : p.getString(key, def);
    }

    /** The position the stand-ins report; a null context gives the fixed default point. */
    public static BDLocation fromSetting(Context context) {
        return new BDLocation(context == null ? null : context.getSharedPreferences("stub_location", Context.MODE_PRIVATE));
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return 10f;
    }

    public String getCity() {
        return city;
    }

    public String getProvince() {
        return province;
    }

    public Address getAddress() {
        return new Address(address);
    }

    /** Name of the place at the fix (stand-in only: the map search stand-ins answer with it). */
    public String getPoiName() {
        return poi;
    }
}
