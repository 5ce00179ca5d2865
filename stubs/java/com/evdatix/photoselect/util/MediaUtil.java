// Stand-in for the in-house photo-select module: the picker's intent keys.
package com.evdatix.photoselect.util;

public class MediaUtil {
    public static class IntentKey {
        /** Most items the user may tick. */
        public static final String totalNum = "totalNum";
        public static final String isShowPhoto = "isShowPhoto";
    }
}
