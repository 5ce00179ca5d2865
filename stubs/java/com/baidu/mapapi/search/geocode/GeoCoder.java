// Stand-in for the Baidu Map SDK's geocoder: any point reverse-geocodes to the address of the
// location setting, with that setting's place as the one nearby place; answered on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.StubPlace;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Releases the listener; answers still on their way are dropped. */
    public void destroy() {
        listener = null;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        BDLocation fix = StubPlace.fix();
        List<com.baidu.mapapi.search.core.PoiInfo> pois = new ArrayList<>();
        pois.add(StubPlace.poi(fix));
        ReverseGeoCodeResult result = new ReverseGeoCodeResult(fix.getAddress().address, option.location, pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetReverseGeoCodeResult(result);
        });
        return true;
    }
}
