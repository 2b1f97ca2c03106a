/*
 * Acts as the single bridge between the host application or activity and the library's services.
 * Native code calls nativeCall with an event id, which either records the host application (event
 * 0) or goes to the lifecycle methods. Those methods pass each stage on to partners, ads, social,
 * statistics, push, consent and registered lifecycle listeners. Static helpers expose app info,
 * permissions, sharing, dialogs, toasts and browser or video launching, all through the one
 * instance and the activity it stored in onActivityCreate. The application must be attached before
 * storage- or info-based helpers run, and an activity must exist before any UI helper is called.
 */
package com.telteza.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telteza.BEActivity;
import com.telteza.BEAppInterface;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.VideoActivity;
import com.telteza.WebActivity;
import com.telteza.ads.Ads;
import com.telteza.messaging.NotificationChannelHelper;
import com.telteza.messaging.Push;
import com.telteza.sns.Sns;
import com.telteza.statistics.Statistics;

import java.lang.reflect.Method;
import java.util.Iterator;

/**
 * 应用主类，负责管理应用生命周期、权限处理、界面交互等核心功能
 */
public class App implements BEAppInterface {
    /**
     * Set by the constructor, so the most recently constructed App is the one every static helper
     * uses; it is null until then.
     */
    private static App            instance;
    /**
     * Written only by markInitialized, and at most once per process.
     */
    private static boolean        initialized;

    /**
     * Set by nativeCall event 0 or by onApplicationAttachBaseContext; AppInfo2 lookups and
     * DataStorage read it through getApplication, so it must be set before those run.
     */
    private BEApplication application;
    /**
     * Package-private so helpers in this package can reach the current activity; assigned in
     * onActivityCreate and not cleared by any method here.
     */
    BEActivity activity;
    /**
     * True until native code sends event 0; after that, AppInfo reads service ids, channel ids and
     * config values from BEApplication instead of local fields and manifest meta-data.
     */
    private boolean standalone = true;

    /**
     * 构造函数，初始化应用组件
     */
    public App() {
        // The log level is applied before the first log call, so the constructor's own log line is
        // already filtered by it.
        initLogLevel();
        BELog.d("App(2024.8.29)");

        // Assigned before the helper objects below are built, so any of them that calls
        // getInstance gets this object rather than null.
        instance = this;
        Device.getInstance();
        new AppInfo2();
        new Purchase();
        new AppInfo();
    }

    /**
     * 初始化日志级别
     */
    private static void initLogLevel() {
        try {
            // SystemProperties is not public API, so it is reached by reflection; get is static,
            // so the receiver passed to invoke is ignored, and "4" is used when the property is
            // unset.
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method getMethod = systemProperties.getMethod("get", String.class, String.class);
            String logLevelStr = (String) getMethod.invoke(systemProperties, "debug.internal.log.level", "4");
            int logLevel = Integer.parseInt(logLevelStr);
            BELog.setLevel(logLevel);
        } catch (Exception e) {
            // Any failure, including a non-numeric property value that makes parseInt throw, is
            // only logged, and BELog.setLevel is not called.
            BELog.w("", e);
        }
    }

    /**
     * 当Activity获得焦点时触发
     * @param activity 当前Activity实例
     */
    final void onActivityFocus(BEActivity activity) {
        // 如果当前没有窗口焦点,延迟100ms后再次检查
        if (!App.getInstance().getActivity().hasWindowFocus()) {
            // Focus is tested on the stored activity, not on the parameter; while it lacks focus,
            // an AppStartRunnable is posted and markInitialized is skipped. The Handler binds to
            // the calling thread's Looper, so the caller needs one, as the UI thread in
            // onActivityCreate has.
            Handler handler = new Handler();
            handler.postDelayed(new AppStartRunnable(this, activity), 100L);
            return;
        }
        BELog.d("App.onActivityFocus");
        markInitialized();
    }

    /**
     * 标记应用初始化完成
     */
    private static void markInitialized() {
        if (initialized) {
            return;
        }
        initialized = true;
    }

