/*
 * Keeps a static registry of ad providers, indexed by the slot numbers of the partner ads table,
 * and dispatches calls to them. onApplicationCreate fills the slots. onActivityCreate creates the
 * shared Handler and forwards the activity to each filled slot; the delayed helpers use that
 * Handler, so they need onActivityCreate to have run. Show and hide requests are posted to the
 * activity's UI thread. Provider events come back through onCallback, which logs click statistics
 * and queues a NativeCallTask on the GL view. The class also reads config properties, computes the
 * load backoff, and sizes banner and native ad views.
 */
package com.telteza.ads;

import android.graphics.Point;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.AppInfo2;
import com.telteza.base.AppLifecycleListener;
import com.telteza.base.Device;
import com.telteza.base.LayoutSpec;
import com.telteza.base.LifecycleDispatcher;
import com.telteza.base.PartnerRegistry;
import com.telteza.base.ViewSize;
import com.telteza.statistics.Statistics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Ads {
    /**
     * Slot numbers from the ads table index this array directly, so they must be below 20; a null
     * entry means that slot has no provider.
     */
    static AdProvider[] providers = new AdProvider[20];

    private static boolean initialized = false;

    private static Handler handler = null;

    public static void onActivityCreate(BEActivity activity) {
        // A new Handler is created on each activity creation; getHandler, loadTimely and the
        // delayed onCallback all use it.
        handler = new Handler();

        for (AdProvider provider: providers) {
            if (provider != null) {
                provider.onCreate(activity);
            }
        }
    }

    public static void onApplicationCreate(BEApplication app) {
        BELog.d("Ads onApplicationCreate");

        Object[][] adsTable = PartnerRegistry.getInstance().getAdsTable();

        for (Object[] row : adsTable) {
            // Each row holds a slot number and either one adapter class or an array of them, tried
            // in order; the first whose onCreate(app) returns true takes the slot, and the rest
            // are skipped. A class that throws or returns false leaves the slot to the next
            // candidate, and if none succeed the slot stays null.
            int index = (Integer) row[0];
            Object[] adapters;
            if (row[1].getClass().isArray()) {
                adapters = (Object[]) row[1];
            } else {
                adapters = new Object[] {row[1]};
            }
            for (Object adapterClass : adapters) {
                try {
                    AdProvider provider = (AdProvider) ((Class<?>) adapterClass).newInstance();

                    if (provider.onCreate(app)) {
                        Ads.providers[index] = provider;
                        break;
                    }
                } catch(Exception e) {
                    BELog.e("Ads", e);
                }
            }
        }

        // Listeners are registered only after all slots are settled, so only the adapters kept in
        // a slot receive lifecycle events.
        for (AdProvider provider : providers) {
            if (provider != null && provider instanceof AppLifecycleListener) {
                LifecycleDispatcher.addListener((AppLifecycleListener) provider);
            }
        }
    }

    /**
     * Any exception from the provider, or an index outside the array, is caught and logged, so the
     * caller continues.
     */
    public static void initialize(int providerIndex) {
        try {
            AdProvider provider = providers[providerIndex];
            if (provider != null)
                provider.initialize();
        } catch (Exception e) {
            BELog.e("Ads initialize " + providerIndex, e);
        }
    }

    public static void showAd(int providerIndex, int type) {
        showAd(providerIndex, type, 0);
    }

    public static void showAd(int providerIndex, int type, int location) {
        showAd(providerIndex, type, location, "");
    }

    /**
     * Readiness is checked on the calling thread, and a request that is not ready is dropped with
     * a warning; otherwise the show runs on the UI thread. The shorter overloads pass location 0
     * and platform "".
     */
    public static void showAd(int providerIndex, int type, int location, String platform) {
        AdProvider provider = providers[providerIndex];
        if (provider != null) {
            if(!provider.isReady(type)) {
                BELog.w(AdUnit.formatAdTag(providerIndex, type) + " is not ready!");
            	return;
            }

            App.getInstance().getActivity().runOnUiThread(new ShowAdTask(providerIndex, type, location, platform));
        }
    }

    public static void hideAd(int providerIndex, int type) {
        if (providers[providerIndex] != null) {
            App.getInstance().getActivity().runOnUiThread(new HideAdTask(providerIndex, type));
        }
    }

    public static boolean isReady(int providerIndex, int type) {
        AdProvider provider = providers[providerIndex];
        if (provider != null)
            return provider.isReady(type);
        return false;
    }

    public static boolean isAvailable(int providerIndex, int type) {
        AdProvider provider = providers[providerIndex];
        if (provider != null)
            return provider.isAvailable(type);
        return false;
    }

    public static void onCallback(int providerIndex, int type, int event) {
        BELog.d("Ads.onCallback provider="+providerIndex+" type="+type+" event="+event);

        // Standalone mode stops here, so neither statistics nor the native callback are sent.
        if (App.getInstance().isStandalone()) {
            return;
        }

        // 30: ad clicked
        if(event == 30)
        {
        	// Types outside 1 to 5 log no click statistic but still reach the native side below.
        	switch(type)
        	{
        	case 1:
        		Statistics.logEvent("ad_banner_click","provider="+providerIndex);
        		break;
        	case 2:
        		Statistics.logEvent("ad_interstitial_click", "provider="+providerIndex);
        		break;
        	case 3:
        		Statistics.logEvent("ad_video_click", "provider="+providerIndex);
        		break;
        	case 4:
        		Statistics.logEvent("ad_splash_click", "provider="+providerIndex);
        		break;
        	case 5:
        		Statistics.logEvent("ad_native_click", "provider="+providerIndex);
        		break;
        	}
        }
        App.getInstance().getActivity().queueGLViewEvent(new NativeCallTask(type, event, providerIndex));
    }

    public static boolean shouldShowPACButton() {
        return false;
    }

    public static void showPACForm() {
    }

    /**
     * Delayed form used by AdUnit.reportEvent; delay is in seconds, and the task goes through the
     * Handler created in onActivityCreate.
     */
    public static void onCallback(final int providerIndex, final int type, final int event,float delay) {
        handler.postDelayed(new AdCallbackTask(providerIndex,type,event), (long) delay*1000);
    }

    public static String getProperty(String key) {
        return getProperty(key,"");
    }

    public static int getPropertyAsInt(String key) {
        return getPropertyAsInt(key, 0);
    }

    /**
     * In standalone mode the value is read through AppInfo2.getAppMetaData; otherwise the lookup
     * delegates to BEApplication.c.
     */
    public static String getProperty(String key, String defaultValue) {
        if (App.getInstance().isStandalone()) {
            return AppInfo2.getAppMetaData(App.getInstance().getApplication(), key, defaultValue);
        } else {
            return BEApplication.c(key, defaultValue);
        }
    }
    /**
     * In standalone mode, a value that does not parse as an int returns defaultValue.
     */
    public static int getPropertyAsInt(String key, int defaultValue) {
        if (App.getInstance().isStandalone()) {
            try {
                return Integer.parseInt(AppInfo2.getMetaData(App.getInstance().getApplication(), key));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        } else {
            return BEApplication.e(key, defaultValue, 0);
        }

    }

    /**
     * Also the prefix of ad tags: provider 13 with type 2 gives "_AD_13-2".
     */
    public static String providerName(int index) {
        return "_AD_"+index;
    }

    public static void loadTimely(int fails,Runnable task) {
        int wait = getLoadDelayTime(fails);

        handler.postDelayed(task, wait * 1000);
    }

    /**
     * Backoff in seconds by consecutive failures: 0 to 2 give 15, 3 and 4 give 60, and 5 and up
     * give 300.
     */
    public static int getLoadDelayTime(int fails) {
        if (fails >= 5) {
            return 300;
        }
        if (fails >= 3) {
            return 60;
        }
        return 15;
    }

    /**
     * Places a native ad view in a FrameLayout using fractions of the window size from layout:
     * center x (default 0.5), center y (0.3), width (1.0) and height (0). A zero width or height
     * is derived from the view's current layout size to keep its aspect ratio, and both zero keep
     * the raw size. For a 1080x1920 window, a raw size of 600x300 and the defaults, the center is
     * (540, 576) and the shown size is 1080x540.
     */
    public static void setNativeViewFrame(final View view, LayoutSpec layout, int[] props) {
        DisplayMetrics metrics = new DisplayMetrics();
        App.getInstance().getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        BELog.d("Ads.setNativeViewFrame metrics.density = " + metrics.density);

        // 原始图片的原始大小
        ViewSize rawSize = new ViewSize(view.getLayoutParams().width, view.getLayoutParams().height);

        // 屏幕大小
        ViewSize screen = Device.getWindowSize();

        Point center = new Point((int) (layout.getFloat("x",0.5f) * screen.width),
                (int) (layout.getFloat("y",0.3f) * screen.height));

        // 显示大小
        ViewSize show = new ViewSize((int) (layout.getFloat("w",1.0f) * screen.width), (int) (layout.getFloat("h",0f) * screen.height));

        if (show.width == 0 && show.height == 0) {
            show = rawSize;
        } else if (show.height == 0) {
            show.height = (int) ( (float)show.width / rawSize.width * rawSize.height);  // 等比计算高度
        } else if (show.width == 0) {
            show.width = (int) ( (float)show.height / rawSize.height * rawSize.width);  // 等比计算宽度
        }

        BELog.d("setNativeViewFrame scree=" + screen + " view=" + rawSize + " -> " + show);

        // Corner radius of 5 dp in pixels, for example 15 px at density 3.
        int rounded = (int) (5 * metrics.density);

        // When the shown width exceeds the raw width, the frame itself takes the shown size and
        // only the child views whose ids are in props are scaled, by 1.8 on each axis in the
        // example above. props must be sorted ascending for the binary search in findViewsByIds.
        if (show.width > rawSize.width) {
            // puts back to FrameLayout
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(show.width, show.height);
            lp.topMargin = center.y - show.height / 2;
            lp.leftMargin = center.x- show.width / 2;
            view.setLayoutParams(lp);

            // 通过给子view设置Scale达到统一放大控件的目的
            List<View> views = findViewsByIds(view,props);
            for(View v:views) {
                v.setScaleX((float) show.width / rawSize.width);
                v.setScaleY((float) show.height / rawSize.height);
            }

            // 设置圆角
            setViewCornerRadius(view,show,rounded);
        } else {
            // puts back to FrameLayout
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(rawSize.width, rawSize.height);
            // Otherwise the frame keeps the raw size, centered on the target point, and the whole
            // view is scaled to the shown size about its own center, which is where a View pivots
            // by default.
            lp.topMargin = center.y - rawSize.height / 2;
            lp.leftMargin = center.x- rawSize.width / 2;
            view.setLayoutParams(lp);

            view.setScaleX((float) show.width / rawSize.width);
            view.setScaleY((float) show.height / rawSize.height);

            // 设置圆角
            setViewCornerRadius(view,rawSize,rounded);
            
        }
    }

    /**
     * Portrait gives full width and a height of 8% of the lesser of the window height and 1.77
     * times the width. Landscape gives 45% of the lesser of the width and 1.77 times the height,
     * by 15% of the height. A 1080x2340 portrait window gives height 152; a 2340x1080 landscape
     * one gives 860x162.
     */
    public static ViewSize getBannerSize() {
        ViewSize screen = Device.getWindowSize();

        ViewSize size;
        if (Device.isScreenOrientationPortrait()) {
            // 竖屏
            double height = Math.min(screen.width * 1.77, screen.height) * 0.08;
            size = new ViewSize(ViewGroup.LayoutParams.MATCH_PARENT, (int) height);
        } else {
            // 横屏
            int width = (int) (Math.min(screen.height * 1.77, screen.width) * 0.45);
            int height = (int) (screen.height * 0.15);

            size = new ViewSize(width, height);
        }

        return size;
    }

    /**
     * Clips the view to a rounded rectangle of the given size through its outline.
     */
    public static void setViewCornerRadius(View view,ViewSize size,int radius) {

        view.setOutlineProvider(new RoundRectOutlineProvider(size, radius));
        view.setClipToOutline(true);

    }

    /**
     * Walks all descendants depth-first, adding each matching child before its own descendants;
     * the parent itself is never tested. Arrays.binarySearch needs ids sorted ascending, and an
     * empty ids array or a parent that is not a ViewGroup gives an empty list.
     */
    private static List<View> findViewsByIds(View parent, int[] ids) {
        List<View> list = new ArrayList<View>();
        if (ids.length > 0 && parent instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) parent;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View v = vp.getChildAt(i);
                int index = Arrays.binarySearch(ids,v.getId());
                if (index >= 0) {
                    list.add(v);
                }
                list.addAll(findViewsByIds(v,ids));
            }
        }
        return list;
    }

    /**
     * Null until onActivityCreate has run.
     */
    public static Handler getHandler() {
        return handler;
    }

}
