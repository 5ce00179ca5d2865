package com.evdatix.qtt.ui._base_new;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.evdatix.qtt.R;
import com.evdatix.qtt.utils.ActivityManageUtil;
import com.gyf.immersionbar.ImmersionBar;

/**
 * ViewBinding activity base: sets mVB's root as content, makes a common title bar's back button
 * (if the layout has one) finish the screen, then runs initViewModel and initData. Written in Java
 * so Kotlin callers may use both mVB and getMVB().
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity {
    public Context mContext;
    public VB mVB;
    protected ImmersionBar mImmersionBar;

    protected abstract VB getViewBinding(LayoutInflater inflater);

    protected abstract void initData();

    protected void initViewModel() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityManageUtil.addActivity(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarColor(R.color.color_StatusBar_white).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mVB = getViewBinding(getLayoutInflater());
        setContentView(mVB.getRoot());
        View back = findViewById(R.id.ll_common_titleBar_finish);
        if (back != null) back.setOnClickListener(this::onFinishActivity);
        initViewModel();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManageUtil.removeActivity(this);
    }

    public VB getMVB() {
        return mVB;
    }

    public Context getMContext() {
        return mContext;
    }

    public ImmersionBar getMImmersionBar() {
        return mImmersionBar;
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
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    public void finishActivityCustom() {
        finish();
    }

    /** The title bar's back button; screens override it to act before closing. */
    public void onFinishActivity(View view) {
        finishActivityCustom();
    }

    /** A new, empty Bundle on every call. */
    public Bundle getBaseBundle() {
        return new Bundle();
    }
}