    /**
     * Adds a full-size overlay holding a vertical column of buttons, one per title. Each button's
     * tag is its index, so one shared listener can tell them apart through getTag; for example,
     * titles {"Reset","Log"} give tags 0 and 1. Each call adds another overlay, and it touches
     * views, so it must run on the UI thread.
     */
    static void addTestButtons(Activity activity, String[] titles, View.OnClickListener clickListener) {
        FrameLayout frameLayout = new FrameLayout(activity);
        // The overlay covers the whole content area above the existing views.
        activity.addContentView(frameLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The button column sits at the left edge, vertically centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        frameLayout.addView(linearLayout, layoutParams);

        // 动态创建按钮
        for (int i = 0; i < titles.length; i++) {
            Button btn = new Button(activity);
            btn.setTag(i);
            btn.setText(titles[i]);
            btn.setOnClickListener(clickListener);

            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(btn, lps);
        }
    }

    /**
     * 检查并请求单个权限
     * @param permission 权限名称
     * @return boolean 权限检查结果
     */
    public static boolean checkAndRequestPermission(String permission) {
        return checkAndRequestPermission(permission, 0); // 调用重载方法，请求码默认为0
    }

    /**
     * 检查并请求单个权限（带请求码）
     * @param permission 权限名称
     * @param requestCode 请求码
     * @return boolean 权限检查结果
     */
    public static boolean checkAndRequestPermission(String permission, int requestCode) {
        // Relies on the activity stored by onActivityCreate; permission results come back later
        // through onActivityRequestPermissionsResult.
        return PermissionManager.requestPermissionFor(getInstance().activity, permission, requestCode);
    }

    /**
     * 检查应用更新
     */
    public static void checkAppUpdate(int action, String str1, int i1, String url) {
        // Only the action and the url are forwarded; str1 and i1 are ignored.
        UiEvents.postEventToUi(action, url);
    }

    /**
     * 检查权限状态
     * @param permission 权限名称
     * @return boolean 权限是否已授予
     */
    public static boolean checkPermission(String permission) {
        return PermissionManager.checkPermission(getInstance().activity, permission);
    }

    /**
     * 检查用户状态
     */
    public static void checkUserStatus(int i, String msg) {
        // The numeric status is ignored; only the message is shown, as a toast.
        UiEvents.showToast(msg);
    }

    /**
     * 创建测试按钮栏
     * @param titles 按钮标题数组
     * @param listener 按钮点击监听器
     */
    public static void createTestBar(String[] titles, View.OnClickListener listener) {
        createTestBar(titles, listener, 0);
    }

    /**
     * 创建测试按钮栏
     * @param titles 按钮标题数组
     * @param listener 按钮点击监听器
     */
    public static void createTestBar(String[] titles, View.OnClickListener listener, int requestCode) {
        // getActivity is null until onActivityCreate has run, so calling this earlier throws
        // NullPointerException.
        Activity act = getInstance().getActivity();
        // The test bar is built on the UI thread by TestBarTask, using the stored activity.
        act.runOnUiThread(new TestBarTask(act, titles, listener, requestCode));
    }

    /**
     * 评估应用
     * @param param 大于0时视为true
     */
    public static void evaluateApp(int param) {
        // Any positive value counts as true: 1 gives true, while 0 and -5 give false.
        evaluateApp(param > 0);
    }

    /**
     * 评估应用，依次交给主合作方及其子合作方处理，直到有一方处理为止
     */
    public static void evaluateApp(boolean flag) {
        // The root host is tried first; if it declines, sub hosts are tried in iteration order,
        // and the loop stops at the first one that returns true. If none handles it, nothing
        // happens and the caller gets no signal.
        if (!PartnerHost.getInstance().evaluateApp(flag)) {
            Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();
            while (iterator.hasNext()) {
                if (((PartnerHost) iterator.next()).evaluateApp(flag)) {
                    return;
                }
            }
        }
    }

    /**
     * 退出应用
     */
    public static void exit() {
        // Passes the stored activity, but the instance exit posts its confirmation through
        // this.activity whatever argument it gets.
        getInstance().exit(getInstance().getActivity());
    }

    /**
     * 获取应用名称
     * @return String 应用名称
     */
    public static String getAppName() {
        // These AppInfo2 lookups need the application set by event 0 or
        // onApplicationAttachBaseContext; before that, getApplication returns null.
        return AppInfo2.getAppName(getInstance().getApplication());
    }

    /**
     * 获取应用包名
     * @return String 应用包名
     */
    public static String getAppPackageName() {
        return AppInfo2.getPackageName(getInstance().getApplication());
    }

    /**
     * 获取应用签名
     * @return String 应用签名
     */
    public static String getAppSignature() {
        return AppInfo2.getSignatureChars(getInstance().getApplication());
    }

    /**
     * 获取应用签名MD5
     * @return String 应用签名MD5
     */
    public static String getAppSignatureMd5() {
        return AppInfo2.getSignatureMd5(getInstance().getApplication());
    }

    /**
     * 获取应用版本
     * @return int 应用版本
     */
    public static int getAppVersion() {
        return AppInfo2.getVersionCode(getInstance().getApplication());
    }

    /**
     * 获取应用版本名称
     * @return String 应用版本名称
     */
    public static String getAppVersionName() {
        return AppInfo2.getVersionName(getInstance().getApplication());
    }
    
    public static String getBState(int i) {
        return BEApplication.bstate(i);
    }

    /**
     * 获取应用实例
     * @return App 应用实例
     */
    public static App getInstance() {
        return instance;
    }

    /**
     * 检查通知是否可用
     * @return boolean 通知是否可用
     */
    public static boolean isNotificationAvailable() {
        // Notifications count as available only when the helper reports exactly
        // PermissionState.Granted; any other state gives false.
        return NotificationChannelHelper.checkPermission() == PermissionState.Granted;
    }

    /**
     * 处理原生层的调用，按 eventId 分发
     */
    public static void nativeCall(Context context, int eventId, long arg0, int arg1, String arg2, int arg3, int arg4, String arg5, String arg6, Object arg7, Object arg8) {
        // The What_ labels are compile-time constants that App inherits from BEAppInterface, while
        // 0, 300, 310 and 311 are literal ids. Each case casts context to the type its handler
        // expects, so a mismatched id and context throws ClassCastException. The static instance
        // is read directly, so an App must already be constructed.
        switch (eventId) {
            case 0: {
                // Event 0 clears standalone so that AppInfo switches to BEApplication lookups. It
                // stores the application, then sends the APK path to native code; that step needs
                // the application set first.
                instance.standalone = false;
                instance.application = (BEApplication) context;
                App.setAssetManager();
            }
            break;
   
            case What_onApplicationAttachBaseContext: {
                instance.onApplicationAttachBaseContext((BEApplication) context);
            }
            break;
            case What_onApplicationCreate: {
                instance.onApplicationCreate((BEApplication) context);
            }
            break;
            case What_onApplicationTerminate: {
                instance.onApplicationTerminate((BEApplication) context);
            }
            break;
   
            case What_onActivityCreate: {
                instance.onActivityCreate((BEActivity) context);
            }
            break;
            case What_onActivityStart: {
                instance.onActivityStart((BEActivity) context);
            }
            break;
            case What_onActivityResume: {
                instance.onActivityResume((BEActivity) context);
            }
            break;
            case What_onActivityPause: {
                instance.onActivityPause((BEActivity) context);
            }
            break;
            case What_onActivityStop: {
                instance.onActivityStop((BEActivity) context);
            }
            break;
            case What_onActivityDestroy: {
                instance.onActivityDestroy((BEActivity) context);
            }
            break;
            case What_onActivityResult: {
                // The first numeric argument, narrowed from long, becomes the request code; the
                // second becomes the result code; arg7 must be an Intent.
                instance.onActivityResult((BEActivity)context, (int)arg0, arg1, (Intent)arg7);
            }
            break;
   
            case 300: {
                // Event 300 prepares a WebActivity; 310 prepares the video view and 311 starts
                // playback, both on a VideoActivity.
                WebActivityInitializer.setupWebView((WebActivity) context);
            }
            break;
   
            case 310: {
                VideoPlayerHelper.setupVideoView((VideoActivity) context);
            }
            break;
            case 311: {
                VideoActivity activity = (VideoActivity) context;
                // The holder is cast but not used; the cast still throws if arg7 is not a
                // SurfaceHolder.
                SurfaceHolder holder = (SurfaceHolder) arg7;

                VideoPlayerHelper.playVideo(activity);
            }
            break;
   
            case What_exit: {
                instance.exit((BEActivity) context);
            }
            break;

            default: {
                // Unknown ids are logged as warnings and otherwise ignored.
                BELog.w(App.class, "what(" + eventId + ") is not found.");
            }
            break;
        }
    }

    /**
     * 接收消息
     * @param id 消息ID
     * @param message 消息内容
     */
    public static void onReceiveBMessage(int id, String message) {
        // Incoming messages are only logged; nothing else reacts to them here.
        BELog.d("App.onReceiveMessage " + id + " " + message);
    }

    /**
     * 打开视频播放器
     * @param url 视频URL
     */
    public static void openVideoPlayer(String url, int type) {
        // A null or empty URL is ignored without notice; otherwise the player is opened on the UI
        // thread with the given type.
        if(url != null && !url.isEmpty()) {
            Activity act = getInstance().getActivity();
            act.runOnUiThread(new OpenVideoRunnable(type, url));
        }
    }

    /**
     * 打开Web浏览器
     * @param url 网页URL
     */
    public static void openWebBrowser(String url, int type) {
        if(url == null || url.isEmpty()) {
            return;
        }
        // Uses the same null and empty guard as openVideoPlayer before posting OpenUrlRunnable to
        // the UI thread.
        getInstance().getActivity().runOnUiThread(new OpenUrlRunnable(type, url));
    }

    /**
     * 移除通知
     */
    public static void removeNotification() {
        // The no-argument form uses type 0, and the typed overload has an empty body, so no
        // notification is removed.
        removeNotification(0);
    }

    /**
     * 空实现
     */
    public static void removeNotification(int type) {
    }

    /**
     * 发送消息
     * @param code 消息代码
     * @param message 消息内容
     */
    public static void sendBMessage(int code, String message) {
        // Goes through the native bridge with event id -999. The code is passed twice, widened to
        // long for the first numeric slot and as an int for the second; unused slots get zeros,
        // empty strings and nulls.
        BEApplication.nativeMethod(getInstance().getApplication(), -999, code, code, message, 0, 0, "", "", null, null);
    }

    /**
     * 空实现
     */
    public static void sendNotification(int type, String title, long delay) {
    }

    /**
     * 设置应用的asset管理器路径
     */
    public static void setAssetManager() {
        // Starts empty, so if the package lookup throws, the exception is swallowed and native
        // code still receives a non-null string.
        String path = "";
        try {
            // sourceDir is the file path of the installed APK.
            path = getInstance().getApplication().getPackageManager()
                    .getApplicationInfo(getInstance().getApplication().getPackageName(), 0).sourceDir;
        } catch (Exception e) {}
        // Event -97 carries the APK path in the first string slot.
        BEApplication.nativeMethod(instance.getApplication(), -97, 0L, 0, path, 0, 0, "", "", null, null);
    }

    /**
     * 分享应用
     * @param message 分享消息
     */
    public static void shareApp(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, App.getAppName());
        // Example: app name "Foo" and message "Hi there" give "[Foo] Hi there"; the app name is
        // also used as the subject.
        String text = "[" + App.getAppName() + "] " + message;
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Activity act = App.getInstance().getActivity();
        // Started from the stored activity, so this throws if called before onActivityCreate.
        act.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * 分享应用，依次交给主合作方及其子合作方处理，直到有一方处理为止
     */
    public static void shareApp(String title, String message) {
        // Neither title nor message is forwarded; the root host is tried first, then sub hosts
        // until one returns true.
        if(!PartnerHost.getInstance().shareApp()) {
            Iterator iterator = PartnerHost.getInstance().getSubHosts().iterator();
            while (iterator.hasNext()) {
                if (((PartnerHost) iterator.next()).shareApp()) {
                    break;
                }
            }
        }
    }

    /**
     * 显示对话框
     * @param title 对话框标题
     * @param message 对话框内容
     */
    public static void showDialog(String title, String message) {
        // Posting to the UI thread lets callers on any thread ask for the dialog.
        getInstance().getActivity().runOnUiThread(new MessageDialogRunnable(title,message));
    }

    /**
     * 显示Toast
     * @param message Toast内容
     * @param duration 显示时长
     */
    public static void showToast(String message, int duration){
        AppInfo2.showToast(getInstance().getActivity(), message, duration);
    }

    /** 
     * 分发事件
     * @param eventId 事件ID
     * @param message 事件消息
     */
    @Override
    public void dispatchEvent(int eventId, String message) {
        // Event handling and event state both live in AppListenerManager; this method and
        // getListenerState only forward the id.
        AppListenerManager.dispatchEvent(eventId, message);
    }

    /**
     * 评估应用介绍
     * @param host 合作伙伴主机
     */
    public void evaluateAppIntro(PartnerHost host) {
        // The review dialog runs on the stored activity's UI thread, and the runnable gets both
        // this App and the host.
        activity.runOnUiThread(new ReviewDialogRunnable(this, host));
    }

    /**
     * 退出应用
     * @param activity 当前Activity
     */
    @Override
    public void exit(BEActivity activity) {
        BELog.d("App.exit");
        // The activity argument is unused; the exit confirmation is posted to the stored
        // activity's UI thread.
        this.activity.runOnUiThread(new ExitConfirmRunnable(this));
    }

    /**
     * 获取Activity实例
     * @return BEActivity Activity实例
     */
    @Override
    public BEActivity getActivity() {
        return activity;
    }

    /**
     * 获取应用实例
     * @return BEApplication 应用实例
     */
    @Override
    public BEApplication getApplication() {
        return application;
    }

    /**
     * 获取监听器状态
     * @param eventId 事件ID
     * @return Object 监听器状态
     */
    @Override
    public Object getListenerState(int eventId) {
        return AppListenerManager.getEventState(eventId);
    }

    /**
     * 检查是否为独立应用
     * @return boolean 是否为独立应用
     */
    public boolean isStandalone() {
        return standalone;
    }

    /**
     * 当Activity创建时触发
     * @param activity 当前Activity实例
     */
    @Override
    public void onActivityCreate(BEActivity activity) {
        BELog.d("App.onActivityCreate");
        // Stored first because later steps, such as onActivityFocus and the consent dialog, reach
        // the activity through getActivity.
        this.activity = activity;
        Device.setDisplayForNotch(activity);
        // Keeps the screen on while this window is visible.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        getApplication().getPackageName();
        BELog.d("App UA:" + Device.getUseragent() + " CPU:" + Device.getCPUArchitecture() + " API:" + android.os.Build.VERSION.SDK_INT);

        // All steps share one try, so an exception in any step skips every later step and is only
        // logged. For example, a NameNotFoundException from checkAppInfo means partners, ads, push
        // and the consent dialog never start. checkAppInfo also sets the versioned open-times key
        // and ends the process if the manifest ids differ from the stored ones.
        try {
            setAssetManager();
            AppInfo.checkAppInfo(activity);
            PartnerManager.onActivityCreate(activity);
            Ads.onActivityCreate(activity);
            Sns.onActivityCreate(activity);
            LifecycleDispatcher.dispatchActivityCreate(activity);
            Device.startMonitorBatteryState(activity);
            Push.initialize(activity);
            // The focus check runs before the consent dialog is requested.
            onActivityFocus(activity);
            AppConsent.showConsentDialog();
        }
        catch(Exception e) {
            BELog.e("App.onActivityCreate", e);
        }
    }

    /**
     * 当Activity销毁时触发
     * @param activity 当前Activity实例
     */
    @Override
    public void onActivityDestroy(BEActivity activity) {
        BELog.d("App.onActivityDestroy");
        PartnerManager.onActivityPause();
        LifecycleDispatcher.dispatchActivityDestroy(activity);
        // Stops the battery monitoring that onActivityCreate started.
        Device.stopMonitorBatteryState(activity);
    }

    /**
     * 当Activity接收到新的Intent时触发
     * @param activity 当前Activity实例
     * @param intent 接收到的Intent
     */
    @Override
    public void onActivityNewIntent(BEActivity activity, Intent intent) {
        BELog.d("App.onActivityNewIntent");
        PartnerManager.onResume();
        LifecycleDispatcher.dispatchActivityNewIntent(activity, intent);
    }

    /**
     * 当Activity暂停时触发
     * @param activity 当前Activity实例
     */
    @Override
    public void onActivityPause(BEActivity activity) {
        BELog.d("App.onActivityPause");
        PartnerManager.onBackPressed();
        LifecycleDispatcher.dispatchActivityPause(activity);
    }

    /**
     * 当Activity请求权限结果时触发
     * @param requestCode 请求码
     * @param permissions 权限数组
     * @param grantResults 授权结果数组
     */
    @Override
    public void onActivityRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager.onResult(requestCode, permissions, grantResults);
    }

