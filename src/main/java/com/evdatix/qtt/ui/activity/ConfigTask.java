/*
 * Timer task that, when it fires, posts getSystemConfig onto the launch activity's UI thread,
 * reaching the activity through a LoginTask.
 */
package com.evdatix.qtt.ui.activity;

import java.util.TimerTask;

class ConfigTask extends TimerTask {
                final LoginTask task;
                ConfigTask(LoginTask task) {
                    this.task = task;
                }

                @Override
                public void run() {
                    task.activity.runOnUiThread(() -> task.activity.getSystemConfig());
                }
            }
