// Stand-in for the Tencent IM UI kit: what a popup menu item does.
package com.tencent.qcloud.tim.uikit.component.action;

public interface PopActionClickListener {
    void onActionClick(int position, Object data);
}
