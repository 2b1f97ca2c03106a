// Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): written from the project's call sites only.
package com.facebook;

import android.os.Bundle;

import com.facebook.internal.StandInCallbackManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Graph request for /me or /me/friends. executeAsync() answers on the main looper from the
 * stand-in's own state: the signed-in user (FacebookSdk.testSignIn) and the friends a test added
 * (FacebookSdk.testAddFriend). A null, expired or no-longer-current token answers null data and a
 * response whose getError() describes the failure.
 */
public final class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface GraphJSONArrayCallback {
        void onCompleted(JSONArray objects, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final GraphJSONObjectCallback objectCallback;
    private final GraphJSONArrayCallback arrayCallback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath,
                         GraphJSONObjectCallback objectCallback, GraphJSONArrayCallback arrayCallback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.objectCallback = objectCallback;
        this.arrayCallback = arrayCallback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback, null);
    }

    public static GraphRequest newMyFriendsRequest(AccessToken accessToken, GraphJSONArrayCallback callback) {
        return new GraphRequest(accessToken, "me/friends", null, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /** Answers are taken now (from the current state) and delivered later on the main looper. */
    public GraphRequestAsyncTask executeAsync() {
        String fields = parameters.getString("fields");
        final FacebookRequestError error = FacebookSdk.checkGraphToken(accessToken);
        final GraphResponse response = new GraphResponse(error);
        if (objectCallback != null) {
            final JSONObject object = error == null ? FacebookSdk.meJson(fields) : null;
            StandInCallbackManager.postOnMain(new Runnable() {
                @Override
                public void run() {
                    objectCallback.onCompleted(object, response);
                }
            });
        } else if (arrayCallback != null) {
            final JSONArray array = error == null ? FacebookSdk.friendsJson(fields) : null;
            StandInCallbackManager.postOnMain(new Runnable() {
                @Override
                public void run() {
                    arrayCallback.onCompleted(array, response);
                }
            });
        }
        return new GraphRequestAsyncTask(this);
    }

    @Override
    public String toString() {
        return "GraphRequest[/" + graphPath + ", fields=" + parameters.getString("fields") + "]";
    }
}
