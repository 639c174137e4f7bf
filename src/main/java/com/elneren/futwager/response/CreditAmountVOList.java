/*
 * Describes one credit-amount entry: an id, an amount held as a double, separate credit values for
 * xbox and ps, a product identifier string and an image id. The single constructor sets all six
 * fields in declaration order, and the setters replace them one at a time.
 */
package com.elneren.futwager.response;

import java.io.Serializable;

public class CreditAmountVOList implements Serializable {

    long creditAmountId;
    /**
     * A double, unlike the long credit values, so a fractional amount such as 4.99 is kept as
     * given.
     */
    double creditAmount;
    /**
     * One value for each console sits side by side; this class never chooses between them by
     * console type.
     */
    long xboxCreditValue;
    long psCreditValue;
    /**
     * Kept as the String given; nothing here checks it.
     */
    String androidPrdctIdntfr;
    String imageId;


    public CreditAmountVOList(long creditAmountId, double creditAmount, long xboxCreditValue, long psCreditValue, String androidPrdctIdntfr, String imageId) {
        this.creditAmountId = creditAmountId;
        this.creditAmount = creditAmount;
        this.xboxCreditValue = xboxCreditValue;
        this.psCreditValue = psCreditValue;
        this.androidPrdctIdntfr = androidPrdctIdntfr;
        this.imageId = imageId;
    }

    public double getCreditAmount() {
        return creditAmount;
    }


    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public long getCreditAmountId() {
        return creditAmountId;
    }

    public void setCreditAmountId(long creditAmountId) {
        this.creditAmountId = creditAmountId;
    }

    public long getXboxCreditValue() {
        return xboxCreditValue;
    }

    public void setXboxCreditValue(long xboxCreditValue) {
        this.xboxCreditValue = xboxCreditValue;
    }

    public long getPsCreditValue() {
        return psCreditValue;
    }

    public void setPsCreditValue(long psCreditValue) {
        this.psCreditValue = psCreditValue;
    }

    public String getAndroidPrdctIdntfr() {
        return androidPrdctIdntfr;
    }

    public void setAndroidPrdctIdntfr(String androidPrdctIdntfr) {
        this.androidPrdctIdntfr = androidPrdctIdntfr;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }
}
