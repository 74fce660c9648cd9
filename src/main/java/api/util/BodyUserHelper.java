/*
 * Writes the user id from the body helper's user provider into the JSON body under the given key.
 */
package api.util;

import com.lorvevia.b2b.api.utils.APIBodyUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class BodyUserHelper {

    public static void putUserId(APIBodyUtils bodyUtils, JSONObject body, String key) throws JSONException {
        body.put(key, bodyUtils.getMUserProvider().getUserId());
    }
}
