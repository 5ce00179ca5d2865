/*
 * Timer task that enter() schedules 1 s after finding no saved credentials; it opens the login
 * screen through startActivityAndResetDefault.
 */
package com.evdatix.qtt.ui.activity;

import java.util.TimerTask;

class LoginTask extends TimerTask {
                final LaunchActivity activity;
                LoginTask(LaunchActivity activity) {
                    this.activity = activity;
                }
                @Override
                public void run() {
                    activity.startActivityAndResetDefault(LoginActivity.class);
                }
            }
