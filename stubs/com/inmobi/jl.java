// Replacement for the ads SDK's pre-init registration. The ad server it posts to is not rebuilt:
// what would be posted is kept under the registering SDK's name.
package com.inmobi;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class jl {

    private static final jl INSTANCE = new jl();

    private final Map<String, JSONObject> posted = new ConcurrentHashMap<>();

    private jl() {
    }

    public static jl a() {
        return INSTANCE;
    }

    /** Registers the named SDK with the JSON it posts. */
    public void a(Context context, JSONObject postJson, String name) {
        posted.put(name, postJson);
    }

    /** Whether the named SDK has registered already. */
    public boolean h(String name) {
        return posted.containsKey(name);
    }

    /** What the named SDK posted, or null. */
    public JSONObject getPosted(String name) {
        return posted.get(name);
    }
}
