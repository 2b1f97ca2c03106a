/*
 * One-method callback that receives whether a consume call succeeded.
 */
package com.telteza.base;

public interface ConsumeCallback {
    void onComplete(boolean succ);
}
