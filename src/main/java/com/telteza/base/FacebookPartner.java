/*
 * Forwards game statistics to Facebook App Events as a partner host and statistician. enableHost
 * turns the host off when the Facebook application id meta-data is empty or the Facebook SDK class
 * cannot be loaded. onActivity then creates the event logger, logs any inbound App Link target and
 * registers this object with Statistics. Level, purchase and registration events go through that
 * logger, so they need onActivity to have run first. The remaining statistic, remote-config and
 * pay hooks do nothing.
 */
package com.telteza.base;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import bolts.AppLinks;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.statistics.Statistician;
import com.telteza.statistics.Statistics;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Properties;

public class FacebookPartner extends PartnerHost implements Statistician
{
    public FacebookPartner()
    {
        // Every instance of this partner uses this channel id.
        channelId = 47000;
    }

    @Override
    protected final void enableHost(Context context)
    {
        String id = AppInfo2.getMetaData(context, "com.facebook.sdk.ApplicationId");
        // An empty application id disables the host on its own; the class probe below is then not
        // attempted.
        if(id.isEmpty())
        {
            enabled = false;
            BELog.w(_TAG, "not properly configured");

        }
        else
        {
            try
            {
                // Only checks that the SDK class can be loaded; it does not initialise the SDK. A
                // load failure of any kind disables the host.
                context.getClassLoader().loadClass("com.facebook.FacebookSdk");
            }
            catch(Exception e)
            {
                BELog.w(_TAG, "not support");
                enabled = false;
            }
        }
    }

    @Override
    public final void onActivity(final BEActivity activity)
    {
        BELog.d(_TAG, "onActivityCreate");
        logger = AppEventsLogger.newLogger(activity);

        // App Links
        Uri targetUrl = AppLinks.getTargetUrlFromInboundIntent(activity, activity.getIntent());
        if (targetUrl != null)
        {
            Log.d("Activity", "App Link Target URL: " + targetUrl.toString());
        }

        Statistics.addStatistician(3, this);
    }

    @Override
    public String getRemoteConfig(String key)
    {
        // This partner supplies no remote config: lookups return null and readiness stays false.
        return null;
    }

    @Override
    public final void onApplicationCreate()
    {
        BELog.d(_TAG, "onApplicationCreate");
    }

    @Override
    public boolean onCreate(final BEApplication application)
    {
        return false;
    }

    @Override
    public final void onResume()
    {
        BELog.d(_TAG, "onActivityResult");
    }

    @Override
    public boolean isRemoteConfigReady()
    {
        return false;
    }

    @Override
    public void logEvent(String key, Properties properties)
    {
    }

    @Override
    public void logLevel(int level, int state, Properties properties)
    {
        // Only level events for state 11 are forwarded; every other state is ignored.
        if(state == 11)
        {
            Bundle params = new Bundle();
            params.putInt("fb_level", level);
            logger.logEvent("fb_mobile_level_achieved", params);
        }
    }

    @Override
    public void logProperty(int action, int type, String name, int id, int count, Properties properties)
    {
    }

    @Override
    public void logPurchase(int source, int index, String name, int price)
    {
        // price is treated as hundredths of the currency unit, so 648 is logged as about 6.48 CNY.
        logger.logPurchase(BigDecimal.valueOf(price / 100.0F), Currency.getInstance("CNY"));
    }

    @Override
    public void logRegistration(String method)
    {
        Bundle param = new Bundle();
        param.putString("fb_registration_method", method);
        logger.logEvent("fb_mobile_complete_registration", param);
    }

    @Override
    public void logUserLevel(int level)
    {
    }

    @Override
    public final void pay(long tid,int serviceId,String currencyName,int price,int itemId,String msisdn,Properties p)
    {

    }

    private AppEventsLogger logger;

    private static final String _TAG = "Partner_Facebook";
}
