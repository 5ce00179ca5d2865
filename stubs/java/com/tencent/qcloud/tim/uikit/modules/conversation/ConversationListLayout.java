// Stand-in for the Tencent IM UI kit: the conversation list view.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    OnItemClickListener click;
    OnItemLongClickListener longClick;

    public ConversationListLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        click = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClick = listener;
    }
}
