// Stand-in for the channel SDK, which no registry serves: only the members DDTPlugin calls.
package com.ddtsdk.listener;

public class ApiListenerInfo {

    public void onSuccess(Object o) {
    }
}
