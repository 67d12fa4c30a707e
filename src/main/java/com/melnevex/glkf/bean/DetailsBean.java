/*
 * Data holder for one project's figures: type, id, name, record, coupon, sign and guide counts, a
 * settlement amount and a pair of cooperation dates. Every field is a String, including numbers
 * and dates, and the accessors copy values in and out with no parsing or checks. A missing value
 * therefore reads as null rather than 0, and callers must parse text such as "13" or "50" before
 * comparing or summing. HzzjBean carries the same count, amount and date fields under the same
 * names.
 */
package com.melnevex.glkf.bean;

public class DetailsBean {

    /**
     * projectType : 电商
     * projectId : 32A15BBC1F5544DFB28474E15A7597C6
     * projectName : 测试账号1111
     * recordCount : 13
     * couponCount : 0
     * signCount : 0
     * acySettlementAmount : 50
     * guideCount : 13
     * coopExpiryDateS : 2016-01-01
     * coopExpiryDateE : 2023-08-30
     */
    private String projectType;
    private String projectId;
    private String projectName;
    /**
     * Counts are text; Integer.parseInt("13") gives 13, while null or an empty string makes it
     * throw.
     */
    private String recordCount;
    private String couponCount;
    private String signCount;
    private String acySettlementAmount;
    private String guideCount;
    /**
     * Date text like 2016-01-01; yyyy-MM-dd strings of this fixed width sort correctly when
     * compared as plain strings.
     */
    private String coopExpiryDateS;
    private String coopExpiryDateE;

    public String getProjectType() {
        return projectType;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(String recordCount) {
        this.recordCount = recordCount;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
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
}
