// Stand-in for the channel SDK, which no registry serves: only the members DDTPlugin calls.
package com.ddtsdk.listener;

public interface IKLExitListener {

    void exitSuccess(String msg);

    void fail(String msg);
}
