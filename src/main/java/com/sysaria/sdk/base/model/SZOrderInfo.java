/*
 * Plain holder of a game's order for IPayPlugin.pay; nothing is checked here, so the plugin parses
 * price and JSON.
 */
package com.sysaria.sdk.base.model;

/**
 * An order that the game asks a plugin to pay.
 */
public class SZOrderInfo {

    /**
     * JSON text whose order_id the tests expect to become the channel bill number.
     */
    private String itemJson;
    private String itemPrice;
    private String itemName;

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
