// Stand-in for the Baidu Map SDK's place search: finds the place of the location setting when the
// keyword is part of its name or address, else nothing; answered on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.StubPlace;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /** Releases the listener; answers still on their way are dropped. */
    public void destroy() {
        listener = null;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiInfo place = StubPlace.poi(StubPlace.fix());
        List<PoiInfo> found = new ArrayList<>();
        String key = option.keyword == null ? "" : option.keyword;
        if (place.getName().contains(key) || place.getAddress().contains(key)) found.add(place);
        PoiResult result = new PoiResult(found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetPoiResult(result);
        });
        return true;
    }
}
