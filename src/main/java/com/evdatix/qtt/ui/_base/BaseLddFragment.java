package com.evdatix.qtt.ui._base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Fragment base with the context and start helpers. Written in Java so Kotlin callers may use
 * both mContext and getMContext().
 */
public class BaseLddFragment extends Fragment {
    public Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public Context getMContext() {
        return mContext;
    }

    public void showToast(CharSequence msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivityCustom(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void startActivityCustom(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(mContext, cls).putExtras(bundle));
    }

    public void startActivityCustom(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(mContext, cls).putExtras(bundle), requestCode);
    }

    /** A new, empty Bundle on every call. */
    public Bundle getBaseBundle() {
        return new Bundle();
    }
}
