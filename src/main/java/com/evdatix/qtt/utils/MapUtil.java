package com.evdatix.qtt.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.evdatix.qtt.MyApp;

/**
 * Navigation in the installed map apps (Baidu, Gaode, Tencent) through their URI schemes.
 * The start point is the device's own position; the destination is given in GCJ-02.
 */
public class MapUtil {

    private static boolean isInstalled(String packageName) {
        try {
            MyApp.getInstance().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isBaiduMapInstalled() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isGdMapInstalled() {
        return isInstalled("com.autonavi.minimap");
    }

    public static boolean isTencentMapInstalled() {
        return isInstalled("com.tencent.map");
    }

    private static void open(Context context, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        open(context, "baidumap://map/direction?destination=name:" + Uri.encode(dName) + "|latlng:" + dLat + "," + dLon + "&coord_type=gcj02&mode=driving");
    }

    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        open(context, "amapuri://route/plan/?dlat=" + dLat + "&dlon=" + dLon + "&dname=" + Uri.encode(dName) + "&dev=0&t=0");
    }

    public static void openTencentMap(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        open(context, "qqmap://map/routeplan?type=drive&to=" + Uri.encode(dName) + "&tocoord=" + dLat + "," + dLon);
    }

    /** Baidu (BD-09) to Gaode (GCJ-02) coordinates: returns {longitude, latitude}. */
    public static double[] bdToGaoDe(double bdLat, double bdLon) {
        double piX = Math.PI * 3000.0 / 180.0;
        double x = bdLon - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * piX);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * piX);
        return new double[]{z * Math.cos(theta), z * Math.sin(theta)};
    }
}
