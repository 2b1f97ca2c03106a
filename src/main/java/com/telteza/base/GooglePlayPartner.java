/*
 * Connects the partner host hooks to Google Play: onApplicationCreate creates the GooglePlayIab,
 * onActivity starts billing, onPause disconnects it, and pay and onDebugChanged post their work to
 * the UI thread. It also builds Play Store links for rating, sharing and subscription management.
 * billing stays null until onApplicationCreate runs, so pay, onActivity and onPause depend on that
 * order.
 */
package com.telteza.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;

import java.util.Properties;

public class GooglePlayPartner extends PartnerHost {
    public static final int serviceGroups[] = new int[]{45, 64, 72};

    GooglePlayIab billing;

    public GooglePlayPartner() {
        // Derived from the first service group, e.g. 45 * 1000 = 45000.
        channelId = serviceGroups[0] * 1000;
    }

    /**
     * Shared by initHost and onContextReady so both call loadHost with the same argument.
     */
    private static void initPartner(Context context, PartnerHost partnerhost) {
        partnerhost.loadHost(context, 47);
    }

    private void evaluateAppIntro() {
        App.getInstance().evaluateAppIntro(this);
    }

    /**
     * Opens the app's store page in the Play Store app when it is installed, otherwise in a web
     * browser.
     */
    private void openStore() {
        try {
            // Used only as a presence check: getPackageInfo throws when the package is absent, and
            // that path opens the browser instead.
            App.getInstance().getApplication().getPackageManager().getPackageInfo("com.android.vending", PackageManager.GET_SIGNATURES | PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (Exception _ex) {
            App.openWebBrowser(getStoreUrl(), 0);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreUrl()));
        // Targets the Play Store activity directly; FLAG_ACTIVITY_NEW_TASK lets it start as its
        // own task.
        intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().getActivity().startActivity(intent);
    }

    @Override
    public final String getCode(Properties properties) {
        StringBuilder sb = new StringBuilder();
        sb.append(App.getInstance().getActivity().getPackageName());
        sb.append("_");
        sb.append(properties.getProperty("c27_code"));
        return sb.toString();
    }

    @Override
    public final void pay(long orderId, int goodsCode, String goodsName, int amount, int quantity, String goodsIdForPartner, Properties properties) {
        String payload = getCode(properties);
        // runOnUiThread makes PayTask, and so every billing call of a purchase, run on the main
        // thread.
        BEApplication.getApp().getActivity().runOnUiThread(new PayTask(this, payload, goodsCode, goodsName, amount, quantity, goodsIdForPartner, orderId));
    }

    @Override
    public final void onActivity(BEActivity activity) {
        billing.startBilling(activity);
    }

    @Override
    public final void onDebugChanged(boolean debugchanged) {
        BEApplication.getApp().getActivity().runOnUiThread(new SubscriptionCheckTask(this, debugchanged));
    }

    @Override
    public final void initHost(Context context) {
        super.initHost(context);
        initPartner(context, this);
    }

    @Override
    public final boolean evaluateApp(boolean showIntro) {
        if (showIntro) {
            evaluateAppIntro();
        } else {
            openStore();
        }
        return true;
    }

    @Override
    public final void onContextReady(Context context) {
        super.onContextReady(context);
        // Passes the inherited instance field rather than this.
        initPartner(context, instance);
    }

    @Override
    public final void onApplicationCreate() {
        BELog.d("Partner_GooglePlay onApplicationCreate");
        billing = new GooglePlayIab(this);
    }

    @Override
    public final void onPause() {
        billing.disconnectBilling();
    }

    @Override
    public final void onResume() {

    }

    @Override
    public final String getStoreUrl() {
        return "https://play.google.com/store/apps/details?id=" + App.getAppPackageName();
    }

    @Override
    public final String getSubsUrl() {
        // e.g. subscribed sku "gold" gives "...sku=gold&package=<app package>"; before
        // onApplicationCreate the sku part is empty.
        return "https://play.google.com/store/account/subscriptions?sku=" +
                (billing != null ? billing.getSubscribedSku() : "") +
                "&package=" + App.getAppPackageName();
    }

    @Override
    public final boolean shareApp() {
        App.shareApp(getStoreUrl());
        return true;
    }
}
