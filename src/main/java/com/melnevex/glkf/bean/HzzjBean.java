/*
 * Data holder for one entry in DetailsHttpBean2's list, which getProjectStoreData returns for a
 * project. It holds a name, id and address, plus the same record, coupon, sign and guide counts,
 * settlement amount and cooperation dates as DetailsBean. All values are Strings that are set and
 * returned without parsing, so absent keys read as null and numbers such as "0" must be parsed by
 * the caller.
 */
package com.melnevex.glkf.bean;

public class HzzjBean {

    /**
     * address :
     * name : hz1
     * id : 0D56B5FE43064D86A17B63CA6D200B60
     * acySettlementAmount : 0
     * guideCount : 0
     * couponCount : 0
     * signCount : 0
     * coopExpiryDateS: ("yyyy-MM-dd") 2016-01-01
     * coopExpiryDateE: ("yyyy-MM-dd") 2016-08-30
     * recordCount : 0
     */

    private String address;
    private String name;
    /**
     * id is an opaque identifier; compare it with equals, not ==.
     */
    private String id;
    private String acySettlementAmount;
    private String guideCount;
    private String couponCount;
    private String signCount;
    /**
     * Compare the two dates as text only while both keep the zero-padded yyyy-MM-dd form;
     * 2016-01-01 < 2016-08-30 holds both as strings and as dates.
     */
    private String coopExpiryDateS;
    private String coopExpiryDateE;
    private String recordCount;

    public String getCoopExpiryDateS() {
        return coopExpiryDateS;
    }

    public void setCoopExpiryDateS(String coopExpiryDateS) {
        this.coopExpiryDateS = coopExpiryDateS;
    }

    public String getCoopExpiryDateE() {
        return coopExpiryDateE;
    }

    public void setCoopExpiryDateE(String coopExpiryDateE) {
        this.coopExpiryDateE = coopExpiryDateE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getAcySettlementAmount() {
        return acySettlementAmount;
    }

    public void setAcySettlementAmount(String acySettlementAmount) {
        this.acySettlementAmount = acySettlementAmount;
    }

    public String getGuideCount() {
        return guideCount;
    }

    public void setGuideCount(String guideCount) {
        this.guideCount = guideCount;
    }
}
