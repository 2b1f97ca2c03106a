/*
 * Holds eight values captured at construction. When run, it hands them to
 * BEApplication.nativeMethod with event code -100 and App's current activity.
 */
package com.telteza.base;

import android.app.Activity;

import com.telteza.BEApplication;

final class NativeEventTask implements Runnable {
    final int firstInt;
    final String firstStr;
    final int fourthInt;
    final int secondInt;
    final String secondStr;
    final String thirdStr;
    final int fifthInt;
    final int thirdInt;

    NativeEventTask(int firstInt, int secondInt, String firstStr, int thirdInt, int fourthInt, String secondStr, int fifthInt, String thirdStr) {
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.firstStr = firstStr;
        this.thirdInt = thirdInt;
        this.fourthInt = fourthInt;
        this.secondStr = secondStr;
        this.fifthInt = fifthInt;
        this.thirdStr = thirdStr;
    }

    @Override
    public final void run() {
        Activity activity = App.getInstance().getActivity();
        // The argument order differs from the field order: fifthInt is sent as its decimal string,
        // thirdStr follows it, and the last argument is null.
        BEApplication.nativeMethod(activity, -100, firstInt, secondInt, firstStr, thirdInt, fourthInt, secondStr, String.valueOf(fifthInt), thirdStr, null);
    }

}
