package com.evdatix.qtt.utils;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

/**
 * Texts holding the chat faces ("[name]"): the faces stay as their text.
 */
public class EmojiUtil {

    public CharSequence getEmojiText(Context context, String text) {
        return text == null ? "" : text;
    }

    /** As getEmojiText, for 12sp text. */
    public CharSequence getEmojiText12Sp(Context context, String text) {
        return getEmojiText(context, text);
    }

    public boolean isContainsEmoji(String text) {
        if (text == null) return false;
        for (Emoji e : FaceManager.getEmojiList()) if (text.contains(e.getFilter())) return true;
        return false;
    }
}
