/*
 * Runs the app's startup sequence: after a short delay it takes the user through overlay,
 * background-popup and notification prompts, then loads the server configuration, and finally
 * auto-logs in or hands off to the login or password-change screen. Each step ends by calling the
 * next: openFloatingWindows, openWindowAlertPermission, openFloatingWindowSucceed,
 * getSystemConfig, getConfigSucceed, enter, then LoginSucc and imLogin. Some answers are stored in
 * UserShared, so later launches skip prompts already dealt with. Timer callbacks run on the
 * Timer's own thread and post back with runOnUiThread before touching dialogs. The hand-offs to
 * the main, login and password screens also reset the static ApiRetrofit fields.
 */
package com.evdatix.qtt.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.baidu.location.LocationClient;
import com.evdatix.qtt.MyApp;
import com.evdatix.qtt.R;
import com.evdatix.qtt.mvp.model.entity.LoginModel;
import com.evdatix.qtt.mvp.model.entity.SystemConfigInfoModel;
import com.evdatix.qtt.mvp.model.entity.VersionInfoModel;
import com.evdatix.qtt.mvp.model.network.ApiRetrofit;
import com.evdatix.qtt.mvp.presenter.ConfigPresenter;
import com.evdatix.qtt.mvp.presenter.LaunchPresenter;
import com.evdatix.qtt.mvp.view.ConfigView;
import com.evdatix.qtt.mvp.view.LaunchView;
import com.evdatix.qtt.thirdpush.OffLineInit;
import com.evdatix.qtt.ui._base.BaseMVPActivity;
import com.evdatix.qtt.ui.activity.my.setting.UpdatePasswordActivity;
import com.evdatix.qtt.utils.DownloadUtil;
import com.evdatix.qtt.utils.InstallUtil;
import com.evdatix.qtt.utils.NotificationSettingUtils;
import com.evdatix.qtt.utils.Tools;
import com.evdatix.qtt.utils.file.FileUtil;
import com.evdatix.qtt.utils.network.NetworkRequestUtil;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.evdatix.qtt.widget.dialog.HintDialog;
import com.evdatix.qtt.widget.dialog.NewVersionHintDialog;
import com.evdatix.qtt.widget.dialog.VersionUpdateDialog;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as LaunchView for the auto-login and version results and as ConfigView for the
 * configuration result.
 */
public class LaunchActivity extends BaseMVPActivity<LaunchPresenter> implements LaunchView, ConfigView {

    /**
     * These three fields are package-private so LaunchDownloadCallback can read them. downloadInfo
     * is set only when the user accepts an update, and onActivityResult checks it for null before
     * installing.
     */
    DownloadUtil.DownloadInfo downloadInfo;
    NewVersionHintDialog hintVersionDialog;
    VersionUpdateDialog versionUpdateDialog;
    /**
     * createPresenter builds this presenter, and getSystemConfig replaces it with a fresh instance
     * on each call.
     */
    private ConfigPresenter presenterConfig;

    /**
     * Runtime permissions that PermissionDialogListener requests through PermissionUtil.
     */
    final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected LaunchPresenter createPresenter() {
        // Built here next to the returned LaunchPresenter because this activity implements both
        // view interfaces.
        this.presenterConfig = new ConfigPresenter(this);
        return new LaunchPresenter(this);
    }

    @Override
    protected void initData() {
        // If this activity is not the root of its task, it closes and the whole startup chain is
        // skipped.
        if (!isTaskRoot()) {
            finishActivityCustom();
            return;
        }

        LocationClient.setAgreePrivacy(true);
        mImmersionBar.reset().statusBarColor(android.R.color.transparent)
                .fullScreen(true)
                .init();

        // Clears every notification this app has already posted.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // OpenWindowTask fires after 500 ms and posts openFloatingWindows back to the UI thread.
        new Timer().schedule(new OpenWindowTask(this), 500);                //先开悬浮窗
    }
    @Override
    protected int getLayoutId() {
        return R.layout.ac_launcher;
    }

    @Override
    protected boolean isWantTitleBar() {
        return false;
    }

