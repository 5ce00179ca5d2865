// Stand-in for the permission helper: reports at once when every permission is granted, else asks
// through a headless fragment and reports the user's answer.
package com.bjtsn.dylan.requestpermission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class RequestPermission {
    private static final int REQUEST_CODE = 0x9E55;

    private final FragmentActivity activity;
    private String[] permissions = new String[0];

    public RequestPermission(FragmentActivity activity) {
        this.activity = activity;
    }

    public RequestPermission requestPermission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void setPermissionCheckCallBack(PermissionCheckCallBack callBack) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                AskFragment fragment = new AskFragment();
                fragment.callBack = callBack;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
                fragment.requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        callBack.onSucceed();
    }

    public interface PermissionCheckCallBack {
        void onSucceed();

        void onReject(String... permission);

        void onRejectAndNoAsk(String... permission);
    }

    public static class AskFragment extends Fragment {
        PermissionCheckCallBack callBack;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) return;
            List<String> denied = new ArrayList<>();
            boolean noAsk = false;
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    if (!shouldShowRequestPermissionRationale(permissions[i])) noAsk = true;
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack == null) return;
            String[] d = denied.toArray(new String[0]);
            if (d.length == 0) callBack.onSucceed();
            else if (noAsk) callBack.onRejectAndNoAsk(d);
            else callBack.onReject(d);
        }
    }
}
