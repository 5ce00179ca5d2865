/*
 * Wraps the item_chat_pop_emoji layout, whose root view is itself the single ImageView. bind
 * stores that one view twice, as the root and as ivEmoji, so the binding has no child lookups that
 * could fail.
 */
package com.evdatix.qtt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;

public final class ItemChatPopEmojiBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivEmoji;

  private ItemChatPopEmojiBinding(@NonNull ImageView rootView, @NonNull ImageView ivEmoji) {
    this.rootView = rootView;
    this.ivEmoji = ivEmoji;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPopEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the image is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPopEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_chat_pop_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPopEmojiBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the argument, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivEmoji is the root cast to ImageView, not a child found by ID. ivEmoji and getRoot()
    // therefore return the same object, and a root of any other type throws ClassCastException.
    ImageView ivEmoji = (ImageView) rootView;

    return new ItemChatPopEmojiBinding((ImageView) rootView, ivEmoji);
  }
}
