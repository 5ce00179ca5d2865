// Stand-in for XPopup's builder: a menu of choices attached to a view, and a full-screen image viewer.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.Collections;
import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        /** The view the attach list opens at. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        // Look-and-feel settings of the library's own popups; the platform popups here have no use for them.
        public Builder isTouchThrough(boolean b) {
            return this;
        }

        public Builder hasShadowBg(boolean b) {
            return this;
        }

        public Builder hasStatusBarShadow(boolean b) {
            return this;
        }

        public Builder isCoverSoftInput(boolean b) {
            return this;
        }

        public Builder isLightStatusBar(boolean b) {
            return this;
        }

        public Builder borderRadius(float radius) {
            return this;
        }

        /** A menu at atView; icons and custom layouts are not shown. */
        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener, int bindLayoutId,
                                          int bindItemLayoutId) {
            // Unlike XPopup's AttachListPopupView, the returned popup has only show(), so nothing
            // can dismiss it from code.
            return new BasePopupView() {
                @Override
                public BasePopupView show() {
                    PopupMenu menu = new PopupMenu(context, atView);
                    for (int i = 0; i < data.length; i++) menu.getMenu().add(0, i, i, data[i]);
                    menu.setOnMenuItemClickListener(item -> {
                        listener.onSelect(item.getItemId(), data[item.getItemId()]);
                        return true;
                    });
                    menu.show();
                    return this;
                }
            };
        }

        /** Placeholder, save-button and placeholder-look arguments have no effect here. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<?> urls, boolean isInfinite,
                                                  boolean isShowPlaceHolder, int placeholderColor, int placeholderStroke,
                                                  int placeholderRadius, boolean isShowSaveBtn, int bgColor,
                                                  OnSrcViewUpdateListener srcViewUpdateListener, XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            // srcView is only used as the first image here, with no opening animation.
            return new ImageViewerPopupView(context, srcView, currentPosition, urls, isInfinite, bgColor,
                    srcViewUpdateListener, imageLoader, longPressListener);
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, boolean isInfinite, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius, boolean isShowSaveBtn,
                                                  int bgColor, XPopupImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener) {
            return new ImageViewerPopupView(context, srcView, 0, Collections.singletonList(url), isInfinite, bgColor,
                    null, imageLoader, longPressListener);
        }
    }
}
