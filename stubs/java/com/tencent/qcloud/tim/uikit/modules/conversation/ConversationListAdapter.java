// Stand-in for the Tencent IM UI kit: conversation rows (title, pin mark, unread count, last
// message text).
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row here is a single TextView with no avatar or message time, unlike the real kit, whose
 * rows also show the avatar and the time of the last message.
 */
public class ConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ConversationInfo> mDataSource = new ArrayList<>();
    private final ConversationListLayout layout;

    ConversationListAdapter(ConversationListLayout layout) {
        this.layout = layout;
    }

    public List<ConversationInfo> getmDataSource() {
        return mDataSource;
    }

    void setDataSource(List<ConversationInfo> list) {
        mDataSource.clear();
        mDataSource.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(32, 24, 32, 24);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = mDataSource.get(position);
        TextView row = (TextView) holder.itemView;
        row.setText(info.getTitle() + (info.isTop() ? " [置顶]" : "") + (info.getUnRead() > 0 ? " (" + info.getUnRead() + ")" : "")
                + "\n" + info.getLastMessage().getExtra());
        row.setOnClickListener(v -> {
            if (layout.click != null) layout.click.onItemClick(v, position, info);
        });
        row.setOnLongClickListener(v -> {
            if (layout.longClick != null) layout.longClick.onItemLongClick(v, position, info);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mDataSource.size();
    }
}
