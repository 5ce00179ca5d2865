// Stand-in for TinyPinyin's Android city dictionary: hands out the city words of the Java
// dictionary in the TinyPinyin jar (none when that jar's word list cannot be read).
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.Collections;
import java.util.Map;

public final class CnCityDict extends PinyinMapDict {
    private static CnCityDict instance;
    private final Map<String, String[]> mapping;

    private CnCityDict(Map<String, String[]> mapping) {
        this.mapping = mapping;
    }

    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            Map<String, String[]> m;
            try {
                m = com.github.promeg.tinypinyin.lexicons.java.cncity.CnCityDict.getInstance().mapping();
            } catch (RuntimeException e) {
                m = Collections.emptyMap();
            }
            instance = new CnCityDict(m);
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return mapping;
    }
}
