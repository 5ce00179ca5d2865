/*
 * Besides laying out the screen, each activity is added to ActivityManageUtil when created and
 * removed when destroyed. This lets other code close all open screens. The base also sets a white
 * status bar with dark icons. It provides toast, start-activity, bundle and getter helpers that
 * subclasses and Kotlin callers share.
 */
package com.evdatix.qtt.ui._base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evdatix.qtt.R;
import com.evdatix.qtt.databinding.AcBaseBinding;
import com.evdatix.qtt.utils.ActivityManageUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Layout-id activity base. With isWantTitleBar() the layout goes into ac_base's ll_base_content,
 * under its title bar, whose back button finishes the screen. Then initData and
 * initListener run. Written in Java so Kotlin callers may use both mContext and getMContext().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    protected ImmersionBar mImmersionBar;

    protected abstract int getLayoutId();

    protected abstract boolean isWantTitleBar();

    protected abstract void initData();

    protected void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // This is paired with removeActivity in onDestroy, so that ActivityManageUtil only holds
        // live screens.
        ActivityManageUtil.addActivity(this);
        mImmersionBar = ImmersionBar.with(this);
        // fitsSystemWindows(true) keeps the content below the status bar.
        mImmersionBar.statusBarColor(R.color.color_StatusBar_white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        if (isWantTitleBar()) {
            AcBaseBinding vb = AcBaseBinding.inflate(getLayoutInflater());
            // attachToRoot is true, so the screen's layout becomes a child of llBaseContent under
            // the title bar.
            getLayoutInflater().inflate(getLayoutId(), vb.llBaseContent, true);
            setContentView(vb.getRoot());
            // This runs after setContentView, because findViewById can only find views in the
            // content that has been set.
            findViewById(R.id.llTitleBarBack).setOnClickListener(v -> finishActivityCustom());
        } else {
            setContentView(getLayoutId());
        }
        // initData runs before initListener, and both run after the content view is set, so every
        // view already exists.
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManageUtil.removeActivity(this);
    }

    public void setTitleName(String title) {
        TextView tv = findViewById(R.id.tvTitleBarTitle);
        // Without the title bar the layout may not have tvTitleBarTitle. In that case the call
        // does nothing.
        if (tv != null) tv.setText(title);
    }

    public void showToast(CharSequence msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivityCustom(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityCustom(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    public void startActivityCustom(Class<?> cls, Bundle bundle, int requestCode) {
        // The result comes back to this activity under requestCode.
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    public void startActivityAndFinish(Class<?> cls) {
        // The next screen is started before this one finishes.
        startActivityCustom(cls);
        finishActivityCustom();
    }

    public void finishActivityCustom() {
        finish();
    }

    /** A new, empty Bundle on every call. */
    public Bundle getBaseBundle() {
        return new Bundle();
    }

    public Context getMContext() {
        return mContext;
    }

    public ImmersionBar getMImmersionBar() {
        return mImmersionBar;
    }
}
