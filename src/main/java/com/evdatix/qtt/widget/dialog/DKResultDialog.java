/*
 * Builds a popup showing a clock result, choosing between two layouts according to a status
 * string. Both branches bind tv, tv_2, tv_state and tv_time, then the shared setup fills tv and
 * tv_2 with a random motto split in two. show() dims the host Activity window to half alpha, and
 * the dismiss listener restores it to full. Only the on-duty layout wires the "view more" button,
 * which forwards to the optional callback.
 */
package com.evdatix.qtt.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evdatix.qtt.R;

import java.util.Random;

public class DKResultDialog extends PopupWindow {

    public  Activity mActivity;
    public  OnCallback  onCallback;
    public  View dialogView;
    public TextView tv_state;
    public TextView tv;
    public TextView tv_2;
    public TextView tv_time;
    public TextView tv_work_dialog_confirm;
    public TextView tv_view_more;
    public TextView tv_diary_keeping;
    public TextView tv_know_dialog_confirm;

    /**
     * resultStaus must be non-null, because equals is called on it directly. "signOut" and
     * "signMorningOut" select the off-duty layout; any other value, including an empty string,
     * falls through to the on-duty layout.
     */
    public DKResultDialog(Activity mActivity,String resultStaus) {
        this.mActivity = mActivity;
        Log.d("Dylan","resultStaus="+resultStaus);
        if(resultStaus.equals("signOut")||resultStaus.equals("signMorningOut")){
            //下班
            dialogView = LayoutInflater.from(mActivity).inflate(R.layout.i_off_duty_dialog, null);
            // In this branch tv_view_more and tv_work_dialog_confirm stay null, because the
            // off-duty layout is not queried for them.
            tv_diary_keeping=dialogView.findViewById(R.id.tv_diary_keeping);
            tv_know_dialog_confirm=dialogView.findViewById(R.id.tv_know_dialog_confirm);
            tv_state=dialogView.findViewById(R.id.tv_state);
            tv=dialogView.findViewById(R.id.tv);
            tv_2=dialogView.findViewById(R.id.tv_2);
            tv_time=dialogView.findViewById(R.id.tv_time);
            tv_know_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });



        }else {
            //上班
            dialogView = LayoutInflater.from(mActivity).inflate(R.layout.i_on_duty_dialog, null);
            tv_state=dialogView.findViewById(R.id.tv_state);
            tv=dialogView.findViewById(R.id.tv);
            tv_time=dialogView.findViewById(R.id.tv_time);
            tv_2=dialogView.findViewById(R.id.tv_2);
            tv_view_more=dialogView.findViewById(R.id.tv_view_more);
            tv_work_dialog_confirm=dialogView.findViewById(R.id.tv_work_dialog_confirm);
            tv_view_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback is optional. When it is set, toTongJi runs before the popup
                    // closes; either way the tap dismisses.
                    if(onCallback != null) onCallback.toTongJi();
                    dismiss();
                }
            });
            tv_work_dialog_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }


        // Popup setup shared by both layouts: full width, content height, bottom_to_top animation,
        // and focusable so the popup receives input.
        setContentView(dialogView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.bottom_to_top);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Called only after both branches have bound tv and tv_2, since it writes to those two
        // views.
        init48ZhenJing();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whichever button or route triggers it, returns the Activity
                // window to full alpha, undoing the 0.5 set in show().
                backgroundAlpha(1.0f);
            }
        });

    }

    /**
     * Changes the alpha of the whole host Activity window, not the popup's own. It is used to dim
     * the window behind the popup and to restore it afterwards.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }



    public void show() {
        // Anchors to the Activity's decor view, centred with no offset; the window is dimmed after
        // the popup is placed.
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.5f);
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    /**
     * The empty default body lets callers override only the hook they need.
     */
    public static abstract class OnCallback {
        public void toTongJi() { }
    }



    /**
     * Each entry is eight characters long, which init48ZhenJing relies on when it splits the text
     * at index 4.
     */
    private String[] zhiXingZhenJing48={"认真第一聪明第二","结果提前自我退后",
            "锁定目标专注重复","决心第一成败第二",
            "速度第一完美第二","结果第一理由第二"};

    private void init48ZhenJing(){
        // nextInt(6) yields 0 to 5. For index 2, tv gets "锁定目标" (substring 0 to 4) and tv_2 gets
        // "专注重复" (the remaining characters).
        int index  = new Random().nextInt(zhiXingZhenJing48.length);
        tv.setText(zhiXingZhenJing48[index].substring(0,4));
        tv_2.setText(zhiXingZhenJing48[index].substring(4));
    }

}
