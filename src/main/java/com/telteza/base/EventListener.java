/*
 * Contract that AppListenerManager uses to deliver events and query per-event state.
 */
package com.telteza.base;

public interface EventListener {

	public void onEvent(int event, String msg);

	public Object getState(int event);
}