    /**
     * 当Activity重启时触发
     * @param activity 当前Activity实例
     */
    @Override
    public void onActivityRestart(BEActivity activity) {
        BELog.d("App.onActivityRestart");
        PartnerManager.onPause();
        LifecycleDispatcher.dispatchActivityRestart(activity);
    }

    /**
     * 当Activity返回结果时触发
     * @param activity 当前Activity实例
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回的Intent数据
     */
    @Override
    public void onActivityResult(BEActivity activity, int requestCode, int resultCode, Intent data) {
        BELog.d("App.onActivityResult");
        PartnerManager.onActivityResume();
        LifecycleDispatcher.dispatchActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * 当Activity恢复时触发
     * @param activity 当前Activity实例
     */
    @Override
    public void onActivityResume(BEActivity activity) {
        BELog.d("App.onActivityResume");
        PartnerManager.onConfigChanged();
        LifecycleDispatcher.dispatchActivityResume(activity);
    }

    /**
     * 当Activity启动时触发
     * @param activity 当前Activity实例
     */
    @Override
    public void onActivityStart(BEActivity activity) {
        BELog.d("App.onActivityStart");
        // Counts every start, not every create, under the key checkAppInfo chose; before the first
        // onActivityCreate that key is the unversioned default.
        AppInfo.incrementOpenTimes();
        PartnerManager.onLowMemory();
        LifecycleDispatcher.dispatchActivityStart(activity);
    }

    /**
     * 当Activity停止时触发
     * @param activity 当前Activity实例
     */
    @Override
    public void onActivityStop(BEActivity activity) {
        BELog.d("App.onActivityStop");
        PartnerManager.onStart();
        LifecycleDispatcher.dispatchActivityStop(activity);
    }

    /**
     * 当应用程序附加基本上下文时触发
     * @param application 当前应用程序实例
     */
    @Override
    public void onApplicationAttachBaseContext(BEApplication application) {
        // Registers this App and stores the application before anything else, because
        // loadConsentState reads DataStorage, which opens preferences through getApplication.
        BEApplication.setApp(this);
        this.application = application;
        BELog.d("App.onApplicationAttachBaseContext "  + AppInfo.getServiceIdOrDefault() + ", " + AppInfo.getChannelIdOrDefault());

        // Outside the try, so a failure here reaches the caller instead of being logged.
        ResourceIds.init(application);

        try {
            AppConsent.loadConsentState();//加载隐私同意状态
            UdidManager.init();
            PartnerHost.init(application);
            PartnerManager.onApplicationAttach();
            Statistics.initialize(application);
            // Listeners registered with LifecycleDispatcher are notified last, after the built-in
            // services.
            LifecycleDispatcher.dispatchApplicationAttachBaseContext(application);
        }
        catch(Exception e) {
            BELog.e("App.onApplicationAttachBaseContext", e);
        }
    }

    /**
     * 当应用程序创建时触发
     * @param application 当前应用程序实例
     */
    @Override
    public void onApplicationCreate(BEApplication application) {
        BELog.d("App.onApplicationCreate");

        try {
            // Each lifecycle stage catches and logs its own exceptions, so a failure here skips
            // only the remaining steps of application creation.
            PartnerManager.onApplicationCreate();
            Ads.onApplicationCreate(application);
            Sns.onApplicationCreate(application);
            LifecycleDispatcher.dispatchApplicationCreate(application);
        }
        catch(Exception e) {
            BELog.e("App.onApplicationCreate", e);
        }
    }

    /**
     * 当应用程序终止时触发
     * @param application 当前应用程序实例
     */
    @Override
    public void onApplicationTerminate(BEApplication application) {
        BELog.d("App.onApplicationTerminate");

        try {
            PartnerManager.onApplicationTerminate();
            LifecycleDispatcher.dispatchApplicationTerminate(application);
        }
        catch(Exception e) {
            BELog.e("App.onApplicationTerminate", e);
        }
    }
}
