/*
 * Data holder for one project's details: identity and address, office and responsible contact,
 * distribution period, rates, sign, coupon, settlement and subsidy figures, store count and
 * coordinates. Every field is a String, so numbers like 780000 or 52.00 and times like 2016-09-09
 * 00:00:00 stay as text, and absent values read as null. All accessors are plain except getType,
 * which rewrites the type code into a label on read. Code that needs the raw code must read it
 * before that getter runs, or reset it with setType.
 */
package com.melnevex.glkf.bean;

public class ProjectInfo {

    /**
     * distributionStartdate : 2016-09-09 00:00:00
     * agreementAgentRate : 1.5
     * signCount : 2
     * officeName : 办事处9号
     * couponCount : 0
     * signAmount : 780000
     * acySettlementAmount : 15082
     * distributionEnddate : 2017-09-09 00:00:00
     * agencyRemainingRate : 0.04
     * id : 8A5BC4DE0A574B86A46424EBBC131BAD
     * quanzeAmount : 39
     * projectName :
     * district : 石景山区
     * officeId : 0976D609C33141C3B3FB561F3869AC68
     * lng : 116.2817479
     * receiveCouponAmount : 0
     * lat : 39.93115279
     * responsibleFullname :
     * type : 0
     * devSubsidyAmount : 0
     * signArea : 52.00
     * storeCount : 2
     * date : 2016-10-09 00:00:00
     * projectAddress :
     * city : 北京
     * developer :
     * responsibleTelephone :
     */

    private String distributionStartDate;
    private String agreementAgentRate;
    /**
     * Holds the raw code "0" or "1" until getType() first runs, then holds the label that replaced
     * it.
     */
    private String type;
    /**
     * signCount, couponCount and storeCount are text here, unlike ProjectChartBean where the
     * counts are int.
     */
    private String signCount;
    private String officeName;
    private String couponCount;
    private String signAmount;
    private String acySettlementAmount;
    /**
     * Start and end of the distribution period share the date-time text form; their accessors are
     * spelled getDistributionStartdate and getDistributionEnddate.
     */
    private String distributionEndDate;
    private String agencyRemainingRate;
    private String id;
    private String quanzeAmount;
    private String projectName;
    private String district;
    private String officeId;
    /**
     * Coordinates are decimal text such as 116.2817479; Double.parseDouble turns them into numbers
     * and throws on null or empty text.
     */
    private String lng;
    private String receiveCouponAmount;
    private String lat;
    private String responsibleFullname;
    private String devSubsidyAmount;
    /**
     * Text keeps the formatting the server sent, so 52.00 stays 52.00 rather than 52.0.
     */
    private String signArea;
    private String storeCount;
    /**
     * Date-time text like 2016-10-09 00:00:00; parse it with a yyyy-MM-dd HH:mm:ss pattern before
     * doing date arithmetic.
     */
    private String date;
    private String projectAddress;
    private String city;
    private String developer;
    private String responsibleTelephone;
    /**
     * Plain accessor pair like the other amounts; unlike ProjectChartBean's long jinShouru, it is
     * text here.
     */
    private String jinShouru;

    /**
     * Maps code "0" to 电商 and "1" to 分销 and stores the label back in type, so the first call
     * changes the object. From then on type holds the label, both branches miss, and each later
     * call returns the label unchanged. Any other value, including null, is returned as stored.
     */
    public String getType() {

        // Calling equals on the literal keeps a null type from throwing; null falls through both
        // branches.
        if ("0".equals(type)) {
            type = "电商";
        } else if ("1".equals(type)) {
            type = "分销";
        }

        return type;
    }

    /**
     * Storing a code again, e.g. setType("1"), makes the next getType() translate it to 分销 and
     * overwrite it once more.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(String couponCount) {
        this.couponCount = couponCount;
    }

    public String getStoreCount() {
        return storeCount;
    }

    public void setStoreCount(String storeCount) {
        this.storeCount = storeCount;
    }

    public String getDistributionStartdate() {
        return distributionStartDate;
    }

    public void setDistributionStartdate(String distributionStartdate) {
        this.distributionStartDate = distributionStartdate;
    }

    public String getDistributionEnddate() {
        return distributionEndDate;
    }

    public void setDistributionEnddate(String distributionEnddate) {
        this.distributionEndDate = distributionEnddate;
    }

    public String getAcySettlementAmount() {
        return acySettlementAmount;
    }

    public void setAcySettlementAmount(String acySettlementAmount) {
        this.acySettlementAmount = acySettlementAmount;
    }

    public String getReceiveCouponAmount() {
        return receiveCouponAmount;
    }

    public void setReceiveCouponAmount(String receiveCouponAmount) {
        this.receiveCouponAmount = receiveCouponAmount;
    }

    public String getDevSubsidyAmount() {
        return devSubsidyAmount;
    }

    public void setDevSubsidyAmount(String devSubsidyAmount) {
        this.devSubsidyAmount = devSubsidyAmount;
    }

    public String getJinShouru() {
        return jinShouru;
    }

    public void setJinShouru(String jinShouru) {
        this.jinShouru = jinShouru;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public String getResponsibleFullname() {
        return responsibleFullname;
    }

    public void setResponsibleFullname(String responsibleFullname) {
        this.responsibleFullname = responsibleFullname;
    }

    public String getResponsibleTelephone() {
        return responsibleTelephone;
    }

    public void setResponsibleTelephone(String responsibleTelephone) {
        this.responsibleTelephone = responsibleTelephone;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getAgreementAgentRate() {
        return agreementAgentRate;
    }

    public void setAgreementAgentRate(String agreementAgentRate) {
        this.agreementAgentRate = agreementAgentRate;
    }

    public String getAgencyRemainingRate() {
        return agencyRemainingRate;
    }

    public void setAgencyRemainingRate(String agencyRemainingRate) {
        this.agencyRemainingRate = agencyRemainingRate;
    }

    public String getSignCount() {
        return signCount;
    }

    public void setSignCount(String signCount) {
        this.signCount = signCount;
    }

    public String getSignArea() {
        return signArea;
    }

    public void setSignArea(String signArea) {
        this.signArea = signArea;
    }

    public String getSignAmount() {
        return signAmount;
    }

    public void setSignAmount(String signAmount) {
        this.signAmount = signAmount;
    }

    public String getQuanzeAmount() {
        return quanzeAmount;
    }

    public void setQuanzeAmount(String qunzeAmount) {
        this.quanzeAmount = qunzeAmount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }
}
