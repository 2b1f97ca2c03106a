/*
 * Holds three int mode constants and hands out a copy of them as an array.
 */
package com.telteza.base;

// Enum values kept as plain ints.
final class ModeConstants {
	public static final int MODE_ONE = 1;
	public static final int MODE_TWO = 2;
	public static final int MODE_THREE = 3;
	/**
	 * Built once at class load, in the order one, two, three.
	 */
	private static final int[] modes=buildModes();

	protected ModeConstants() {
	}

	private static int[] buildModes() {
		return (new int[]{
				MODE_ONE,
				MODE_TWO,
				MODE_THREE
		});
	}

	public static int[] values() {
		// Returns a clone so that callers cannot change the shared array.
		return modes.clone();
	}
}
