/*
 * Declares a single callback, onAgreed, which takes no arguments and returns nothing.
 */
package com.telteza.base;

public interface AgreementListener {

	public void onAgreed();
}
