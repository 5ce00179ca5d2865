// Stand-in for the Tencent IM UI kit: chat input bar (text field, face button opening the face
// panel, "more" button opening picture, camera and file entries, send button). Send passes the typed
// text as a text message to the message handler and clears the field; an empty field sends nothing.
// A picture, photo or file that is picked goes to the handler as an image or file message; a missing
// permission goes to the app's permission check instead.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragment;
import com.tencent.qcloud.tim.uikit.component.video.CameraActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;

import java.io.File;

/**
 * Unlike the real kit's input bar, the send button here stays visible even while the field is
 * empty, and the more panel offers only picture, camera and file, with no video-recording entry.
 */
public class InputLayout extends LinearLayout {
    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface OnCheckPermission {
        void onCheck(String[] permissions);
    }

    private final EditText inputText;
    private final FrameLayout facePanel;
    private final Button moreBtn;
    private final LinearLayout morePanel;
    private OnCheckPermission onCheckPermission;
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
        moreBtn = new Button(context);
        moreBtn.setId(R.id.more_btn);
        moreBtn.setText("+");
        moreBtn.setOnClickListener(v -> toggleMore());
        bar.addView(moreBtn);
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
        morePanel = new LinearLayout(context);
        morePanel.setVisibility(GONE);
        more("图片", Manifest.permission.READ_EXTERNAL_STORAGE, () -> pick("image/*", false));
        more("拍照", Manifest.permission.CAMERA, () -> {
            CameraActivity.setCameraCallBack((type, data) -> send(MessageInfoUtil.buildImageMessage(Uri.fromFile(new File((String) data)), true)));
            getContext().startActivity(new Intent(getContext(), CameraActivity.class));
        });
        more("文件", Manifest.permission.READ_EXTERNAL_STORAGE, () -> pick("*/*", true));
        addView(morePanel);
    }

    private void toggleMore() {
        morePanel.setVisibility(morePanel.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /** An entry of the "more" panel: it acts only with its permission, else the app is asked to request it. */
    private void more(String name, String permission, Runnable action) {
        TextView entry = new TextView(getContext());
        entry.setText(name);
        entry.setPadding(24, 24, 24, 24);
        entry.setOnClickListener(v -> {
            morePanel.setVisibility(GONE);
            if (ContextCompat.checkSelfPermission(getContext(), permission) == PackageManager.PERMISSION_GRANTED) action.run();
            else if (onCheckPermission != null) onCheckPermission.onCheck(new String[]{permission});
        });
        morePanel.addView(entry);
    }

    private void pick(String type, boolean file) {
        PickFragment f = new PickFragment();
        f.input = this;
        f.file = file;
        fragments().beginTransaction().add(f, null).commitNow();
        f.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType(type).addCategory(Intent.CATEGORY_OPENABLE), 1);
    }

    private void send(MessageInfo msg) {
        if (messageHandler != null) messageHandler.sendMessage(msg);
    }

    /** Receives the picker's answer for the input bar. */
    public static class PickFragment extends Fragment {
        InputLayout input;
        boolean file;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != android.app.Activity.RESULT_OK || data == null || data.getData() == null || input == null) return;
            input.send(file ? MessageInfoUtil.buildFileMessage(data.getData().getPath()) : MessageInfoUtil.buildImageMessage(data.getData(), true));
        }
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

    // The stand-in has no voice input, so switching it off has nothing to act on.
    public void disableAudioInput(boolean disable) {
    }

    public void disableMoreInput(boolean disable) {
        moreBtn.setVisibility(disable ? GONE : VISIBLE);
        if (disable) morePanel.setVisibility(GONE);
    }

    public void setOnCheckPermission(OnCheckPermission check) {
        onCheckPermission = check;
    }

    public MessageHandler getMessageHandler() {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }
}
