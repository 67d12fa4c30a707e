/*
 * One store with id, name and coordinates; here the coordinates are doubles rather than the
 * strings ProjectBean uses.
 */
package com.melnevex.glkf.bean;

public class StoresBean {

    private String storeId;
    private String storeName;
    private double lat;
    private double lng;

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