    /***
     *  打开悬浮窗权限
     *  1）6.0之前默认有权限
     *  2）6.0之后未授权时弹窗引导去设置
     */
    final void openFloatingWindows() {
        // A stored refusal skips the overlay prompt and goes straight to the background-popup
        // step.
        if (UserShared.getLaunchPermis2Refuse()) {
            openWindowAlertPermission(); //（4）在打开后台弹窗
            return;
        }
        // Overlay permission is a runtime setting only from API 23. Older versions record it as
        // refused, so the check at the top also skips it on later launches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {               //在6.0以前没有这个权限。
            if (!Settings.canDrawOverlays(mContext)) {
                HintDialog dialog = new HintDialog((Activity) mContext);
                Log.i("ldd", "悬浮窗权限未打开，进入设置");
                dialog.getTvTitle().setText("悬浮窗权限");
                dialog.getTvTitle().setVisibility(View.VISIBLE);
                dialog.getTvContent().setText("来电显示联系人头像、名称，建议打开此设置");
                dialog.getTvConfirm().setText("去设置");
                dialog.getTvCancel().setText("取消");
                dialog.setOnClickListener(new HintDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        // The result arrives in onActivityResult under
                        // REQUEST_FLOATING_WINDOWS_CODE, which clears the refusal and continues
                        // whether or not the user granted it.
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), REQUEST_FLOATING_WINDOWS_CODE);
                    }

