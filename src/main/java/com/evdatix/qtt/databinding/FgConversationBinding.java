/*
 * Binds the fg_conversation layout, whose LinearLayout root holds a ConversationLayout and an
 * empty-state container, to two typed fields. inflate builds the tree and calls bind, which looks
 * both up and throws a NullPointerException naming the first missing one.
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
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public final class FgConversationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final LinearLayout llConversionEmpty;

  private FgConversationBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout,
      @NonNull LinearLayout llConversionEmpty) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.llConversionEmpty = llConversionEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached afterwards only on request; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fg_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgConversationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups follow field order, so if both views are absent the message names
    // conversationLayout, never llConversionEmpty.
    missingId: {
      id = R.id.conversationLayout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.llConversionEmpty;
      LinearLayout llConversionEmpty = rootView.findViewById(id);
      if (llConversionEmpty == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException instead of returning.
      return new FgConversationBinding((LinearLayout) rootView, conversationLayout,
          llConversionEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
