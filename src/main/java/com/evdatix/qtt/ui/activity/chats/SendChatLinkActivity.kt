package com.evdatix.qtt.ui.activity.chats

/**
 * Holds the result code SelectContactsActivity answers with; ChatActivity's forwarding accepts
 * only its own code, 100.
 */
class SendChatLinkActivity {
    companion object {
        const val requestCode_SelectContacts = 100
    }
}
