/*
 * Listener for the runtime-permission dialog. Both buttons record the answer in UserShared, then
 * after 500 ms post openFloatingWindows to the launch activity's UI thread, so the overlay step
 * follows either way. Confirming first requests the activity's PERMISSIONS through PermissionUtil
 * and continues only from its callback.
 */
package com.evdatix.qtt.ui.activity;

import android.util.Log;

import com.evdatix.qtt.utils.PermissionUtil;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.evdatix.qtt.widget.dialog.HintDialog;

import java.util.Timer;
import java.util.TimerTask;

class PermissionDialogListener implements HintDialog.OnClickListener {
                final OpenWindowTask task;
                PermissionDialogListener(OpenWindowTask task) {
                    this.task = task;
                }

            @Override
            public void onConfirm() {
                // Clears any earlier refusal before asking again.
                UserShared.setLaunchPermis1Refuse(false);
                PermissionUtil.INSTANCE.init()
                        .setPermissions(task.activity.PERMISSIONS)
                        .isDeniedFinish(false)
                        .isDeniedEnter(true)
                        .setCallBack(() -> {
                            Log.i("ldd", "==检测权限==成功===");
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // Cancelling the Timer inside its one-shot task lets the
                                    // timer's thread end once this run finishes.
                                    timer.cancel();
                                    task.activity.runOnUiThread(() -> task.activity.openFloatingWindows());
                                }
                            }, 500);
                        })
                        .requestPermissions(task.activity);
            }

            @Override
            public void onCancel() {
                Log.i("ldd", "==检测权限==成功===");
                // The refusal is stored; the chain then continues exactly as on the confirm path.
                UserShared.setLaunchPermis1Refuse(true);
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        timer.cancel();
                        task.activity.runOnUiThread(() -> task.activity.openFloatingWindows());
                    }
                }, 500);
            }
        }
