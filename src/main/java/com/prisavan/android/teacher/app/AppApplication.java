/*
 * Runs process-wide startup: it sets up logging, a crash error screen, the Fresco image pipeline,
 * MMKV, OpenInstall, the push service and the Bugly crash reporter, then registers AppLifecycle to
 * watch activities. Push setup takes two steps. PushServiceFactory.init takes the config, then
 * initPush creates the notification channel and schedules device registration 300 ms later on the
 * main handler. A static block sets the default pull-to-refresh header when the class loads,
 * before any instance exists.
 */
package com.prisavan.android.teacher.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.QualityInfo;
import com.prisavan.android.teacher.R;
import com.prisavan.android.teacher.broadcast.MessageIntentService;
import com.prisavan.android.teacher.utils.HandlerUtil;
import com.prisavan.android.teacher.utils.LogUtil;
import com.fm.openinstall.OpenInstall;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mmkv.MMKV;
import com.tencent.upgrade.core.UpgradeManager;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.crash.CaocConfig;
import me.goldze.mvvmhabit.utils.KLog;

public class AppApplication extends BaseApplication {
    private AppLifecycle appLifecycle;
    /**
     * Flipped on each onCreate: false becomes true and true becomes false. It starts as false, so
     * after the first onCreate in a process it reads true.
     */
    public static boolean sInitialized = false;
    private static IWXAPI wxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.init(false);
        // 注册通道将日志输出到adb
        PushServiceFactory.getCloudPushService().setLogLevel(2);
        //程序崩溃时触发线程  以下用来捕获程序崩溃异常
        initCrash();
        //设置自定义配置
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new ProgressiveJpegConfig() {
                    @Override
                    public int getNextScanNumberToDecode(int scanNumber) {
                        return 0;
                    }

                    @Override
                    public QualityInfo getQualityInfo(int scanNumber) {
                        return null;
                    }
                })
                .build();
        Fresco.initialize(this, config);
        MMKV.initialize(this);//MMKV
        OpenInstall.preInit(this);//OpenInstall
        // Both disable flags are false, so the push channel process and its heartbeat stay
        // enabled. init runs before initPush, whose delayed register uses the service set up here.
        PushInitConfig initConfig = new PushInitConfig.Builder()
                .application(this)
                .disableChannelProcess(false)
                .disableChannelProcessHeartbeat(false)
                .build();
        PushServiceFactory.init(initConfig);
        initPush();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        // 注册异常捕获
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy);
        UpgradeManager.getInstance().init(this);
        // AppLifecycle counts started activities and logs in again when the app returns to the
        // foreground.
        appLifecycle = new AppLifecycle();
        registerActivityLifecycleCallbacks(appLifecycle);
        if (!sInitialized) {
            sInitialized = true;
        } else {
            sInitialized = false;
        }
        Log.d("zhongmiao","oncreate"+sInitialized);

    }

    private void initPush() {
        //适配8.0的手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only on API 26 (O) and later. On older versions this
            // block is skipped and the channel code is never reached.
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // 通知渠道的id
            String id = "1";
            // 用户可以看到的通知渠道的名字.
            CharSequence name = "notification channel";
            //用户可以看到的通知渠道的描述
            String description = "notification description";
            // IMPORTANCE_HIGH lets notifications on channel "1" make sound and appear as heads-up
            // notifications.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(id, name, importance);
            // 配置通知渠道的属性
            channel.setDescription(description);
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // 设置通知出现时的震动（如果 android 设备支持的话）
            channel.enableVibration(true);
            // The array alternates off and on durations in milliseconds, beginning with a 100 ms
            // wait before the first vibration.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            //最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(channel);
        }
        // Registration is posted to the main handler to run 300 ms after the channel is created,
        // not run inline. The callbacks only log, so a failed registration is not retried here.
        HandlerUtil.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // setPushIntentService is called right after register is issued, not after it
                // succeeds.
                CloudPushService pushService = PushServiceFactory.getCloudPushService();
                pushService.register(AppApplication.this, new CommonCallback() {
                    @Override
                    public void onSuccess(String response) {
                        LogUtil.d("initPush", "success--->" + response);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        LogUtil.d("initPush", "errorCode--->" + errorCode + errorMessage);
                    }
                });
                //接收通知和消息
                pushService.setPushIntentService(MessageIntentService.class);
            }
        }, 300);

    }


    /**
     * Configures the library's global crash handler. On an uncaught exception it shows an error
     * screen with details, a restart button and the launcher icon, tracks visited activities, and
     * keeps a 2000 ms minimum gap between crashes.
     */
    private void initCrash() {
        CaocConfig.Builder.create()
                .backgroundMode(0) //背景模式
                .enabled(true) //是否启动全局异常捕获
                .showErrorDetails(true) //是否显示错误详细信息
                .showRestartButton(true) //是否显示重启按钮
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(2000) //崩溃的间隔时间(毫秒)
                .errorDrawable(R.mipmap.ic_launcher) //错误图标
                .apply();
    }

    public static IWXAPI getWxapi() {
        return wxapi;
    }

    //设置默认拉取头布局
    static {
        // Runs once when the class loads, before onCreate. Any SmartRefreshLayout without its own
        // header then gets a ClassicsHeader colored colorPrimary on white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            return new ClassicsHeader(context);//指定为经典Header
        });

    }
}
