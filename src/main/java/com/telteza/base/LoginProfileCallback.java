/*
 * Completes a login. The profile reply fills the owner's name and gender, and the outcome is
 * reported as 1 when the profile arrived or 2 when it did not. In both cases connect() is started
 * afterwards.
 */
package com.telteza.base;

import com.telteza.BELog;
import com.telteza.sns.Sns;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

final class LoginProfileCallback implements GraphRequest.GraphJSONObjectCallback
{
    LoginProfileCallback(FacebookSns owner)
    {
        this.owner = owner;
    }

    public final void onCompleted(JSONObject object, GraphResponse response)
    {
        if (object != null) {
            BELog.d(FacebookSns._TAG + " " + object.toString());
            owner.user.name = object.optString("name");
            owner.user.gender = object.optString("gender").equals("male") ? 1 : 0;

            // user logged in!
            Sns.onCallback(2, 100, 1, "");
        }
        else {
            // A failed profile still counts as logged in, because loadProfile already set the user
            // id.
            BELog.e(FacebookSns._TAG + " " + response.getError().toString());

            // user logged in, but we couldn't obtain his profile
            Sns.onCallback(2, 100, 2, "");
        }

        // finally, connect asynchronously ...
        owner.connect();
    }

    final FacebookSns owner;
}
