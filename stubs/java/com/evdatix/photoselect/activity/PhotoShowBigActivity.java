// Stand-in for the in-house photo-select module's image viewer: shows the images of listPath one
// at a time (tap the left or right half to move). With operationState 1 a delete button removes
// the shown image; leaving then returns RESULT_OK with the remaining listPath and isDelete true.
package com.evdatix.photoselect.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class PhotoShowBigActivity extends Activity {
    public static class IntentKey {
        public static final String listPath = "listPath";
        public static final String currentPosition = "currentPosition";
        /** 1 shows the delete button. */
        public static final String operationState = "operationState";
        /** 1: listPath holds file paths. */
        public static final String photoDataSource = "photoDataSource";
        public static final String isDelete = "isDelete";
    }

    private ArrayList<String> paths;
    private int position;
    private boolean deleted;
    private TextView count;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        paths = in.getStringArrayListExtra(IntentKey.listPath);
        if (paths == null) paths = new ArrayList<>();
        position = in.getIntExtra(IntentKey.currentPosition, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        count = new TextView(this);
        root.addView(count);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_UP) show(position + (e.getX() < v.getWidth() / 2f ? -1 : 1));
            return true;
        });
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        if (in.getIntExtra(IntentKey.operationState, 0) == 1) {
            Button delete = new Button(this);
            delete.setText("删除");
            delete.setOnClickListener(v -> {
                if (paths.isEmpty()) return;
                paths.remove(position);
                deleted = true;
                if (paths.isEmpty()) finish();
                else show(position);
            });
            root.addView(delete);
        }
        setContentView(root);
        show(position);
    }

    private void show(int p) {
        if (paths.isEmpty()) return;
        position = Math.max(0, Math.min(p, paths.size() - 1));
        count.setText((position + 1) + "/" + paths.size());
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 2;
        image.setImageBitmap(BitmapFactory.decodeFile(paths.get(position), opts));
    }

    @Override
    public void finish() {
        if (deleted) {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(IntentKey.listPath, paths).putExtra(IntentKey.isDelete, true));
        }
        super.finish();
    }
}
