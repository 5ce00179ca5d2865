/*
 * Timer task that initData schedules after 500 ms to start the permission prompts on the UI
 * thread.
 */
package com.evdatix.qtt.ui.activity;

import java.util.TimerTask;

class OpenWindowTask extends TimerTask {
    final LaunchActivity activity;
    OpenWindowTask(LaunchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.runOnUiThread(() -> activity.openFloatingWindows());
    }
}
