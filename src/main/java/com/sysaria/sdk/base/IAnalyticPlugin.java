/*
 * Hands a plugin an event name and its parameters; the tests pass null parameters.
 */
package com.sysaria.sdk.base;

import java.util.Map;

/**
 * A channel's event tracking.
 */
public interface IAnalyticPlugin {

    void trackEvent(String eventID, Map<String, Object> eventParam);
}
