/*
 * Static dispatcher for social network providers, held in a three-slot array indexed by provider
 * type. onApplicationCreate fills the slots from the partner registry's data table and registers
 * lifecycle-aware providers. After that, each per-provider call forwards to its slot, and an empty
 * slot gives false, an empty user, an empty list or a no-op. onActivityCreate only reaches
 * providers already placed, so it must follow onApplicationCreate. Provider results go back to
 * native code through onCallback.
 */
package com.telteza.sns;

import com.telteza.BEActivity;
import com.telteza.BEApplication;
import com.telteza.BELog;
import com.telteza.base.App;
import com.telteza.base.AppLifecycleListener;
import com.telteza.base.LifecycleDispatcher;
import com.telteza.base.PartnerRegistry;
import com.telteza.base.PropertiesParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class Sns {
    /**
     * The index is the provider type from the registry, so type ids must lie in 0 to 2.
     */
    private static SnsProvider[] providers = new SnsProvider[3];

    /**
     * Every accessor indexes the array directly, so a provider value outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException instead of returning the fallback.
     */
    public static boolean checkConnect(int provider, boolean showError) {
        if (providers[provider] != null) {
            return providers[provider].checkConnect(showError);
        }
        return false;
    }

    public static boolean checkLogin(int provider, boolean showError) {
        if (providers[provider] != null) {
            return providers[provider].checkLogin(showError);
        }
        return false;
    }

    public static void connect(int provider) {
        if (providers[provider] != null) {
            providers[provider].connect();
        }
    }

    public static SnsUser getUser(int provider) {
        // An empty slot yields a fresh SnsUser, so getUserAsJson still has an object to serialize
        // when no provider is set.
        return providers[provider] != null ? providers[provider].getUser() : new SnsUser();
    }

    public static String getUserAsJson(int provider) {
        return getUser(provider).toJson();
    }

    public static void invite(int provider, String json) {
        // The JSON is parsed before the slot is checked, so it is parsed even when the call is
        // then dropped.
        Properties props = PropertiesParser.parseProperties(json);
        if (providers[provider] != null) {
            providers[provider].invite(props);
        }
    }

    public static boolean isAvailable(int provider) {
        return providers[provider] != null;
    }

    public static boolean isLogined(int provider) {
        if (providers[provider] != null) {
            return providers[provider].isLogined();
        }
        return false;
    }

    public static List listFriends(int provider) {
        return providers[provider] != null ? providers[provider].listFriends() : new ArrayList<>();
    }

    /**
     * Wraps each friend's toJson output in a data array. For two friends A and B the result is {
     * "data" : [A,B] }, and with no friends or no provider it is { "data" : [] }.
     */
    public static String listFriendsAsJson(int provider) {
        List<SnsUser> friends = listFriends(provider);
        StringBuilder build = new StringBuilder("{ \"data\" : [");
        int index = 0;
        for (SnsUser user : friends) {
            // A comma goes before every entry except the first.
            build.append(index > 0 ? "," : "");
            build.append(user.toJson());
            index++;
        }
        return build.append("] }").toString();
    }

    public static void login(int provider) {
        if (providers[provider] != null) {
            providers[provider].login();
        }
    }

    public static void logout(int provider) {
        if (providers[provider] != null) {
            providers[provider].logout();
        }
    }

    public static void onActivityCreate(BEActivity activity) {
        for (SnsProvider provider : providers) {
            if (provider != null) {
                provider.onCreate(activity);
            }
        }
    }

    public static void onApplicationCreate(BEApplication app) {
        BELog.d("Sns onApplicationCreate");
        Object[][] providerTable = PartnerRegistry.getInstance().getDataTable();
        // Tracks which slots this pass has already filled; a later row of the same type is still
        // instantiated, but its onCreate is never called.
        boolean[] filled = new boolean[providers.length];
        for (Object[] row : providerTable) {
            // The type is read outside the try, but an out-of-range type fails at filled[type]
            // inside it and is only logged.
            int type = ((Integer) row[0]).intValue();
            try {
                SnsProvider provider = (SnsProvider) ((Class) row[1]).newInstance();
                // only the first provider of each type that initializes is kept
                if (!filled[type] && provider.onCreate(app)) {
                    providers[type] = provider;
                    filled[type] = true;
                }
            } catch (Exception e) {
                BELog.e("Sns", e);
            }
        }
        // Registration runs after all rows are placed, so only providers that were kept receive
        // lifecycle callbacks.
        for (SnsProvider registered : providers) {
            if (registered != null && registered instanceof AppLifecycleListener) {
                LifecycleDispatcher.addListener((AppLifecycleListener) registered);
            }
        }
    }

    public static void onCallback(int provider, int type, int result, String message) {
        if (App.getInstance().isStandalone()) {
            BELog.d(Sns.class, "onCallback provider=" + provider + " type=" + type + " result=" + result + " msg=" + message);
        } else {
            // The callback is handed to the activity's GL view event queue instead of calling
            // native code directly from the caller's thread.
            App.getInstance().getActivity().queueGLViewEvent(new SnsCallbackEvent(provider, type, result, message));
        }
    }

    public static void share(int provider, String json) {
        Properties props = PropertiesParser.parseProperties(json);
        if (providers[provider] != null) {
            providers[provider].share(props);
        }
    }

    public static void update(int provider) {
        if (providers[provider] != null) {
            providers[provider].update();
        }
    }
}
