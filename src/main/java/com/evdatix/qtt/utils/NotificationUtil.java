package com.evdatix.qtt.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evdatix.qtt.ui.activity.chats.ChatActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * Chat notifications: a tap opens the conversation.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "qtt_message";
    private static final NotificationUtil instance = new NotificationUtil();
    public NotificationManager mNotificationManager;

    public static NotificationUtil getInstance() {
        return instance;
    }

    public void showDefaultNotification(Context context, NotificationInfo info) {
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_HIGH));
        }
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setType(info.isGroup ? TIMConversationType.Group : TIMConversationType.C2C);
        chatInfo.setId(info.conversationId);
        chatInfo.setChatName(info.conversationTitle);
        Intent intent = new Intent(context, ChatActivity.class).putExtra(IntentKey.chatInfo, chatInfo)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pi = PendingIntent.getActivity(context, info.id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(info.smallIconResourceId)
                .setContentTitle(info.title)
                .setContentText(info.content)
                .setWhen(info.when)
                .setDefaults(info.remindType)
                .setLargeIcon(info.bitmap)
                .setContentIntent(pi)
                .setAutoCancel(true);
        mNotificationManager.notify(info.id, builder.build());
    }

    public void cancelAll() {
        if (mNotificationManager != null) {
            mNotificationManager.cancelAll();
        }
    }

    public static class NotificationInfo {
        private int id;
        private String conversationId;
        private String conversationTitle;
        private boolean isGroup;
        private String title;
        private String content;
        private long when;
        private int smallIconResourceId;
        private int remindType;
        private Bitmap bitmap;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getConversationId() {
            return conversationId;
        }

        public void setConversationId(String conversationId) {
            this.conversationId = conversationId;
        }

        public String getConversationTitle() {
            return conversationTitle;
        }

        public void setConversationTitle(String conversationTitle) {
            this.conversationTitle = conversationTitle;
        }

        public boolean isGroup() {
            return isGroup;
        }

        public void setGroup(boolean group) {
            isGroup = group;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getWhen() {
            return when;
        }

        public void setWhen(long when) {
            this.when = when;
        }

        public int getSmallIconResourceId() {
            return smallIconResourceId;
        }

        public void setSmallIconResourceId(int smallIconResourceId) {
            this.smallIconResourceId = smallIconResourceId;
        }

        public void setRemindType(int remindType) {
            this.remindType = remindType;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
