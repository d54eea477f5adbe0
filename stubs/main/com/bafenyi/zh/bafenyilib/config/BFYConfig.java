// Stand-in for the maker's SDK remote parameters: empty unless a test fills them.
package com.bafenyi.zh.bafenyilib.config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BFYConfig {
    private static volatile Map<String, String> params = Collections.emptyMap();

    public static void setOtherParams(Map<String, String> values) {
        params = new HashMap<>(values);
    }

    public static String getOtherParamsForKey(String key, String def) {
        return params.getOrDefault(key, def);
    }

    public static String getAdServer() {
        return getOtherParamsForKey("adServer", "");
    }
}
