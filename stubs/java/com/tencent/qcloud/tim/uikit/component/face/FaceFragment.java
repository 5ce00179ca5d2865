// Stand-in for the Tencent IM UI kit: the face panel, a grid of the built-in faces, a delete
// cell and, with custom faces on, the user's custom emojis and a manage cell.
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.qcloud.tim.uikit.qtt.EmojiEventConstants;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FaceFragment extends Fragment {
    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onCustomFaceClick(int groupIndex, Emoji emoji);
    }

    private final boolean showCustomFace;
    private OnEmojiClickListener listener;

    public FaceFragment(boolean showCustomFace) {
        this.showCustomFace = showCustomFace;
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        List<Emoji> faces = FaceManager.getEmojiList();
        List<Emoji> custom = showCustomFace ? customFaces() : new ArrayList<>();
        List<String> labels = new ArrayList<>();
        for (Emoji e : faces) labels.add(e.getFilter());
        labels.add("删除");
        for (int i = 1; i <= custom.size(); i++) labels.add("表情" + i);
        if (showCustomFace) labels.add("管理");
        GridView grid = new GridView(getContext());
        grid.setNumColumns(4);
        // Built-in faces and custom emojis appear only as text labels in a plain four-column grid
        // in this stub, whereas the kit's face panel draws the face images.
        grid.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        grid.setOnItemClickListener((parent, view, pos, id) -> {
            int n = faces.size();
            if (pos < n) listener.onEmojiClick(faces.get(pos));
            else if (pos == n) listener.onEmojiDelete();
            else if (pos <= n + custom.size()) listener.onCustomFaceClick(0, custom.get(pos - n - 1));
            else EventBus.getDefault().post(EmojiEventConstants.MANAGER);
        });
        return grid;
    }

    /** The custom emojis the app caches (prefs "user", key emoji_custom: a JSON list with memesUrl). */
    private List<Emoji> customFaces() {
        List<Emoji> list = new ArrayList<>();
        String json = requireContext().getSharedPreferences("user", Context.MODE_PRIVATE).getString("emoji_custom", "");
        if (!TextUtils.isEmpty(json)) {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                list.add(new Emoji(e.getAsJsonObject().get("memesUrl").getAsString()));
            }
        }
        return list;
    }
}
