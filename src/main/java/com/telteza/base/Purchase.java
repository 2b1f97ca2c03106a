/*
 * Connects in-app payment requests and results to PartnerManager and the GL view's event queue.
 * pay first applies a minimum interval, counted from the last successful payment, and only then
 * hands the request on. Every payCallback variant ends in one method that queues a
 * NativeEventTask; on success, that method also records the time and logs statistics. Result codes
 * are 1 for success, 0 for cancel and -1 for failure. Subscription goods are kept by id with their
 * parsed properties, and partner updates are mapped back to ids by code.
 */
package com.telteza.base;

import android.widget.Toast;

import com.telteza.BELog;
import com.telteza.statistics.Statistics;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Purchase {

	/**
	 * -1 means the fallback "payd" value hasn't been read yet; checkPayInterval reads and stores
	 * it once.
	 */
	private static int cachedPayInterval = -1;

	/**
	 * Time of the last successful payment in ms; the initial 0 lets the first pay pass the
	 * interval check.
	 */
	private static long lastPayTime = 0;

	@SuppressWarnings("unchecked")
	private static Map<Integer, Properties> subscriptionGoods = new HashMap<Integer, Properties>();

	/**
	 * Looks through the map for goods whose properties give this code through the host. Returns 0
	 * when none match, and onSubscriptionUpdate treats 0 as unknown goods.
	 */
	private static int findGoodsId(PartnerHost host, String code) {

		for (Map.Entry<Integer, Properties> entry : subscriptionGoods.entrySet()) {

			Properties pp = (Properties) entry.getValue();

			String actualCode = host.getCode(pp);

			if (actualCode.equals(code)) {

				return (Integer) entry.getKey();
			}
		}

		return 0;
	}

	private static void notifySubscriptionExpired(int goodsId, long time) {

		// In standalone mode there is no GL view to notify, so the update is only logged.
		if (App.getInstance().isStandalone()) {

			BELog.d("Purchase.onSubscriptionUpdate goodsId=" + goodsId + " expiredtime=" + time);
			return;
		}

		App.getInstance().getActivity().queueGLViewEvent(new NativeLongIntRunnable(time, goodsId));
	}

	private static boolean checkPayInterval(int qa, String pi, int df, int of, String hd) {

		// A negative value falls back to getConfigInt, which is read once and kept in
		// cachedPayInterval.
		int interval = AppInfo.getConfigIntOrDefault("payd");

		if (interval < 0) {
			if (cachedPayInterval < 0) {
				cachedPayInterval = AppInfo.getConfigInt("payd");
			}
			interval = cachedPayInterval;
		}

		// 如果在interval间隔内，不允许支付。
		if (interval > 0 && System.currentTimeMillis() - lastPayTime < interval * 1000L) {

			// Reached when, for example, the interval is 5 s and the last success was 3 s ago
			// (3000 < 5000 ms). An interval of 0 never reaches this point.
			String msg = "支付失败(9)，请稍候再试。";
			// Reports the rejection through the msg/hint overload, which shows its last argument
			// as a toast when that argument is non-empty.
			Purchase.payCallbackOfFail(1001, qa, pi, df, of, hd, "", msg);
			return false;
		}

		return true;
	}

	public static void addSubscriptionGoods(int id, String product) {

		Properties pp = PropertiesParser.parseProperties(product);
		// Adding an id a second time replaces its earlier properties.
		subscriptionGoods.put(id, pp);
	}

	public static void checkSubscription(boolean debug) {

		PartnerManager.onDebugChanged(debug);
	}

	public static String getSubscriptionUrl() {

		return PartnerManager.getStoreUrl();
	}

	public static void init(String config) {

		PartnerManager.setExtraConfig(config);
	}

	public static boolean isSubscriptionGoods(int id) {

		return subscriptionGoods.get(id) != null;
	}

	public static void onSubscriptionUpdate(PartnerHost partner, String code, long time) {

		int goodsId = findGoodsId(partner, code);

		BELog.d("Purchase.onSubscriptionUpdate " + code + " / " + goodsId + " " + time);

		// goodsId 0 means no registered goods has this code, so nothing is queued.
		if (goodsId > 0) {

			notifySubscriptionExpired(goodsId, time);
		}
	}

	public static void onSubscriptionUpdateEnd() {

		BELog.d("Purchase.onSubscriptionUpdateEnd");

		if (App.getInstance().isStandalone()) {

			return;
		}

		App.getInstance().getActivity().queueGLViewEvent(new NativeEventRunnable());
	}

	public static int pay(long ptr, int qa, String pi, int df, int of, String hd, String ri) {

		// Returns 0 without calling PartnerManager when the interval check fails, because that
		// check has already reported the failure.
		if (!checkPayInterval(qa, pi, df, of, hd)) {

			return 0;
		}

		return PartnerManager.pay(ptr, qa, pi, df, of, hd, ri);
	}

	public static void payCallback(int qa, int df, String pi, int mo, int cu, String zo, int result) {

		Purchase.payCallback(qa, df, pi, mo, cu, zo, result, "");
	}

	public static void payCallback(int qa, int df, String pi, int mo, int cu, String zo,
			int result, String hint) {

		BELog.d("Purchase.payCallback tradeOrderNumber=" + zo + " result=" + result + " " + hint);

		// In standalone mode this returns before queueing, so lastPayTime and the statistics are
		// not updated either.
		if (App.getInstance().isStandalone()) {

			return;
		}

		App.getInstance().getActivity().queueGLViewEvent(
				new NativeEventTask(qa, df, pi, mo, cu, zo, result, hint));

		// 支付确实成功了，就更新最后支付时间。
		if (result == 1) {

			// Only a successful payment restarts the interval, so after a cancel or failure the
			// user can retry at once.
			lastPayTime = System.currentTimeMillis();

			// 记统计。
			Statistics.logPurchase(
				PartnerHost.getInstance().getRootHost().getType(),
				df,
				pi,
				mo);
		}
	}

	public static void payCallbackOfCancel(int qa, int df, String pi, int mo, int cu, String zo) {

		Purchase.payCallback(qa, df, pi, mo, cu, zo, 0/* 支付取消 */);
	}

	public static void payCallbackOfFail(int qa, int df, String pi, int mo, int cu, String zo) {

		Purchase.payCallback(qa, df, pi, mo, cu, zo, -1/* 支付失败 */);
	}

	public static void payCallbackOfFail(int qa, int df, String pi, int mo, int cu, String zo,
			String msg, String hint) {

		// The hint is only shown as a toast. The queued event carries "err:" plus msg, or an empty
		// hint when msg is null.
		if (hint != null && hint.length() > 0) {

			App.showToast(hint, Toast.LENGTH_SHORT);
		}

		Purchase.payCallback(
			qa,
			df,
			pi,
			mo,
			cu,
			zo,
			-1, // 支付失败
			msg == null ? "" : ("err:" + msg)
			);
	}

	/**
	 * _1 and _2 differ only in the toast text and the hint code they send, "err:1-1" or "err:1-2".
	 */
	public static void payCallbackOfFail_1(int gId, int df, String pi, int mo, int cu, String zo) {

		String msg = "支付失败[" + PartnerHost.getInstance().getRootHost().getType() + "]，未初始化。";

		App.showToast(msg, Toast.LENGTH_SHORT);

		Purchase.payCallback(
			gId,
			df,
			pi,
			mo,
			cu,
			zo,
			-1, // 支付失败
			"err:1-1"
			);
	}

	public static void payCallbackOfFail_2(int gId, int df, String pi, int mo, int cu, String zo) {

		String msg = "支付失败[" + PartnerHost.getInstance().getRootHost().getType() + "]，产品信息不完整。";

		App.showToast(msg, Toast.LENGTH_SHORT);

		Purchase.payCallback(
			gId,
			df,
			pi,
			mo,
			cu,
			zo,
			-1, // 支付失败
			"err:1-2"
			);
	}

	public static void payCallbackOfSucc(int qa, int df, String pi, int mo, int cu, String zo) {

		Purchase.payCallback(qa, df, pi, mo, cu, zo, 1/* 支付成功 */);
	}

}
