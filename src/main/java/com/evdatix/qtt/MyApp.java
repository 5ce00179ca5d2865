/*
 * Application subclass that keeps a static reference to itself and runs process-wide setup in
 * onCreate. onCreate stores the instance, loads UserShared and configures Logger, then calls
 * extracted. extracted sets up local libraries, the default Realm configuration and the IM kit. It
 * starts the map, push and MobSDK setup only when UserShared reports agreement. Other code reaches
 * the Realm configuration through the static getRealmConfiguration.
 */
package com.evdatix.qtt;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.baidu.mapapi.SDKInitializer;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.mob.MobSDK;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.evdatix.qtt.mvp.model.network.AppConstant;
import com.evdatix.qtt.thirdpush.OffLineInit;
import com.evdatix.qtt.ui.activity.chats.helper.ConfigHelper;
import com.evdatix.qtt.utils.sharedpreferences.UserShared;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.qcloud.tim.uikit.TUIKit;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.xutils.x;

public class MyApp extends MultiDexApplication {
    // 腾讯IM SDKAppID，需替换为实际值
    private static final int TIM_SDK_APP_ID = 0;

    private RealmConfiguration realmConfiguration;
    /**
     * Set in onCreate and null before then, so getApp, getInstance and getRealmConfiguration rely
     * on onCreate having run.
     */
    private static MyApp instance;

    public static MyApp getApp() {
        return instance;
    }

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // UserShared is initialised first because extracted reads getIsAgree and getMainUrl from
        // it.
        UserShared.init(this);
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false) // （可选）是否显示线程信息
                .methodCount(0)         // （可选）要显示的方法行数
                .tag("QTT")   // （可选）每个日志的全局标记
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        extracted();
    }

    public void extracted() {
        Logger.d("UserShared.getIsAgree()=" + UserShared.getIsAgree());
        x.Ext.init(this);
        Realm.init(this);
        // The stored main URL is applied before any SDK start, so later code that reads
        // AppConstant sees the saved value.
        AppConstant.setMainUrl(UserShared.getMainUrl());
        //数据库初始化配置，需要迁移时删除旧数据库
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("qtt.realm")
                .schemaVersion(1)
                .deleteRealmIfMigrationNeeded()
                .build();
        Realm.setDefaultConfiguration(config);
        // Kept on the instance for getRealmConfiguration; it is the same object just set as
        // Realm's default.
        realmConfiguration = config;
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(this)));//拼音初始化
        //初始化腾讯IM SDK
        TUIKit.init(this, TIM_SDK_APP_ID, new ConfigHelper().getConfigs());

        // Without agreement, startup stops here: map, offline-message, MobSDK and push setup are
        // skipped, while everything above has already run.
        if (!UserShared.getIsAgree()) {
            return;
        }
        //隐私权限授权
        SDKInitializer.setAgreePrivacy(this, true);
        SDKInitializer.initialize(this);
        // 初始化离线消息
        OffLineInit.init(this);
        MobSDK.init(this);
        // 开启信鸽的调试模式
        XGPushConfig.enableDebug(this, true);

        XGPushConfig.init(this);
        //注册信鸽推送
        XGPushManager.registerPush(this, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.d("TPush", "注册成功，设备token为：" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
            }
        });
    }

    public static RealmConfiguration getRealmConfiguration() {
        return getInstance().realmConfiguration;
    }
}
