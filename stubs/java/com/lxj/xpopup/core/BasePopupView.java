// Stand-in for XPopup's popup base: something that can be shown.
package com.lxj.xpopup.core;

public abstract class BasePopupView {
    public abstract BasePopupView show();
}
