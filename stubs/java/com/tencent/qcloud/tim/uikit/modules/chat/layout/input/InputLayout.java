// Stand-in for the Tencent IM UI kit: chat input bar (text field, face button opening the face
// panel, send button). Send passes the typed text as a text message to the message handler and
// clears the field; an empty field sends nothing.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface OnCheckPermission {
        void onCheck(String[] permissions);
    }

    private final EditText inputText;
    private final FrameLayout facePanel;
    private MessageHandler messageHandler;
    private boolean customFaces = true;
    private FaceFragment faceFragment;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        inputText = new EditText(context);
        bar.addView(inputText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        ImageView faceBtn = new ImageView(context);
        faceBtn.setId(R.id.face_btn);
        faceBtn.setImageResource(R.drawable.action_face_selector);
        faceBtn.setOnClickListener(v -> toggleFaces());
        bar.addView(faceBtn);
        Button sendBtn = new Button(context);
        sendBtn.setId(R.id.send_btn);
        sendBtn.setText("发送");
        sendBtn.setOnClickListener(v -> {
            String text = inputText.getText().toString();
            if (text.isEmpty()) return;
            if (messageHandler != null) messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
            inputText.setText("");
        });
        bar.addView(sendBtn);
        addView(bar);
        facePanel = new FrameLayout(context);
        facePanel.setId(generateViewId());
        facePanel.setVisibility(GONE);
        addView(facePanel, LayoutParams.MATCH_PARENT, (int) (200 * getResources().getDisplayMetrics().density));
    }

    private FragmentManager fragments() {
        return ((FragmentActivity) getContext()).getSupportFragmentManager();
    }

    private void toggleFaces() {
        if (facePanel.getVisibility() == VISIBLE) {
            facePanel.setVisibility(GONE);
            return;
        }
        hideSoftInput();
        if (faceFragment == null) {
            faceFragment = new FaceFragment(customFaces);
            faceFragment.setListener(new FaceFragment.OnEmojiClickListener() {
                @Override
                public void onEmojiDelete() {
                    int i = inputText.getSelectionStart();
                    if (i > 0) inputText.getText().delete(i - 1, i);
                }

                @Override
                public void onEmojiClick(Emoji emoji) {
                    inputText.getText().insert(Math.max(0, inputText.getSelectionStart()), emoji.getFilter());
                }

                @Override
                public void onCustomFaceClick(int groupIndex, Emoji emoji) {
                    if (messageHandler != null) messageHandler.sendMessage(MessageInfoUtil.buildCustomMessageWithEmoji(emoji.getFilter()));
                }
            });
            fragments().beginTransaction().replace(facePanel.getId(), faceFragment).commitAllowingStateLoss();
        }
        facePanel.setVisibility(VISIBLE);
    }

    /** The face panel is built afresh when next opened. */
    private void dropFaces() {
        if (faceFragment == null) return;
        fragments().beginTransaction().remove(faceFragment).commitAllowingStateLoss();
        faceFragment = null;
    }

    public EditText getInputText() {
        return inputText;
    }

    public void hideSoftInput() {
        SoftKeyBoardUtil.hideKeyBoard(inputText);
    }

    /** Back to plain typing: the face panel closes. */
    public void initmCurrentState() {
        facePanel.setVisibility(GONE);
    }

    public void reLoadFaceFragment() {
        customFaces = true;
        dropFaces();
    }

    public void reLoadFaceFragmentNoCusEmoji() {
        customFaces = false;
        dropFaces();
    }

    // The stand-in has no voice or "more" (photo, camera, file) inputs, so switching them off and
    // the permission check they would ask for have nothing to act on.
    public void disableAudioInput(boolean disable) {
    }

    public void disableMoreInput(boolean disable) {
    }

    public void setOnCheckPermission(OnCheckPermission check) {
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
