// Stand-in for the Tencent IM UI kit: the built-in faces ("[name]" texts, shown as text: the
// stand-in draws no face images).
package com.tencent.qcloud.tim.uikit.component.face;

import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FaceManager {
    private static final List<Emoji> emojiList = new ArrayList<>();

    static {
        for (String s : new String[]{"[微笑]", "[大笑]", "[偷笑]", "[流泪]", "[生气]", "[惊讶]", "[点赞]", "[握手]", "[鼓掌]", "[玫瑰]", "[爱心]", "[OK]"}) {
            emojiList.add(new Emoji(s));
        }
    }

    public static List<Emoji> getEmojiList() {
        return emojiList;
    }

    public static boolean isFaceChar(String text) {
        for (Emoji e : emojiList) if (e.getFilter().equals(text)) return true;
        return false;
    }

    /** Faces stay text here, so this only puts text into the view (cursor at the end) if it differs. */
    public static void handlerEmojiText(TextView view, String text, boolean typing) {
        if (text.contentEquals(view.getText())) return;
        view.setText(text);
        if (view instanceof EditText) ((EditText) view).setSelection(text.length());
    }
}
