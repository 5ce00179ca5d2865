// Stand-in for this app's addition to the IM UI kit: an emoji library group as the server sends it.
package com.tencent.qcloud.tim.uikit.qtt;

import java.util.List;

public class OtherEmojiEntity {
    private List<EmojiItemDetail> detailsList;

    public List<EmojiItemDetail> getDetailsList() {
        return detailsList;
    }

    public static class EmojiItemDetail {
        private String name;
        private String memesUrl;

        public String getName() {
            return name;
        }

        public String getMemesUrl() {
            return memesUrl;
        }
    }
}
