/*
 * Turns a consume result into the end of the current order: success completes it, failure fails it
 * with code "203".
 */
package com.telteza.base;

final class ConsumeOrderCallback implements ConsumeCallback {
    final GooglePlayIab owner;

    ConsumeOrderCallback(GooglePlayIab googleplayiab) {
        owner = googleplayiab;
    }

    @Override
    public final void onComplete(boolean succ) {
        if (succ) {
            owner.finishOrder();
        } else {
            owner.failOrder("203", "Purchase failed, restart the purchase may solve it.");
        }
    }
}
