/*
 * Stored state of one subscription. setExtraState clears processStatus only when the extra state
 * changes, so the dialog can show again.
 */
package com.telteza.base;

final class Subscription {
	String subscriptionId;
	String purchaseToken;
	int sendTimes;
	int state;
	int extraState;
	int processStatus;

	private Subscription() {
	}

	Subscription(final byte ignored) {
		this();
	}

	final void setExtraState(final int extraState) {
		if (this.extraState != extraState) {
			this.extraState = extraState;
			this.processStatus = 0;
		}
	}
}
