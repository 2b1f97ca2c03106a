/*
 * Refreshes the owner's name and gender from a profile reply and downloads the user's picture
 * again. It leaves connectState alone and sends no Sns callback; a failed reply is only logged.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class UpdateProfileCallback implements GraphRequest.GraphJSONObjectCallback {
    UpdateProfileCallback(FacebookSns owner)
    {
        this.owner = owner;
    }

    public final void onCompleted(JSONObject object, GraphResponse response)
    {
        if (object != null) {
            BELog.d(FacebookSns._TAG + " " + object.toString());

            // update user profile ...
            owner.user.name = object.optString("name");
            // Any gender other than "male", including a missing one, maps to 0.
            owner.user.gender = object.optString("gender").equals("male") ? 1 : 0;

            // download picture ...
            owner.downloadPicture(owner.user, null);
        }
        else {
            BELog.e(FacebookSns._TAG + " " + response.getError().toString());
        }
    }

    final FacebookSns owner;
}
