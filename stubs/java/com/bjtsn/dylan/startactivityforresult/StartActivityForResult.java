// Stand-in for the start-for-result helper: starts the intent from a headless fragment of the
// activity and hands the result to the callback.
package com.bjtsn.dylan.startactivityforresult;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class StartActivityForResult {
    private static final int REQUEST_CODE = 0x5AFE;

    private final FragmentActivity activity;
    private ResultFragment fragment;

    public StartActivityForResult(FragmentActivity activity) {
        this.activity = activity;
    }

    public StartActivityForResult startActivityForResult(Intent intent) {
        fragment = new ResultFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        fragment.startActivityForResult(intent, REQUEST_CODE);
        return this;
    }

    public void setOnActivityResultCallBack(CallBack callBack) {
        if (fragment != null) fragment.callBack = callBack;
    }

    public interface CallBack {
        void onActivityResult(int resultCode, Intent data);
    }

    public static class ResultFragment extends Fragment {
        CallBack callBack;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE) return;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callBack != null) callBack.onActivityResult(resultCode, data);
        }
    }
}
