/*
 * Data holder for one store's details, delivered as the data of StoresInfoHttpResult from
 * getAcyStoreInfo. It holds names, address, area and city ids, coordinates, customer counts and
 * three status codes. Every field is a String set and returned unchanged, except brandStrategy,
 * screenInstall and frameworkAgreement, whose getters swap a numeric code for a display label and
 * store that label in the field. After one of those getters runs, the field no longer holds the
 * code that getAcyStoreList takes as a filter, so read or keep the code first.
 */
package com.melnevex.glkf.bean;

public class StoresInfoBean {

    /**
     * liansuoCase : 大兴连锁
     * qdUserName :
     * custSigningNumber : 0
     * custRecordsNumber : 0
     * custGuideNumber : 0
     * brandStrategy : 1
     * lng : 116.335998
     * storeName :
     * screenInstall : 1
     * areaId : A2192A0EA2D34A0FA56F2176ABCD04C7
     * addressDetail :
     * directorNumber :
     * areaName : 福田区;
     * custCouponNumber : 0
     * lat : 40.123678
     * storeId : B8EC1DEE5E4E4E6B96014BEDD4990C88
     * frameworkAgreement : 0
     * cityId : 440644x2
     * b2cProjectNumber : 1
     * companyName :
     */

    private String liansuoCase;
    private String qdUserName;
    /**
     * Customer counts are text such as "0"; parse them before adding or comparing, since null or
     * empty text fails Integer.parseInt.
     */
    private String custSigningNumber;
    private String custRecordsNumber;
    private String custGuideNumber;
    /**
     * brandStrategy, screenInstall and frameworkAgreement hold raw codes only until their getters
     * run.
     */
    private String brandStrategy;
    /**
     * Coordinates as decimal text like 116.335998; parse to double before any numeric use.
     */
    private String lng;
    private String storeName;
    private String screenInstall;
    private String areaId;
    private String addressDetail;
    private String directorNumber;
    private String areaName;
    private String custCouponNumber;
    private String lat;
    private String storeId;
    private String frameworkAgreement;
    private String cityId;
    private String b2cProjectNumber;
    private String companyName;

    public String getCustCouponNumber() {
        return custCouponNumber;
    }

    public void setCustCouponNumber(String custCouponNumber) {
        this.custCouponNumber = custCouponNumber;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getLiansuoCase() {
        return liansuoCase;
    }

    public void setLiansuoCase(String liansuoCase) {
        this.liansuoCase = liansuoCase;
    }

    public String getDirectorNumber() {
        return directorNumber;
    }

    public void setDirectorNumber(String directorNumber) {
        this.directorNumber = directorNumber;
    }

    /**
     * Maps "0" to 否 and "1" to 是 and writes the label back, so later calls find no code and return
     * the label as is; other values and null come back unchanged.
     */
    public String getBrandStrategy() {

        if ("0".equals(brandStrategy)) {
            brandStrategy = "否";
        } else if ("1".equals(brandStrategy)) {
            brandStrategy = "是";
        }

        return brandStrategy;
    }

    public void setBrandStrategy(String brandStrategy) {
        this.brandStrategy = brandStrategy;
    }

    /**
     * Three codes here: "0" 未安装, "1" 待安装, "2" 已安装, each written back over the field. For example,
     * "2" becomes 已安装 on the first call and stays so, while "3" is returned untouched.
     */
    public String getScreenInstall() {

        // Literal-first equals lets a null screenInstall pass all three checks and return null.
        if ("0".equals(screenInstall)) {
            screenInstall = "未安装";
        } else if ("1".equals(screenInstall)) {
            screenInstall = "待安装";
        } else if ("2".equals(screenInstall)) {
            screenInstall = "已安装";
        }

        return screenInstall;
    }

    /**
     * Setting a code again makes the next getScreenInstall() translate it anew.
     */
    public void setScreenInstall(String screenInstall) {
        this.screenInstall = screenInstall;
    }

    public String getB2cProjectNumber() {
        return b2cProjectNumber;
    }

    public void setB2cProjectNumber(String b2cProjectNumber) {
        this.b2cProjectNumber = b2cProjectNumber;
    }

    public String getCustRecordsNumber() {
        return custRecordsNumber;
    }

    public void setCustRecordsNumber(String custRecordsNumber) {
        this.custRecordsNumber = custRecordsNumber;
    }

    public String getCustGuideNumber() {
        return custGuideNumber;
    }

    public void setCustGuideNumber(String custGuideNumber) {
        this.custGuideNumber = custGuideNumber;
    }

    public String getCustSigningNumber() {
        return custSigningNumber;
    }

    public void setCustSigningNumber(String custSigningNumber) {
        this.custSigningNumber = custSigningNumber;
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

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Same pattern with "0" 未签署 and "1" 已签署; the field keeps the label after the first call.
     */
    public String getFrameworkAgreement() {
        if ("0".equals(frameworkAgreement)) {
            frameworkAgreement = "未签署";
        } else if ("1".equals(frameworkAgreement)) {
            frameworkAgreement = "已签署";
        }
        return frameworkAgreement;
    }

    public void setFrameworkAgreement(String frameworkAgreement) {
        this.frameworkAgreement = frameworkAgreement;
    }

    public String getQdUserName() {
        return qdUserName;
    }

    public void setQdUserName(String qdUserName) {
        this.qdUserName = qdUserName;
    }
}
