/*
 * One row of a store report, the element of StoresChartHttpResult's list that getAcyStoreReport
 * returns. It holds a date as text plus signing, record, guide and coupon counts as int, which
 * start at 0 when no value is set.
 */
package com.melnevex.glkf.bean;

public class StoresChartBean {

    /**
     * custSigningNumber : 2
     * Date : 2016-04-06 00:00:00
     * custRecordsNumber : 0
     * custGuideNumber : 0
     * custCouponNumber : 0
     */

    private int custSigningNumber;
    /**
     * Capital D like the sample's Date key; the accessors are still getDate and setDate.
     */
    private String Date;
    private int custRecordsNumber;
    private int custGuideNumber;
    private int custCouponNumber;

    public int getCustSigningNumber() {
        return custSigningNumber;
    }

    public void setCustSigningNumber(int custSigningNumber) {
        this.custSigningNumber = custSigningNumber;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getCustRecordsNumber() {
        return custRecordsNumber;
    }

    public void setCustRecordsNumber(int custRecordsNumber) {
        this.custRecordsNumber = custRecordsNumber;
    }

    public int getCustGuideNumber() {
        return custGuideNumber;
    }

    public void setCustGuideNumber(int custGuideNumber) {
        this.custGuideNumber = custGuideNumber;
    }

    public int getCustCouponNumber() {
        return custCouponNumber;
    }

    public void setCustCouponNumber(int custCouponNumber) {
        this.custCouponNumber = custCouponNumber;
    }
}
