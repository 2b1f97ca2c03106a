/*
 * Once the user has agreed, this callback fully initializes the UMeng analytics SDK for the
 * application and switches page collection to manual. Only after that does it set the owner's
 * enabled flag, so the owner's tracking methods then start reporting.
 */
package com.telteza.statistics;

import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.AgreementListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public final class ConsentCallback implements AgreementListener {
    final UMengStatistician owner;
    final BEApplication application;

    ConsentCallback(UMengStatistician owner, BEApplication application) {
        this.owner = owner;
        this.application = application;
    }

    @Override
    final public void onAgreed() {
        BELog.d("Statistician_UMeng.onApplicationCreate init");
        UMConfigure.init(application, 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
        owner.enabled = true;
    }
}
