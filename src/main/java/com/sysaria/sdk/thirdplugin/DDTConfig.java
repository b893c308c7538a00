/*
 * Holds the channel app id and key, exposed by getters only; fields left unset stay null.
 */
package com.sysaria.sdk.thirdplugin;

public class DDTConfig {
	// 渠道游戏id
	private String app_id;
	// 渠道游戏key
	private String app_key;

	public String getApp_id() {
		return app_id;
	}

	public String getApp_key() {
		return app_key;
	}

	@Override
	public String toString() {
		return "SYConfig{" +
				"app_id='" + app_id + '\'' +
				", app_key='" + app_key + '\'' +
				'}';
	}
}
