/*
 * Kinds of permission; None is the first constant, with ordinal 0.
 */
package com.telteza.base;

public enum PermissionType {
	None,
	Notification,
	Camera,
	Photo
}
