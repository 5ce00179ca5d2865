// Stand-in for the Tencent IM SDK: offline push switch (kept by TIMManager, nothing is pushed).
package com.tencent.imsdk;

public class TIMOfflinePushSettings {
    private boolean enabled;

    // Both getter names: the app's Kotlin writes it as `enabled` and as `isEnabled`.
    public boolean isEnabled() {
        return enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
