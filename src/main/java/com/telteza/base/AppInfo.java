package com.telteza.base;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;

import java.util.Properties;

/**
 * 应用信息类，用于管理和提供应用程序的配置信息和状态数据
 */
public class AppInfo {
    public static int appTypeFlag;
    public static int channelId;
    public static Properties config;
    public static int isSpecialService;
    public static int serviceId;
    public static int serviceTypeFlag;
    public static int subId;

    /**
     * Not used.
     */
    private static String appVersionKey = "";
    private static Properties storedProperties = new Properties();
    
    /**
     * This default key is used until checkAppInfo switches to a key tied to the version name.
     */
    private static String openTimesKey = "app-open-times";

    /**
     * 获取配置中的int类型值
     * @param key 配置项的键
     * @return int 配置项的值，如果获取失败则返回0
     */
    public static int getConfigInt(String key) {
        try {
            String value = config.getProperty(key);
            if (value != null) {
                // Non-numeric values are caught below and return 0, the same as a missing key or a
                // null config.
                return Integer.parseInt(value);
            }
            else return 0;
        }
        catch(Exception e) {
            return 0;
        }
    }

    /**
     * 获取配置中的字符串值
     * @param key 配置项的键
     * @param defaultValue 默认值
     * @return String 配置项的值，如果不存在则返回默认值
     */
    public static String getConfigString(String key, String defaultValue) {
        // In standalone mode the value comes from manifest metadata; otherwise it comes from
        // BEApplication.
        if (App.getInstance().isStandalone()) {
            return AppInfo2.getAppMetaData(App.getInstance().getApplication(), key, defaultValue);
        } else
            return BEApplication.c(key, defaultValue);
    }

    /**
     * 获取配置中的int类型值
     * @param key 配置项的键
     * @return int 配置项的值，独立运行时返回-1
     */
    public static int getConfigIntOrDefault(String key) {
        return getIntOrMinusOne(key);
    }

    /**
     * 获取字符串类型的配置值
     * @param key 配置项的键
     * @return String 配置项的值，如果不存在则返回空字符串
     */
    public static String getConfigStringOrEmpty(String key) {
        return getConfigString(key, "");
    }

    /**
     * 获取并增加应用的打开次数
     */
    public static void incrementOpenTimes() {
        int num = DataStorage.getInt(openTimesKey, 0);
        // Counts are kept per key, so each app version counts from zero.
        DataStorage.setInt(openTimesKey, ++num);
    }

    /**
     * 检查应用信息是否有效，不匹配时终止进程
     * @param activity Activity实例，用于获取包管理器
     */
    public static void checkAppInfo(BEActivity activity) throws PackageManager.NameNotFoundException {
        // Set before the check, so open counts become per version even when the check passes.
        openTimesKey = "app-v" + App.getAppVersionName() + "-open-times";
        
        // 128 is GET_META_DATA; without it metaData would be null.
        ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), 128);
        if(appInfo == null) {
            return;
        }
        // Missing keys read as 0. A null metaData would throw here, and the caller catches it.
        if(appInfo.metaData.getInt("SERVICE_ID", 0) == serviceId &&
                appInfo.metaData.getInt("CHANNEL_ID", 0) == channelId) {
            return;
        }
        BELog.e("AppInfo.init[#" + channelId + "]");
        // A mismatch with the ids given to init ends the process.
        BEApplication.terminateProcess();
    }

    /**
     * 兑换Gif码
     * @param code Gif码
     */
    public static void exchangeGifCode(String code) {
        PartnerHost.getInstance().showExchangeUnsupported();
    }

    /**
     * 获取频道ID
     * @return int 频道ID
     */
    public static int getChannelIdForPSdk() {
        return PartnerHost.getInstance().getRootHost().getChannelId();
    }

    /**
     * 获取服务ID
     * @return int 服务ID
     */
    public static int getServiceIdOrDefault() {
        if (App.getInstance().isStandalone()) {
            return serviceId;
        } else {
            return BEApplication.a();
        }
    }
    
    /**
     * 获取频道ID
     * @return int 频道ID
     */
    public static int getChannelIdOrDefault() {
        if (App.getInstance().isStandalone()) {
            return channelId;
        } else {
            return BEApplication.b();
        }
    }

    /**
     * 获取服务组
     * @return int 服务组ID
     */
    public static int getServiceGroup() {
        if (App.getInstance().isStandalone()) {
            // Example: channelId 12345 gives group 12.
            return channelId / 1000;
        } else {
            return BEApplication.ba();
        }
    }

    /**
     * 获取整数配置值，独立运行时返回-1
     * @param key 配置项的键
     * @return int 配置项的值
     */
    private static int getIntOrMinusOne(String key) {
        if (App.getInstance().isStandalone()) {
            return -1;
        }
        return BEApplication.e(key, -1, 0);
    }

   
    /**
     * 获取关于信息
     * @return String 关于信息
     */
    public static String getAbout() {
        return PartnerHost.getInstance().buildGameInfo();
    }

    /**
     * 获取SDK频道ID
     * @return String 频道ID
     */
    public static String getChannelIdFromSdk() {
        return PartnerHost.getInstance().getAppKey();
    }

    /**
     * 获取频道信息
     * @param key 频道信息键
     * @return String 频道信息值
     */
    public static String getChannelInfo(String key) {
        return PartnerHost.getInstance().getUrlByKey(key);
    }

    /**
     * 获取帮助网络流量描述
     * @return String 帮助网络流量描述
     */
    public static String getHelpNetworkFlowDesc() {
        return PartnerHost.getInstance().getAppSecret();
    }

    /**
     * 获取菜单更多游戏
     * @return String 菜单更多游戏
     */
    public static String getMenuMoreGame() {
        return PartnerHost.getInstance().getPublicKey();
    }

    /**
     * 获取音乐设置
     * @return int 音乐设置值
     */
    public static int getMusicSetting() {
        return PartnerHost.getInstance().getSdkVersion();
    }

    /**
     * 初始化应用信息
     * @param serviceId 服务ID
     * @param subId 子ID
     * @param channelId 频道ID
     * @param configData 配置数据
     */
    public static void init(int serviceId, int subId, int channelId, String configData) {
        setServiceId(serviceId);
        AppInfo.subId = subId;
        setChannelId(channelId);
        config = PropertiesParser.parseProperties(configData);
    }

    /**
     * 登录合作伙伴账户系统
     */
    public static void loginPartnerAccountSystem() {
        PartnerHost.getInstance();
    }

    /**
     * 处理菜单更多游戏
     * @param arg0 菜单更多游戏
     */
    public static void onMenuMoreGame(String arg0) {
        PartnerHost.getInstance();
    }

    /**
     * 设置服务ID
     * @param serviceId 服务ID
     */
    private static void setServiceId(int serviceId) {
        AppInfo.serviceId = serviceId;
        // Set to 1 only for ids from 2000 to 2999, excluding 2008 to 2011.
        isSpecialService = (serviceId != 2008 && serviceId != 2009 && serviceId != 2010 && serviceId != 2011) 
                         && (serviceId / 1000 == 2) ? 1 : 0;
    }

    /**
     * 设置频道ID
     * @param channelId 频道ID
     */
    private static void setChannelId(int channelId) {
        AppInfo.channelId = channelId;
    }
}
