/*
 * Concatenates a map's values in ascending key order, with no separators.
 */
package com.pelvobex.friend.sincerely.friend.utils;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class MapErgodicUtils {
    /**
     * Map转 字符串
     */
    public static String mapToString(Map<String, String> requestParamsMap){
        String string = null;
        // TreeMap sorts by key, so {b=2, a=1} gives "12"; a null or empty map returns null, not an
        // empty string.
        Map<String, String> map = new TreeMap<>();
        if (requestParamsMap != null) {
            map.putAll(requestParamsMap);
        }
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()){
            Map.Entry<String, String> entry = it.next();
            string = (string == null ? "" : string) + entry.getValue();
        }
        return string;
    }
}
