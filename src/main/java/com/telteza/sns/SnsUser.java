package com.telteza.sns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A social network user as the game sees it; a fresh or reset user has an empty id.
 */
public class SnsUser {
    public String id = "";
    public String name = "";
    /**
     * 0 after reset or when unknown; a user given as male reads 1.
     */
    public int gender;
    public String picturePath = "";

    public String getId() {
        return id;
    }

    public void reset() {
        id = "";
        name = "";
        gender = 0;
        picturePath = "";
    }

    public String toJson() {
        try {
            // org.json leaves a null value out rather than writing null, so a field set to null
            // drops its key.
            return new JSONObject().put("id", id).put("name", name).put("gender", gender)
                    .put("picturePath", picturePath).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
