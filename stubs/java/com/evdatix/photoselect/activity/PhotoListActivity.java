// Stand-in for the in-house photo-select module's photo picker: lists the device's images
// (MediaStore) in a plain list; the user ticks up to totalNum and confirms. The result code is
// SELECT_PHOTO (the callers test for it), with the picks as MediaData in the "listMedia" extra.
package com.evdatix.photoselect.activity;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.SparseBooleanArray;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evdatix.photoselect.entity.MediaData;
import com.evdatix.photoselect.util.MediaUtil;

import java.util.ArrayList;
import java.util.List;

public class PhotoListActivity extends Activity {
    public static final int SELECT_PHOTO = 201;

    private final List<MediaData> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int totalNum = getIntent().getIntExtra(MediaUtil.IntentKey.totalNum, 9);
        String[] cols = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        try (Cursor c = getContentResolver().query(contentUri(), cols, MediaStore.MediaColumns.SIZE + " > 0", null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null) items.add(new MediaData(c.getString(0), c.getString(1), String.valueOf(c.getLong(2))));
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, "无法读取文件列表", Toast.LENGTH_SHORT).show();
        }
        List<String> names = new ArrayList<>();
        for (MediaData m : items) names.add(m.getFileName());
        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > totalNum) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + totalNum + "个", Toast.LENGTH_SHORT).show();
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            ArrayList<MediaData> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < items.size(); i++) if (checked.get(i)) picked.add(items.get(i));
            setResult(resultCode(), new Intent().putParcelableArrayListExtra("listMedia", picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    protected Uri contentUri() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    protected int resultCode() {
        return SELECT_PHOTO;
    }
}
