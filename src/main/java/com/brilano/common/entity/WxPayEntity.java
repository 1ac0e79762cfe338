/*
 * Holds one mutable flag recording whether a payment succeeded, set at construction and changeable
 * later through the setter.
 */
package com.brilano.common.entity;

public class WxPayEntity {

    private boolean isPaySuccess;

    public WxPayEntity(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

}
