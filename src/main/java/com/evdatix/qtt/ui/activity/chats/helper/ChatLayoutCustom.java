/*
 * ChatLayoutCustom is a singleton shared by every chat screen. customizeChatLayout must run on a
 * ChatLayout first. It remembers that layout and sets up location drawing and the button.
 * sendCustomMessage then posts to it. Messages travel as Gson JSON of CustomMessageData. The same
 * class is used to write and to read them, so its field names are the wire format.
 */
package com.evdatix.qtt.ui.activity.chats.helper;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evdatix.qtt.R;
import com.evdatix.qtt.ui.activity.chats.ChatActivity;
import com.evdatix.qtt.ui.activity.chats.SelectLocationActivity;
import com.evdatix.qtt.utils.IntentKey;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

/**
 * The app's additions to the chat screen: a location button in the input bar, a location message
 * that opens its place when tapped, and sending the app's custom messages (JSON of
 * CustomMessageData) into the chat last customized.
 */
public class ChatLayoutCustom {
    private static final ChatLayoutCustom instance = new ChatLayoutCustom();
    /**
     * The weak reference lets the last customized layout be freed with its screen.
     * sendCustomMessage then drops the message instead of sending it.
     */
    private WeakReference<ChatLayout> chatLayout = new WeakReference<>(null);

    public static ChatLayoutCustom getInstance() {
        return instance;
    }

    /** The location button opens SelectLocationActivity in its send-to-chat mode. */
    public void customizeChatLayout(Context context, ChatLayout layout) {
        chatLayout = new WeakReference<>(layout);
        // The listener is set again on every call, before the duplicate-button check, so each
        // layout gets its own drawing.
        layout.getMessageLayout().setOnCustomMessageDrawListener((parent, info) -> {
            CustomMessageData data;
            try {
                // The custom element's bytes are read as UTF-8 and parsed as JSON.
                data = new Gson().fromJson(new String(((TIMCustomElem) info.getElement()).getData(), StandardCharsets.UTF_8), CustomMessageData.class);
            } catch (JsonParseException e) {
                // Data that isn't valid JSON draws nothing.
                return;
            }
            // Only messages of type "locat" that carry jsonData are drawn. Any other custom
            // message is left as it is.
            if (data == null || !"locat".equals(data.type) || data.jsonData == null) return;
            TextView place = new TextView(context);
            place.setText("[位置] " + data.jsonData.addressName + "\n" + data.jsonData.address);
            // Tapping the message opens SelectLocationActivity with the place name and address
            // joined by a newline, plus the latitude and longitude.
            place.setOnClickListener(v -> context.startActivity(new Intent(context, SelectLocationActivity.class)
                    .putExtra(IntentKey.locationName, data.jsonData.addressName + "\n" + data.jsonData.address)
                    .putExtra(IntentKey.locationLatitude, data.jsonData.latitude)
                    .putExtra(IntentKey.locationLongitude, data.jsonData.longitude)));
            parent.addMessageContentView(place);
        });
        // The bar is the send button's parent, so the new icon sits in the same row.
        ViewGroup bar = (ViewGroup) layout.getInputLayout().findViewById(R.id.send_btn).getParent();
        // The tag check stops a second location button being added when the same input bar is
        // customized again.
        if (bar.findViewWithTag("location") != null) return;
        ImageView location = new ImageView(context);
        location.setTag("location");
        location.setImageResource(R.drawable.ic_location);
        location.setOnClickListener(v -> context.startActivity(new Intent(context, SelectLocationActivity.class)
                .putExtra(IntentKey.pageName, ChatActivity.class.getSimpleName())));
        // The icon goes just before the last child. With three children it goes at index 2.
        bar.addView(location, bar.getChildCount() - 1);
    }

    public void sendCustomMessage(CustomMessageData data) {
        ChatLayout layout = chatLayout.get();
        // The data is turned into JSON and sent as a custom message.
        if (layout != null) layout.sendMessage(MessageInfoUtil.buildCustomMessage(new Gson().toJson(data)), false);
    }

    public static class CustomMessageData {
        public String type;
        public JsonData jsonData;

        public static class JsonData {
            public String addressName;
            public String address;
            public double latitude;
            public double longitude;
            public String locationPic;
        }
    }
}
