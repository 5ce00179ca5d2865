// Stand-in for this app's addition to the IM UI kit: EventBus events of the emoji panel.
package com.tencent.qcloud.tim.uikit.qtt;

public class EmojiEventConstants {
    /** open custom emoji management */
    public static final String MANAGER = "emoji_manager";
    /** custom emojis changed: reload the panel */
    public static final String REFRESH = "emoji_refresh";
    /** chat input changed: offer matching emojis */
    public static final String ASSOCIATE_EMOJI_OPEN = "emoji_associate_open";
}
