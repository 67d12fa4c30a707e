/*
 * Element of ProjectChartHttpResult's list, one report row from getProjectReport. Coupon and sign
 * counts are int; the received-coupon, subsidy, settlement and jinShouru amounts are long;
 * quanzeAmount, signArea and signAmount are float; and date is text. Because these are primitives,
 * the numbers start at 0, so a row without a value cannot be told apart from a zero.
 */
package com.melnevex.glkf.bean;

public class ProjectChartBean {

    private int couponCount;
    /**
     * long holds whole numbers only, unlike the three float fields below.
     */
    private long receiveCouponAmount;
    private long devSubsidyAmount;
    private long acySettlementAmount;
    private long jinShouru;
    private String date;
    /**
     * float keeps about 7 significant digits: 16777217f is stored as 16777216, so large sums lose
     * their last digits.
     */
    private float quanzeAmount;
    private float signArea;
    private float signAmount;
    private int signCount;

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public long getReceiveCouponAmount() {
        return receiveCouponAmount;
    }

    public void setReceiveCouponAmount(long receiveCouponAmount) {
        this.receiveCouponAmount = receiveCouponAmount;
    }

    public long getDevSubsidyAmount() {
        return devSubsidyAmount;
    }

    public void setDevSubsidyAmount(long devSubsidyAmount) {
        this.devSubsidyAmount = devSubsidyAmount;
    }

    public long getAcySettlementAmount() {
        return acySettlementAmount;
    }

    public void setAcySettlementAmount(long acySettlementAmount) {
        this.acySettlementAmount = acySettlementAmount;
    }

    public long getJinShouru() {
        return jinShouru;
    }

    public void setJinShouru(long jinShouru) {
        this.jinShouru = jinShouru;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getSignArea() {
        return signArea;
    }

    public void setSignArea(float signArea) {
        this.signArea = signArea;
    }

    public float getSignAmount() {
        return signAmount;
    }

    public void setSignAmount(float signAmount) {
        this.signAmount = signAmount;
    }

    public float getQuanzeAmount() {
        return quanzeAmount;
    }

    public void setQuanzeAmount(float quanzeAmount) {
        this.quanzeAmount = quanzeAmount;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }
}
