/*
 * Callback through which EmojiCusAdapter reports a tapped grid position.
 */
package com.evdatix.qtt.ui.activity.chats

interface EmojiItemClickListener {

    /**
     * 点击表情
     */
    fun onEmojiItemClick(position: Int)
}
