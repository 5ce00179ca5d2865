// Stand-in for ShareSDK's one-key share: hands the text (and link) to the target app through a
// plain send intent, or to the system chooser when no target is set. A target whose app is not
// installed, or no app taking the intent, is reported through onError; a started share as onComplete.
package cn.sharesdk.onekeyshare;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private String platform;
    private String title;
    private String text;
    private String url;
    private PlatformActionListener callback;

    public void setDisappearShareToast(boolean disappear) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
    }

    public void setImageData(Bitmap bitmap) {
    }

    public void setImagePath(String imagePath) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform target = platform == null ? null : ShareSDK.getPlatform(platform);
        if (target != null && !target.isClientValid()) {
            if (callback != null) callback.onError(target, ACTION_SHARE, new IllegalStateException("client not installed"));
            return;
        }
        StringBuilder body = new StringBuilder();
        for (String s : new String[]{title, text, url}) {
            if (s != null && !s.isEmpty()) body.append(body.length() > 0 ? "\n" : "").append(s);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body.toString());
        Intent intent = target != null ? send.setPackage(target.getPackageName()) : Intent.createChooser(send, null);
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            if (callback != null) callback.onComplete(target, ACTION_SHARE, new HashMap<>());
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(target, ACTION_SHARE, e);
        }
    }
}