                    @Override
                    public void onCancel() {
                        // The refusal is remembered, so later launches skip this dialog.
                        UserShared.setLaunchPermis2Refuse(true);
                        openWindowAlertPermission();
                    }
                });
                dialog.show();
            } else {
                // Permission is already granted, so any earlier refusal is cleared before
                // continuing.
                UserShared.setLaunchPermis2Refuse(false);
                openWindowAlertPermission(); //（4）在打开后台弹窗
            }
        } else {                                                                //6以前没有这个权限。
            UserShared.setLaunchPermis2Refuse(true);
            openWindowAlertPermission(); //（4）在打开后台弹窗
        }
    }

    //（4）在打开后台弹窗
    private void goPermissionManager() {
        // Opens a permission screen chosen by a case-insensitive match on Build.MANUFACTURER.
        // Where a launch is wrapped in try, a failure opens the general settings screen instead,
        // and unmatched manufacturers go there directly.
        String manufacturer = Build.MANUFACTURER;                   //获取手机厂商
        if (manufacturer.equalsIgnoreCase("HUAWEI")) {                              //华为手机
            try {
                // The action string is the app's own package name; the explicit component set
                // below decides which activity opens.
                Intent intent = new Intent(getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");//华为权限管理
                intent.setComponent(comp);
                startActivity(intent);
            } catch (Exception e) {                                                  //抛出异常就直接打开设置页面
                e.printStackTrace();
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        } else if (manufacturer.equalsIgnoreCase("Xiaomi") || manufacturer.equalsIgnoreCase("MIUI")) {          //小米手机
            // This is null when the property can't be read. Null matches neither version pair, so
            // it lands in the app-details branch.
            String rom = getMiuiVersion();                                        //获取miui版本号
            Intent intent = new Intent();
            // The V6/V7 and V8/V9 pairs use different editor activity classes. Any other value,
            // including an empty string, opens the app-details page.
            if ("V6".equals(rom) || "V7".equals(rom)) {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
                intent.putExtra("extra_pkgname", getPackageName());
                startActivity(intent);
            } else if ("V8".equals(rom) || "V9".equals(rom)) {
                intent.setAction("miui.intent.action.APP_PERM_EDITOR");
                intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");     //到授权管理
                intent.putExtra("extra_pkgname", getPackageName());
                startActivity(intent);
            } else {                //默认到设置页面
                try {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);         //应用详情页面
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    startActivity(intent);
                } catch (Exception e) {                                                  //抛出异常就直接打开设置页面
                    startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            }

        } else if (manufacturer.equalsIgnoreCase("Meizu")) {                                        //魅族手机
            try {
                Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", getPackageName());
                startActivity(intent);
            } catch (Exception e) {                                                  //抛出异常就直接打开设置页面
                e.printStackTrace();
                startActivity(new Intent(Settings.ACTION_SETTINGS));
            }
        } else {                                                                    //默认到设置页面
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }
    /**
     * Runs getprop for the version-name property and takes the first output line. It returns an
     * empty string when that line is empty or missing (readLine gives null at end of output), and
     * null when starting the process or reading throws IOException.
     */
    private static String getMiuiVersion() {
        String line;
        BufferedReader input = null;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + "ro.miui.ui.version.name");
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            line = input.readLine();
            return TextUtils.isEmpty(line) ? "" : line;
        } catch (IOException ex) {
            ex.printStackTrace();
        } finally {
            // The finally block closes the reader and destroys the process on both the return path
            // and the exception path.
            try {
                if (input != null) {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (p != null) {
                p.destroy();
            }
        }
        return null;
    }

    /**
     * Last prompt before configuration. It prepares the file directories, then checks notification
     * permission. Both the allowed path and the skipped path wait 500 ms on a Timer and post back
     * to the UI thread before continuing.
     */
    private void openFloatingWindowSucceed() {
        FileUtil.initDir();                //初始化文件目录
        NotificationSettingUtils.getInstance().openNotificationSetting(mContext, new NotificationSettingUtils.OnNextListener() {
            @Override
            public void onNext() {
                Log.i("ldd", "==允许通知");
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> getSystemConfig());
                    }
                }, 500);
            }

            @Override
            public void onSkipSetting() {
                Log.i("ldd", "==未允许通知");
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(() -> {
                            Log.i("ldd", "通知未打开，进入设置");
                            HintDialog dialog = new HintDialog((Activity) mContext);
                            dialog.getTvContent().setText("消息通知未打开，为了正常使用消息功能，建议打开，部分机型需要打开-允许自动启动");
                            dialog.getTvConfirm().setText("去设置");
                            dialog.getTvCancel().setText("取消");
                            dialog.setOnClickListener(new HintDialog.OnClickListener() {
                                @Override
                                public void onConfirm() {
                                    // This returns through onActivityResult with
                                    // REQUEST_OPEN_NOTICE_SETTING, which then loads the
                                    // configuration.
                                    NotificationSettingUtils.getInstance().gotoSet((Activity) mContext, REQUEST_OPEN_NOTICE_SETTING);
                                }

                                @Override
                                public void onCancel() {
                                    // Declining still continues to configuration, so the
                                    // notification prompt never blocks startup.
                                    getSystemConfig();
                                }
                            });
                            dialog.show();
                        });
                    }
                }, 500);
            }
        });
    }
    /**
     * Kept as a field so that a second call while this dialog is showing returns early instead of
     * stacking another dialog.
     */
    private HintDialog windowAlertDialog = null;

    private void openWindowAlertPermission() {
        // The flag is stored once the user picks the second button below, so later launches go
        // straight to notification setup.
        if (UserShared.getOpenWindowAlertPermission()) {
            openFloatingWindowSucceed();
        }else {
            String manufacturer = Build.MANUFACTURER;
            // Only these three manufacturer strings get the background-popup reminder; every other
            // device continues at once.
            if (manufacturer.equalsIgnoreCase("HUAWEI") || manufacturer.equalsIgnoreCase("MEIZU") || manufacturer.equalsIgnoreCase("Xiaomi")) {              //在打开后台弹窗
                if (windowAlertDialog != null && windowAlertDialog.isShowing()) return;
                windowAlertDialog = new HintDialog((Activity) mContext);
                windowAlertDialog.getTvContent().setText("为保证通知栏消息功能正常使用，请确认开启应用【后台弹窗权限】。");
                windowAlertDialog.getTvConfirm().setText("前去开启");
                windowAlertDialog.getTvCancel().setText("我已开启");
                // The confirm button only opens the permission screen. The flow moves on only
                // through the second button, which records the setting and continues.
                windowAlertDialog.getTvConfirm().setOnClickListener(view -> goPermissionManager());
                windowAlertDialog.getTvCancel().setOnClickListener(view -> {
                    windowAlertDialog.dismiss();
                    UserShared.setOpenWindowAlertPermission(true);
                    openFloatingWindowSucceed();//（5）开启通知栏等其他
                });
                windowAlertDialog.show();
            } else {
                openFloatingWindowSucceed();//（5）开启通知栏等其他
            }
        }
    }

    /**
     * 获取网络配置
     */
    public void getSystemConfig() {
        // Makes a new ConfigPresenter for each call; getConfigSucceed is the ConfigView callback
        // that continues the chain.
        presenterConfig = new ConfigPresenter(this);
        presenterConfig.getConfig();
    }

    @Override
    public void getConfigSucceed(SystemConfigInfoModel model) {
        // Stores the server settings before enter(). The picture base URL saved here also becomes
        // the prefix for update download links in getVersion.
        UserShared.setPicBaseUrl(model.getSysurl());
        UserShared.setH5BaseUrl(model.getH5BaseUrl());
        // Only the exact string "1" turns the forced password change on; any other value,
        // including null, turns it off.
        UserShared.setIsUpdatePassword("1".equals(model.isUpdatePassword()));
        UserShared.setAccessKeyId(model.getAccessKeyId());

        enter();
    }

    /**
     * 获取网络版本号
     */
    @Override
    public void getVersion(VersionInfoModel model) {
        int versionNumber = model.getVersionNumber();
        Log.i("ldd", "======本地版本号：" + Tools.getVersionCode(mContext) + "，网络版本号：" + versionNumber);
        // Compares integer version codes. With local 12 and remote 13 the update dialog opens;
        // with remote 12 or lower the app goes straight to enter().
        if (versionNumber > Tools.getVersionCode(mContext)) {              //开启版本弹窗
            Log.i("ldd", "======本地字符版本号 < 网络字符版本号，升级");
            hintVersionDialog = new NewVersionHintDialog((Activity) mContext);
            hintVersionDialog.getTvTitle().setText("发现新版本V" + model.getVersionId());
            hintVersionDialog.getTvContent().setText(model.getVersionNote());
            hintVersionDialog.show();
            hintVersionDialog.getBtnConfirm().setOnClickListener(view -> {
                if (!TextUtils.isEmpty(model.getApkurl())) {
                    downloadInfo = new DownloadUtil.DownloadInfo();
                    // The download URL is the stored picture base URL followed by the relative apk
                    // path sent by the server.
                    downloadInfo.setUrl(UserShared.getPicBaseUrl()+model.getApkurl());
                    String savePath = FileUtil.downloadFileDir + "qtt.apk";
                    downloadInfo.setSaveFilePath(savePath);
                    downloadInfo.setFileType("apk");
                    // Makes sure the download directory exists and removes any earlier file at the
                    // same save path before downloading.
                    FileUtil.isDirExists(FileUtil.downloadFileDir);
                    FileUtil.deleteFile(savePath);

                    hintVersionDialog.dismiss();
                    // Created before download() because the progress callbacks write to this
                    // dialog.
                    versionUpdateDialog = new VersionUpdateDialog((Activity) mContext);
                    download();
                } else {
                    showToast("下载链接为空");
                }
            });
            hintVersionDialog.getBtnCancel().setOnClickListener(view -> {
                hintVersionDialog.dismiss();
                // Declining a forced update closes the app; declining an optional one continues
                // with login.
                if ("1".equals(model.getForceUpdate())) {              //强制更新时，退出app
                    finishActivityCustom();
                } else {
                    enter();
                }
            });
        } else {
            Log.i("ldd", "======本地字符版本号 > 网络字符版本号，不升级");
            enter();
        }
    }

    public void enter() {
        // With no saved account or password, a LoginTask opens the login screen after 1 s.
        if (TextUtils.isEmpty(UserShared.getLoginAccount()) || TextUtils.isEmpty(UserShared.getLoginPassword())) {
            Log.i("ldd", "账号和密码为空，延迟1s进入登录");
            new Timer().schedule(new LoginTask(this), 1000);
        } else {
            if (UserShared.getIsUpdatePassword()) {                     //强制修改密码
                // When the server demands a password change and the saved password equals the
                // hard-coded initial value, the user goes to the password screen instead of
                // logging in.
                if ("123456".equals(UserShared.getLoginPassword())) {       //初始密码，需重置密码
                    Log.i("ldd", "账号和密码不为空，为初始密码123456，重置密码");
                    startActivityAndResetDefault(UpdatePasswordActivity.class);
                    return;
                }
            }

            //自动登录
            Log.i("ldd", "不需要强制修改密码，执行自动登录操作");
            // Encodes the password bytes (default charset) as Base64 with NO_WRAP, so the result
            // has no line breaks. LoginSucc and showError are the LaunchView callbacks that
            // continue from here.
            String psw = Base64.encodeToString(UserShared.getLoginPassword().getBytes(), Base64.NO_WRAP);
            presenter.autoLogin(UserShared.getLoginAccount(), psw);
        }
    }

    @Override
    public void showError(String errorMsg) {
        Log.i("ldd", "======自动登录错误：" + errorMsg + "，进入登录");
        startActivityAndResetDefault(LoginActivity.class);
    }

    @Override
    public void LoginSucc(LoginModel model) {
        imLogin(model);
    }


    /**
     * Second login step: signs in to the IM service with the stored id and signature. An empty id
     * shows a toast and closes the app; a failed sign-in goes to the login screen.
     */
    private void imLogin(LoginModel model) {
        if (TextUtils.isEmpty(UserShared.getUserImId())) {
            showToast("IMID为空");
            finishActivityCustom();
            return;
        }
        TUIKit.login(UserShared.getUserImId(), UserShared.getUserIMsig(), new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.i("ldd", "====自动登录======IM，登录成功");
                // Offline push is set up and enabled before the main screen opens with the login
                // response's open flag and previous login IP and date.
                OffLineInit.init(MyApp.getInstance());

                TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
                settings.setEnabled(true);
                TIMManager.getInstance().setOfflinePushSettings(settings);

                startActivity(new Intent(mContext, MainFrameActivity.class)
                        .putExtra("open", model.getOpen())
                        .putExtra("oldLoginIp", model.getOldLoginIp())
                        .putExtra("oldLoginDate", model.getOldLoginDate()));

                // Resets the static client fields the same way startActivityAndResetDefault does,
                // then closes this activity.
                ApiRetrofit.apiRetrofit = null;
                ApiRetrofit.connectTimeout = 30;
                ApiRetrofit.readTimeout = 30;
                LaunchActivity.this.finish();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Log.i("ldd", "====自动登录======IM，登录失败, errCode = " + errCode + ", errInfo = " + errMsg);
                startActivityAndResetDefault(LoginActivity.class);
            }
        });
    }

    /**
     * Used for each hand-off to login or password change. It clears the static ApiRetrofit
     * instance and sets both timeouts to 30 before starting the target and finishing this
     * activity.
     */
    public void startActivityAndResetDefault(Class<?> clazz) {
        ApiRetrofit.apiRetrofit = null;
        ApiRetrofit.connectTimeout = 30;
        ApiRetrofit.readTimeout = 30;
        startActivityAndFinish(clazz);
    }





    /**
     * Request codes matched in onActivityResult. They are public so that NoticeTask can pass the
     * notice code.
     */
    public int REQUEST_OPEN_NOTICE_SETTING = 10011;
    public int REQUEST_FLOATING_WINDOWS_CODE = 10102;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined, so returning from either settings screen always continues
        // the chain, whatever the user chose there.
        if (requestCode == REQUEST_FLOATING_WINDOWS_CODE) {
            UserShared.setLaunchPermis2Refuse(false);
            openWindowAlertPermission(); //（4）在打开后台弹窗
        }
        if (requestCode == REQUEST_OPEN_NOTICE_SETTING) {          //通知权限
            UserShared.setLaunchPermis4Refuse(false);
            getSystemConfig();
        }
        // Code 10101 installs the file at the saved download path, but only once an update has set
        // downloadInfo.
        if (requestCode == 10101) {          //返回后安装已下载的apk
            if (downloadInfo != null) {
                installAPK(downloadInfo.getSaveFilePath());
            }
        }
    }

    public void installAPK(String path) {
        InstallUtil util = new InstallUtil((Activity) mContext, path);
        util.install();
    }

    /**
     * Downloads downloadInfo's URL to its save path. downloadInfo and versionUpdateDialog must
     * already be set, as getVersion does before calling this.
     */
    public void download() {
        NetworkRequestUtil requestUtil = new NetworkRequestUtil(mContext);
        requestUtil.setURL(downloadInfo.getUrl());
        requestUtil.setSaveFilePath(downloadInfo.getSaveFilePath());
        requestUtil.download("下载", new NetworkRequestUtil.OnCallback() {
            @Override
            public void onSuccess(File file) {
                super.onSuccess(file);
                // getVersion always sets fileType to "apk", so a finished download goes straight
                // to installation.
                if ("apk".equals(downloadInfo.getFileType())) {
                    installAPK(downloadInfo.getSaveFilePath());
                }
            }

            @Override
            public void onLoading(long total, long progress, boolean done) {
                super.onLoading(total, progress, done);
                // The percentage uses long integer division before the cast: progress 512 of total
                // 2048 gives 25 and the label "25%".
                versionUpdateDialog.setProgress((int) (progress * 100 / total), progress * 100 / total + "%");
                // The dialog is shown on the first progress update and dismissed in onFinished.
                if (!versionUpdateDialog.isShowing())
                    versionUpdateDialog.show();
            }

            @Override
            public void onFinished() {
                versionUpdateDialog.dismiss();
            }
        });
    }
}
