/*
 * Mutable holder of the role a game reports; the plugin reads it when a role is reported and,
 * through the reference SZSDK keeps, when paying.
 */
package com.sysaria.sdk.base.model;

/**
 * The game's role, as it reports it. type 1 is a new role, 2 entering a server, 3 a level up.
 */
public class SZRoleInfo {

    /**
     * Picks the channel scene; the tests expect any value other than 1, 2 or 3 to send nothing.
     */
    private int type;
    /**
     * An int, unlike the other details; the tests expect it sent as text, as zoneid for role
     * reports and serverid for payments, with 0 sent as zone 1.
     */
    private int roleServerId;
    private String roleId;
    private String roleName;
    private String roleLevel;
    private String serverName;
    private String vipLevel;
    /**
     * Goes to the channel as balance; vipLevel goes as vip and partyName as partyname.
     */
    private String coin;
    private String partyName;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRoleServerId() {
        return roleServerId;
    }

    public void setRoleServerId(int roleServerId) {
        this.roleServerId = roleServerId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }
}
