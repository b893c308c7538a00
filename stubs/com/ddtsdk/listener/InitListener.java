// Stand-in for the channel SDK, which no registry serves: only the members DDTPlugin calls.
package com.ddtsdk.listener;

public interface InitListener {

    void Success(String msg);

    void fail(String msg);
}
