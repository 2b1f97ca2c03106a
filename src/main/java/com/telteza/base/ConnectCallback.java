/*
 * Handles the reply to the profile request that FacebookSns.connect() sends. When a profile
 * arrives, it fills the owner's name and gender and starts a picture download, whose callback
 * finishes the connect. When no profile arrives, it sets connectState to 10 and reports failure
 * through Sns.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.telteza.sns.Sns;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Connect subscriber:
 * called upon the connection is finished
 *
 */
final class ConnectCallback implements GraphRequest.GraphJSONObjectCallback {
    ConnectCallback(FacebookSns owner)
    {

        this.owner = owner;
    }

    public final void onCompleted(JSONObject object, GraphResponse response)
    {
        if (object != null) {
            BELog.d(FacebookSns._TAG + " " + object.toString());
            owner.user.name = object.optString("name");
            // Any gender other than "male", including a missing one, maps to 0. connectState stays
            // 1 until the picture callback runs, so connect() calls made during the download
            // return early.
            owner.user.gender = object.optString("gender").equals("male") ? 1 : 0;

            // download picture, then mark as connected
            owner.downloadPicture(owner.user, new PictureDownloadCallback(this));
        }
        else {
            BELog.e(FacebookSns._TAG + " " + response.getError().toString());
            owner.connectState = 10;

            // connection failed
            Sns.onCallback(2, 101, -1, "");
        }
    }

    final FacebookSns owner;
}
