/*
 * Keeps a static map from event name to its listeners. Dispatching calls each listener for that
 * name, in the order added, with the event's JSON.
 */
package com.obtalor.sdk.base.event;

import com.obtalor.sdk.inf.GAction;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hands each SDK event to the listeners added for its name.
 */
public class GEventsDispatcher {
    private static final Map<String, List<GAction<JSONObject>>> mListeners = new HashMap<>();

    public static void addEventListener(String name, GAction<JSONObject> listener) {
        // Creates the list when a name gets its first listener; adding the same listener twice
        // makes it run twice.
        if (!mListeners.containsKey(name)) {
            mListeners.put(name, new ArrayList<GAction<JSONObject>>());
        }
        mListeners.get(name).add(listener);
    }

    public static void dispatherEvent(String name, JSONObject data) {
        // An event with no listener is simply dropped.
        if (mListeners.containsKey(name)) {
            for (GAction<JSONObject> listener : mListeners.get(name)) {
                listener.onResult(data);
            }
        }
    }
}
