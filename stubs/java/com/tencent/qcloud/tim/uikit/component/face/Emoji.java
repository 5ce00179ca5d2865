// Stand-in for the Tencent IM UI kit: one face; its filter is the text put into messages (a
// custom emoji's filter is its memesUrl).
package com.tencent.qcloud.tim.uikit.component.face;

public class Emoji {
    private final String filter;

    public Emoji(String filter) {
        this.filter = filter;
    }

    public String getFilter() {
        return filter;
    }
}
