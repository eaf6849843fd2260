/*
 * Keeps one shared map from each top-level key of LogoConfig's JSON to an ImageLogo built from
 * that key's object. The map stays empty until initLogos runs, and getLogoMap hands out the live
 * map itself.
 */
package com.obtalor.sdk.splashlogo;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds the logos that LogoConfig names, by name.
 */
public class LogoManager {
    private static final LogoManager instance = new LogoManager();
    private final Map<String, AbsLogo> mLogoMap = new HashMap<>();

    public static LogoManager getInstance() {
        return instance;
    }

    public static void initLogos() {
        JSONObject config = LogoConfig.getIntance().getConfig();
        // Clearing first drops any logo whose key has left the config.
        instance.mLogoMap.clear();
        for (Iterator<String> names = config.keys(); names.hasNext(); ) {
            String name = names.next();
            instance.mLogoMap.put(name, new ImageLogo(config.optJSONObject(name)));
        }
    }

    public Map<String, AbsLogo> getLogoMap() {
        return mLogoMap;
    }
}
