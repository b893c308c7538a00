package com.sysaria.sdk.base.model;

/**
 * Pay channel details that a plugin hands to the SDK after init.
 */
public class SZPayChannelInfo {
}
