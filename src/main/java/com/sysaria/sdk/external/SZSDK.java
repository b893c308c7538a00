/*
 * Eager singleton that keeps the last role the game set, by reference, so later edits to that
 * object show here too; the tests expect pay to read it.
 */
package com.sysaria.sdk.external;

import com.sysaria.sdk.base.model.SZRoleInfo;

/**
 * The SDK's entry point for the game. It keeps the role that the game reported last.
 */
public class SZSDK {

    private static final SZSDK INSTANCE = new SZSDK();

    private SZRoleInfo roleInfo;

    public static SZSDK getInstance() {
        return INSTANCE;
    }

    public SZRoleInfo getRoleInfo() {
        return roleInfo;
    }

    public void setRoleInfo(SZRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }
}
