/*
 * Timer task that shows the notification-off prompt on the UI thread. Confirming opens
 * notification settings with the activity's REQUEST_OPEN_NOTICE_SETTING so that onActivityResult
 * can resume the chain. Cancelling goes straight to loading the configuration. The task reaches
 * the activity through the LoginTask it holds.
 */
package com.evdatix.qtt.ui.activity;

import android.app.Activity;
import android.util.Log;

import com.evdatix.qtt.utils.NotificationSettingUtils;
import com.evdatix.qtt.widget.dialog.HintDialog;

import java.util.TimerTask;

class NoticeTask extends TimerTask {
                        final LoginTask task;
                        NoticeTask(LoginTask task) {
                            this.task = task;
                        }

                        @Override
                        public void run() {
                            // Posted with runOnUiThread because the Timer thread has no looper for
                            // creating and showing a dialog.
                            task.activity.runOnUiThread(() -> {
                                Log.i("ldd", "通知未打开，进入设置");
                                HintDialog dialog = new HintDialog((Activity) task.activity.mContext);
                                dialog.getTvContent().setText("消息通知未打开，为了正常使用消息功能，建议打开，部分机型需要打开-允许自动启动");
                                dialog.getTvConfirm().setText("去设置");
                                dialog.getTvCancel().setText("取消");
                                dialog.setOnClickListener(new HintDialog.OnClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        NotificationSettingUtils.getInstance().gotoSet((Activity) task.activity.mContext, task.activity.REQUEST_OPEN_NOTICE_SETTING);
                                    }

                                    @Override
                                    public void onCancel() {
                                        // Declining does not block startup; loading the
                                        // configuration continues.
                                        task.activity.getSystemConfig();
                                    }
                                });
                                dialog.show();
                            });
                        }
                    }
