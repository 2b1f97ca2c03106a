/*
 * Keeps one static list of EventListeners in the order they were added. dispatchEvent sends each
 * event to every listener in that order, and getEventState returns the first non-null state any
 * listener gives, or null if none does. A listener that throws is logged and skipped, so one
 * failing listener doesn't stop the rest from being asked.
 */
package com.telteza.base;

import com.telteza.BELog;

import java.util.ArrayList;
import java.util.List;

public final class AppListenerManager {

	private static List<EventListener> listeners = new ArrayList<EventListener>();

	public static void addListener(EventListener listener) {
		listeners.add(listener);
	}

	public static Object getEventState(int event) {

		BELog.d("AppListenerManager.getEventState " + event);

		for (EventListener el : listeners) {

			try {
				Object state = el.getState(event);

				if (state != null) {

					return state;
				}

			} catch (Exception e) {
				BELog.e("", e);
			}
		}

		return null;
	}

	public static void dispatchEvent(int event, String msg) {

		BELog.d("AppListenerManager.dispatchEvent " + event + " " + msg);

		for (EventListener el : listeners) {

			try {
				el.onEvent(event, msg);

			} catch (Exception e) {
				BELog.e("", e);
			}
		}
	}
}
