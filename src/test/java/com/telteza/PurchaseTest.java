/*
 * Exercises Purchase, App and AppInfo of the launcher game against BillingClient's test methods.
 * Pay tests add products, owned purchases and the next flow result, then call Purchase.pay and
 * read the game's newest -100 line. Helpers build the expected line, count layers over the content
 * view, and list owned purchases through a separate BillingClient. Other tests cover subscriptions
 * reported as -110 and -111 lines, store and subscription URLs, the rating dialog, sharing, the
 * about text and the channel ids.
 */
package com.telteza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.Button;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryPurchasesParams;
import com.telteza.base.App;
import com.telteza.base.AppInfo;
import com.telteza.base.DataStorage;
import com.telteza.base.FacebookPartner;
import com.telteza.base.PartnerHost;
import com.telteza.base.Purchase;
import com.telteza.base.ResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Pays, subscriptions and the partner jobs of the launcher game (Google Play service group). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	static final String GEMS = "com.telteza_gems";
	static final int OK = BillingClient.BillingResponseCode.OK;
	static final int PURCHASED = com.android.billingclient.api.Purchase.PurchaseState.PURCHASED;
	static final String STORE = "https://play.google.com/store/apps/details?id=com.telteza";

	/** A settings file: the example settings with this key set to that value. */
	@Before
	public void emptyStore() {
		// Products, owned purchases and flow results live in BillingClient's static test state, so
		// without this reset they would carry over between tests.
		BillingClient.testReset();
	}

	/** The game pays for goods 7 ("gems", 600, 1, order) and gets the last -100 line. */
	static String pay(String order) {
		Purchase.pay(0, 7, "gems", 600, 1, order, "c27_code=gems");
		Game.idle();
		// Takes the newest -100 line, since earlier pays in the same test leave theirs in the
		// list.
		List<String> lines = Game.received(-100);
		return lines.get(lines.size() - 1);
	}

	static String result(String order, String result, String hint) {
		// Example: result("o1", "1", "") gives "-100 arg0=1001 arg1=7 arg2=gems arg3=600 arg4=1
		// arg5=o1 arg6=1 arg7=", matching the goods that pay passes.
		return "-100 arg0=1001 arg1=7 arg2=gems arg3=600 arg4=1 arg5=" + order + " arg6=" + result + " arg7=" + hint;
	}

	static int layers(Activity activity) {
		// Counts the views in the content frame, so a test can see something added over the game
		// while a pay runs and removed once it ends.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount();
	}

	/** The products of the purchases the store owns, of that type (asked through the stand-in's client). */
	static List<String> owned(String type) {
		List<String> products = new ArrayList<>();
		// Uses a separate client with a no-op listener, since it only needs a connection to query
		// what the store owns.
		BillingClient client = BillingClient.newBuilder(App.getInstance().getActivity())
				.setListener((r, l) -> { }).enablePendingPurchases().build();
		client.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult result) {
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
		client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(type).build(), (r, list) -> {
			for (com.android.billingclient.api.Purchase p : list) {
				// Each entry is the first product id, with +ack appended when the purchase is
				// acknowledged, for example com.telteza_vip+ack.
				products.add(p.getProducts().get(0) + (p.isAcknowledged() ? "+ack" : ""));
			}
		});
		Game.idle();
		return products;
	}

	@Test
	public void unpaidByDefaultAndCancelled() {
		Activity activity = Game.start();
		int before = layers(activity);
		Purchase.pay(0, 7, "gems", 600, 1, "o1", "c27_code=gems");
		// Checked before Game.idle, while the extra layer is still present during the pay.
		assertEquals(before + 1, layers(activity));
		Game.idle();
		assertEquals(result("o1", "-1", "err:101-noproduct"), Game.received(-100).get(0));
		assertEquals("Purchase failed. product info not exists.", ShadowToast.getTextOfLatestToast());
		assertEquals(before, layers(activity));

		BillingClient.testAddProduct(GEMS, BillingClient.ProductType.INAPP, "Gems", "$0.99");
		// With the product known and no flow result set, the pay ends with result 0 and the extra
		// layer is gone.
		assertEquals(result("o2", "0", ""), pay("o2"));
		assertEquals(before, layers(activity));
	}

	@Test
	public void paidThroughTheTestsOwnCallIsConsumedAndLogged() {
		Activity activity = Game.start();
		int before = layers(activity);
		BillingClient.testAddProduct(GEMS, BillingClient.ProductType.INAPP, "Gems", "$0.99");
		BillingClient.testSetNextFlowResult(OK, PURCHASED);
		assertEquals(result("o1", "1", ""), pay("o1"));
		assertEquals(before, layers(activity));
		// An empty owned list shows that the purchased gems were consumed.
		assertTrue(owned(BillingClient.ProductType.INAPP).isEmpty());
		boolean logged = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
			// The |= keeps the flag true once any FirebaseAnalytics line names a purchase event
			// with gems.
			logged |= item.msg.startsWith("logEvent(purchase") && item.msg.contains("gems");
		}
		assertTrue(logged);
	}

	@Test
	public void pendingAndFailedFlowsFailWithTheirCodes() {
		Game.start();
		BillingClient.testAddProduct(GEMS, BillingClient.ProductType.INAPP, "Gems", "$0.99");
		BillingClient.testSetNextFlowResult(OK, com.android.billingclient.api.Purchase.PurchaseState.PENDING);
		assertEquals(result("o1", "-1", "err:201"), pay("o1"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Purchase is pending"));

		BillingClient.testSetNextFlowResult(BillingClient.BillingResponseCode.ERROR, 0);
		// An ERROR response ends with err:200 and a toast ending in (6), the value of
		// BillingResponseCode.ERROR.
		assertEquals(result("o2", "-1", "err:200"), pay("o2"));
		assertTrue(ShadowToast.getTextOfLatestToast().endsWith("(6)"));
	}

	@Test
	public void alreadyOwnedConsumesOnlyTheOrderedProduct() {
		Game.start();
		BillingClient.testAddProduct(GEMS, BillingClient.ProductType.INAPP, "Gems", "$0.99");
		BillingClient.testAddOwnedPurchase("com.telteza_other", BillingClient.ProductType.INAPP, PURCHASED, false);
		BillingClient.testAddOwnedPurchase(GEMS, BillingClient.ProductType.INAPP, PURCHASED, false);
		BillingClient.testSetNextFlowResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, 0);
		assertEquals(result("o1", "1", ""), pay("o1"));
		// On ITEM_ALREADY_OWNED only the ordered gems purchase is consumed, and the other owned
		// product stays.
		assertEquals(List.of("com.telteza_other"), owned(BillingClient.ProductType.INAPP));

		BillingClient.testAddOwnedPurchase(GEMS, BillingClient.ProductType.INAPP, PURCHASED, true);
		BillingClient.testSetNextFlowResult(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED, 0);
		// An already owned gems purchase that is acknowledged gives err:202 instead of a consume
		// and result 1.
		assertEquals(result("o2", "-1", "err:202"), pay("o2"));
		assertEquals("Purchase failed. The purchase is duplicated.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void activeSubscriptionsReachTheGameAndFollowPlay() {
		// Registered before Game.start, and the -110 line after start carries goods 9 as arg1.
		Purchase.addSubscriptionGoods(9, "c27_code=vip");
		assertTrue(Purchase.isSubscriptionGoods(9));
		assertFalse(Purchase.isSubscriptionGoods(7));
		BillingClient.testAddOwnedPurchase("com.telteza_vip", BillingClient.ProductType.SUBS, PURCHASED, false);
		long now = System.currentTimeMillis();
		Game.start();
		List<String> lines = Game.received();
		String expiry = Game.received(-110).get(0);
		assertTrue(expiry.endsWith(" arg1=9 arg2= arg3=0 arg4=0 arg5= arg6="));
		// split(" ")[1] is the arg0 token, and substring(5) drops the five characters "arg0=",
		// leaving the expiry in milliseconds.
		long time = Long.parseLong(expiry.split(" ")[1].substring(5));
		// The expiry must fall 72 to 73 hours after now, that is, between now + 259,200,000 ms and
		// now + 262,800,000 ms.
		assertTrue(time >= now + 72 * 3600 * 1000L && time < now + 73 * 3600 * 1000L);
		// The -111 line must come after the -110 line in the full received list.
		assertTrue(lines.indexOf(Game.received(-111).get(0)) > lines.indexOf(expiry));
		assertEquals(List.of("com.telteza_vip+ack"), owned(BillingClient.ProductType.SUBS));
		assertTrue(DataStorage.getString("GP_SUBSCRIPTIONS", "").matches(".*\"subscriptionId\":\"com.telteza_vip\"[^}]*\"state\":1.*"));

		Purchase.checkSubscription(true);
		Game.idle();
		assertEquals(2, Game.received(-110).size());
		assertEquals(2, Game.received(-111).size());

		BillingClient.testReset();
		// With the store emptied, the check adds a -111 line but no -110 line, and the stored
		// state for the subscription turns from 1 to 0.
		Purchase.checkSubscription(false);
		Game.idle();
		assertEquals(2, Game.received(-110).size());
		assertEquals(3, Game.received(-111).size());
		assertTrue(DataStorage.getString("GP_SUBSCRIPTIONS", "").matches(".*\"subscriptionId\":\"com.telteza_vip\"[^}]*\"state\":0.*"));
	}

	@Test
	public void storeAndSubscriptionUrls() {
		Game.start();
		// The sku parameter is empty in this URL, while the prompt's URL in SubscriptionPromptTest
		// names the product.
		String subs = "https://play.google.com/store/account/subscriptions?sku=&package=com.telteza";
		assertEquals(subs, Purchase.getSubscriptionUrl());
		assertEquals(subs, AppInfo.getChannelInfo("PUR_SUBS_URL"));
		assertEquals(STORE, AppInfo.getChannelInfo("STORE_APP_URL"));
		// An unknown key gives an empty string.
		assertEquals("", AppInfo.getChannelInfo("OTHER"));
	}

	@Test
	public void rateTheApp() {
		Activity activity = Game.start();
		App.evaluateApp(1);
		Game.idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(ResourceIds.getId("button_cancel"))).performClick();
		assertFalse(dialog.isShowing());
		// Cancel closes the dialog without sending any -150 line.
		assertTrue(Game.received(-150).isEmpty());

		App.evaluateApp(1);
		Game.idle();
		dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(ResourceIds.getId("button_question"))).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());
		// The question button sends exactly one -150 line.
		assertEquals(1, Game.received(-150).size());

		App.evaluateApp(1);
		Game.idle();
		dialog = ShadowDialog.getLatestDialog();
		((Button) dialog.findViewById(ResourceIds.getId("button_confirm"))).performClick();
		Game.idle();
		assertFalse(dialog.isShowing());
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(STORE, browser.getDataString());
		// A null component means a plain view intent, which is what is started while no
		// com.android.vending package is installed.
		assertEquals(null, browser.getComponent());

		PackageInfo play = new PackageInfo();
		play.packageName = "com.android.vending";
		shadowOf(activity.getPackageManager()).installPackage(play);
		// With the store package installed, type 0 has started the store activity before any
		// Game.idle, aimed at AssetBrowserActivity in com.android.vending.
		App.evaluateApp(0);
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(STORE, store.getDataString());
		assertEquals("com.android.vending.AssetBrowserActivity", store.getComponent().getClassName());
	}

	@Test
	public void shareExchangeAboutChannelAndSubHosts() {
		Activity activity = Game.start();
		App.shareApp("title", "msg");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The two-argument shareApp puts the store link after the bracketed app name, and msg does
		// not appear in the asserted text.
		assertEquals("[Telteza Game] " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));

		AppInfo.exchangeGifCode("CODE");
		Game.idle();
		assertEquals("本版本不支持兑换码功能。", ShadowToast.getTextOfLatestToast());

		String about = AppInfo.getAbout();
		assertTrue(about.startsWith("游戏名称：Telteza Game\n游戏类型：益智\n版本号：1.0\n公司名称：示例游戏工作室\n免责声明："));
		assertTrue(about.endsWith("\n客服信箱：support@app.publisher.example"));
		assertEquals(45001, AppInfo.getChannelIdForPSdk());
		assertTrue(PartnerHost.getInstance().findByType(47) instanceof FacebookPartner);
	}

	@Test
	public void billingConnectsAtCreateAndDisconnectsAtDestroy() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		Game.idle();
		BillingClient.testAddProduct(GEMS, BillingClient.ProductType.INAPP, "Gems", "$0.99");
		assertEquals(result("o1", "0", ""), pay("o1"));
		game.pause().stop().destroy();
		// After destroy the pay fails with err:100 and the billing-unavailable toast.
		assertEquals(result("o2", "-1", "err:100"), pay("o2"));
		assertEquals("Purchase failed. Google Billing Service is not available.", ShadowToast.getTextOfLatestToast());
	}
}
