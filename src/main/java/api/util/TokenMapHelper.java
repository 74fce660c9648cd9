/*
 * Puts one pair into the caller's map and another into the shared APITokenUtils.VALUE_MAP, then
 * returns the shared map.
 */
package api.util;

import com.lorvevia.b2b.api.utils.APITokenUtils;

import java.util.HashMap;

public final class TokenMapHelper {

    public static HashMap putToken(HashMap tokenMap, String key, String value, String keyToken, String valueToken) {
        tokenMap.put(key, value);
        APITokenUtils.VALUE_MAP.put(keyToken, valueToken);
        return APITokenUtils.VALUE_MAP;
    }
}
