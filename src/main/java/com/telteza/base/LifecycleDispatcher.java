/*
 * Fans application and activity lifecycle events out to every registered AppLifecycleListener.
 * Listeners live in one static list shared across the process, and no method removes them, so a
 * registration lasts for the life of the process. Each dispatch method walks the list in
 * registration order and calls the matching callback. It catches and logs any Exception, so one
 * failing listener cannot stop later listeners from hearing the event. A listener added twice is
 * called twice.
 */
package com.telteza.base;

import android.content.Intent;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LifecycleDispatcher {
    /**
     * Raw List of AppLifecycleListener; each entry is cast back when it is read.
     */
    private static List listeners = new ArrayList();

    /**
     * Appends with no duplicate or null check. A null entry would make every dispatch log a
     * NullPointerException and move on to the next listener.
     */
    public static void addListener(AppLifecycleListener listener) {
        listeners.add(listener);
    }

    /**
     * Forwards attachBaseContext. A listener must be registered before this point to receive it,
     * since nothing replays past events.
     */
    public static void dispatchApplicationAttachBaseContext(BEApplication application) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onApplicationAttachBaseContext(application);
            } catch (Exception ex) {
                // Only Exception is caught; an Error thrown by a listener still aborts the loop.
                BELog.e("", ex);
            }
        }
    }

    public static void dispatchApplicationCreate(BEApplication application) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onApplicationCreate(application);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards application termination to each listener in turn.
     */
    public static void dispatchApplicationTerminate(BEApplication application) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onApplicationTerminate(application);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards an activity's start; errors are logged per listener as above.
     */
    public static void dispatchActivityStart(BEActivity activity) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityStart(activity);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards a pause to each listener in registration order.
     */
    public static void dispatchActivityPause(BEActivity activity) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityPause(activity);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards a resume. A listener that throws is skipped for this event, not removed.
     */
    public static void dispatchActivityResume(BEActivity activity) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityResume(activity);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards a stop to every listener.
     */
    public static void dispatchActivityStop(BEActivity activity) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityStop(activity);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards a restart, which Android delivers before the matching start.
     */
    public static void dispatchActivityRestart(BEActivity activity) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityRestart(activity);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards a destroy. The list still holds every listener afterwards, since nothing is
     * removed.
     */
    public static void dispatchActivityDestroy(BEActivity activity) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityDestroy(activity);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Forwards an activity's creation.
     */
    public static void dispatchActivityCreate(BEActivity activity) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityCreate(activity);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Passes requestCode, resultCode and data through to each listener untouched.
     */
    public static void dispatchActivityResult(BEActivity activity, int requestCode, int resultCode, Intent data) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityResult(activity, requestCode, resultCode, data);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

    /**
     * Passes the new Intent through to each listener untouched.
     */
    public static void dispatchActivityNewIntent(BEActivity activity, Intent intent) {
        Iterator i = listeners.iterator();
        while (i.hasNext()) {
            AppLifecycleListener listener = (AppLifecycleListener) i.next();
            try {
                listener.onActivityNewIntent(activity, intent);
            } catch (Exception ex) {
                BELog.e("", ex);
            }
        }
    }

}
