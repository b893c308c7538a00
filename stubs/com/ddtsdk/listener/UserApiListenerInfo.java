// Stand-in for the channel SDK, which no registry serves: only the members DDTPlugin calls.
package com.ddtsdk.listener;

public class UserApiListenerInfo {

    public void onLogout(Object o) {
    }
}
