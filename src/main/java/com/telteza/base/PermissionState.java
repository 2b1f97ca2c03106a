/*
 * The three states a permission can be in.
 */
package com.telteza.base;

public enum PermissionState {
	Granted,
	Unregistered,
	Denied
}
