/*
 * Binds the chat screen, whose layout root is itself the LinearLayout llChatMain and holds the
 * ChatLayout found by id. The inflate overloads inflate R.layout.ac_chat and pass the root to
 * bind, which needs only one lookup.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

/**
 * Views of R.layout.ac_chat: the chat layout inside llChatMain, the root.
 */
public final class AcChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatLayout chatLayout;

  /**
   * Same object as rootView; bind takes it from the root instead of searching by id.
   */
  @NonNull
  public final LinearLayout llChatMain;

  private AcChatBinding(@NonNull LinearLayout rootView,
      @NonNull ChatLayout chatLayout,
      @NonNull LinearLayout llChatMain) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.llChatMain = llChatMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ac_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcChatBinding bind(@NonNull View rootView) {
    // Set before each lookup so the exception can name the missing view.
    int id;
    // Only chatLayout is searched for, so it is the only id the exception below can ever name.
    missingId: {
      id = R.id.chatLayout;
      ChatLayout chatLayout = rootView.findViewById(id);
      if (chatLayout == null) {
        break missingId;
      }

      // The root is this view, so the cast replaces a findViewById call and throws
      // ClassCastException if the root has another type.
      LinearLayout llChatMain = (LinearLayout) rootView;

      return new AcChatBinding((LinearLayout) rootView,
          chatLayout,
          llChatMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
