/*
 * Holds its class name and an empty long-keyed map of string-keyed maps.
 */
package me.solidarity.app.boot.support;

import java.util.HashMap;
import java.util.Map;

public class SessionCache {

    private String className = getClass().getName();
    private Map<Long, Map<String, Object>> entries = new HashMap<>();

}
