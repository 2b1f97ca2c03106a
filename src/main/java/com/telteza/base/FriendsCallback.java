/*
 * Replaces the owner's friends list with the friends from a Graph friends reply. It then starts a
 * background download of their pictures with no completion callback.
 */
package com.telteza.base;

import com.telteza.sns.SnsUser;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONArray;
import org.json.JSONObject;

final class FriendsCallback implements GraphRequest.GraphJSONArrayCallback
{
    FriendsCallback(FacebookSns owner)
    {
        this.owner = owner;
    }

    public final void onCompleted(JSONArray array, GraphResponse response)
    {
        // An exception while parsing stops the loop. The list then keeps only the friends added so
        // far, and the picture download is skipped.
        try {
            // A null array leaves the previous list untouched.
            if (array != null) {
                //
                // clear friends ...
                //
                owner.friends.clear();

                //
                // iterate friends ...
                //
                for (int i = 0; i < array.length(); ++i) {
                    JSONObject friend = array.getJSONObject(i);
                    SnsUser user = new SnsUser();
                    user.id = friend.optString("id");
                    user.name = friend.optString("name");
                    // Any gender other than "male" maps to 0, and a missing id or name becomes an
                    // empty string.
                    user.gender = friend.optString("gender").equals("male") ? 1 : 0;

                    // add to our friends ...
                    owner.friends.add(user);
                }

                // now download the pictures
                owner.downloadPictures(owner.friends, null);
            }
        }
        catch (Exception e) {
        }
    }

    final FacebookSns owner;
}
