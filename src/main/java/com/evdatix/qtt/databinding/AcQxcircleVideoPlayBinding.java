/*
 * Gives typed access to the views of R.layout.ac_qxcircle_video_play under a LinearLayout root:
 * two FrameLayouts, two ImageViews, the imported player VideoView and a nested title bar binding.
 * The inflate overloads create the tree and pass its root to bind. bind resolves the six ids in
 * order and returns the binding, or throws a NullPointerException naming the first one that is
 * absent.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dueeeke.videoplayer.player.VideoView;
import com.evdatix.qtt.R;

public final class AcQxcircleVideoPlayBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final FrameLayout flThumb;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivThumb;

    @NonNull
    public final LCommonTitleBarBinding titleBar;

    /**
     * This is the imported player VideoView, not android.widget.VideoView, so a platform VideoView
     * with this id would fail the type check in bind.
     */
    @NonNull
    public final VideoView videoView;

    private AcQxcircleVideoPlayBinding(@NonNull LinearLayout rootView,
                                       @NonNull FrameLayout flContent, @NonNull FrameLayout flThumb,
                                       @NonNull ImageView ivPlay, @NonNull ImageView ivThumb,
                                       @NonNull LCommonTitleBarBinding titleBar,
                                       @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.flThumb = flThumb;
        this.ivPlay = ivPlay;
        this.ivThumb = ivThumb;
        this.titleBar = titleBar;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AcQxcircleVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: nothing is attached and the root gets no LayoutParams from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AcQxcircleVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets the root's LayoutParams. Attaching is done by addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ac_qxcircle_video_play, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AcQxcircleVideoPlayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run fl_content, fl_thumb, iv_play, iv_thumb, titleBar, videoView. A break at
        // any of them leaves that id set for the message and skips the rest.
        missingId:
        {
            id = R.id.fl_content;
            // The generic findViewById takes its type from this assignment, so a view of another
            // class with this id throws ClassCastException on this line. flThumb, ivPlay, ivThumb
            // and videoView are typed the same way.
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.fl_thumb;
            FrameLayout flThumb = rootView.findViewById(id);
            if (flThumb == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_thumb;
            ImageView ivThumb = rootView.findViewById(id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            LCommonTitleBarBinding titleBar_;
            // Hands the found view to LCommonTitleBarBinding.bind and keeps the result as
            // titleBar.
            titleBar_ = LCommonTitleBarBinding.bind(titleBar);

            id = R.id.videoView;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }


            // The root must be a LinearLayout, or this cast fails even though every child was
            // found.
            return new AcQxcircleVideoPlayBinding((LinearLayout) rootView, flContent, flThumb,
                    ivPlay, ivThumb, titleBar_, videoView);
        }
        // getResourceName yields the id's package:type/entry name, for example a message ending in
        // id/videoView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
