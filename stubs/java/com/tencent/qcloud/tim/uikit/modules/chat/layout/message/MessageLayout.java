// Stand-in for the Tencent IM UI kit: the chat's message list, one row per message (sender's name and
// display text), with the long-press menu.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);

        /** type 1: phone number, 2: link */
        void onTextSpanClick(int type, String content);

        void onFileClick(String filePath);
    }

    private static final Pattern PHONE = Pattern.compile("\\d{7,13}");
    private final List<MessageInfo> data = new ArrayList<>();
    private OnItemClickListener listener;
    private ChatLayout.onCallBack callBack;
    private IOnCustomMessageDrawListener customDraw;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                LinearLayout row = new LinearLayout(parent.getContext());
                row.setPadding(24, 12, 24, 12);
                row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                row.addView(new TextView(parent.getContext()));
                TextView content = new TextView(parent.getContext());
                content.setPadding(24, 0, 0, 0);
                row.addView(content, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                return new ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                MessageInfo info = data.get(position);
                ViewGroup row = (ViewGroup) holder.itemView;
                TextView user = (TextView) row.getChildAt(0);
                TextView content = (TextView) row.getChildAt(1);
                String name = info.getTimMessage().isSelf() ? "我" : TIMFriendshipManager.getInstance().queryUserProfile(info.getFromUser()).getNickName();
                user.setText(TextUtils.isEmpty(name) ? info.getFromUser() : name);
                content.setText(String.valueOf(info.getExtra()));
                // a custom message (not an emoji) shows the view the app draws for it, if it draws one
                content.setVisibility(VISIBLE);
                if (row.getChildCount() > 2) row.removeViewAt(2);
                TIMElem elem = info.getElement();
                if (customDraw != null && elem instanceof TIMCustomElem && !MessageInfoUtil.EMOJI.equals(((TIMCustomElem) elem).getDesc()))
                    customDraw.onDraw(view -> {
                        content.setVisibility(GONE);
                        row.addView(view, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                    }, info);
                // Positions count a header row before the first message, as the app's handlers expect.
                user.setOnClickListener(v -> {
                    if (listener != null) listener.onUserIconClick(v, position + 1, info);
                });
                content.setOnClickListener(v -> contentClick(info));
                content.setOnLongClickListener(v -> {
                    if (listener != null) listener.onMessageLongClick(v, position + 1, info);
                    return true;
                });
            }

            @Override
            public int getItemCount() {
                // Counts only the messages. The kit's own message list adds a loading header row
                // at index 0, which this stub leaves out. So a row's adapter position here is one
                // lower than the position its handlers receive.
                return data.size();
            }
        });
    }

    /** A file opens; in a text the tapped span is its first link, else its first phone number. */
    private void contentClick(MessageInfo info) {
        TIMElem elem = info.getElement();
        if (listener == null) return;
        if (elem instanceof TIMFileElem) listener.onFileClick(info.getDataPath());
        if (!(elem instanceof TIMTextElem)) return;
        String text = ((TIMTextElem) elem).getText();
        Matcher m = Patterns.WEB_URL.matcher(text);
        if (m.find()) listener.onTextSpanClick(2, m.group());
        else if ((m = PHONE.matcher(text)).find()) listener.onTextSpanClick(1, m.group());
    }

    public void setData(List<MessageInfo> list) {
        data.clear();
        data.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!data.isEmpty()) scrollToPosition(data.size() - 1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDraw = listener;
    }

    public void setOnCallBack(ChatLayout.onCallBack callBack) {
        this.callBack = callBack;
    }

    private static void add(List<PopMenuAction> actions, String name, PopActionClickListener click) {
        PopMenuAction action = new PopMenuAction();
        action.setActionName(name);
        action.setActionClickListener(click);
        actions.add(action);
    }

    /** The message's menu (copy, forward, share, save, add emoji, report, by kind) beside view. */
    public void showItemPopMenu(int index, MessageInfo info, View view) {
        if (callBack == null) return;
        TIMElem elem = info.getElement();
        List<PopMenuAction> actions = new ArrayList<>();
        if (elem instanceof TIMTextElem) {
            add(actions, "复制", (p, d) -> ((ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("message", ((TIMTextElem) elem).getText())));
        }
        add(actions, "转发", (p, d) -> callBack.onTranspond(info));
        if (elem instanceof TIMTextElem || elem instanceof TIMImageElem) add(actions, "分享", (p, d) -> callBack.onShare(info));
        if (elem instanceof TIMImageElem) {
            add(actions, "保存", (p, d) -> callBack.saveMessage(info.getDataPath(), new File(info.getDataPath()).getName()));
        }
        if (elem instanceof TIMCustomElem && MessageInfoUtil.EMOJI.equals(((TIMCustomElem) elem).getDesc())) {
            add(actions, "添加表情", (p, d) -> callBack.onAddEmoji(new String(((TIMCustomElem) elem).getData(), StandardCharsets.UTF_8)));
        }
        add(actions, "举报", (p, d) -> callBack.reportMessage(info));
        View pop = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);
        ListView list = pop.findViewById(R.id.pop_menu_list);
        PopDialogAdapter adapter = new PopDialogAdapter();
        list.setAdapter(adapter);
        adapter.setDataSource(actions);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        PopupWindow window = PopWindowUtil.popupWindow(pop, view, at[0], at[1]);
        list.setOnItemClickListener((parent, v, pos, id) -> {
            actions.get(pos).getActionClickListener().onActionClick(index, info);
            window.dismiss();
        });
    }
}
