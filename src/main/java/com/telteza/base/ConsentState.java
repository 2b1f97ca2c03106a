/*
 * Integer constants for the four consent states, numbered 1 to 4. values() returns a fresh copy of
 * the array, so callers can't change the shared one.
 */
package com.telteza.base;

public final class ConsentState {

	public static final int UNKNOWN = 1;
	public static final int SHOWN = 2;
	public static final int AGREED = 3;
	public static final int DECLINED = 4;

	private static final int[] ALL_STATES = buildAllStates();

	private static int[] buildAllStates() {

		return new int[] {
				UNKNOWN,
				SHOWN,
				AGREED,
				DECLINED, };
	}

	public static int[] values() {

		return ALL_STATES.clone();
	}

	protected ConsentState() {
		super();
	}
}
