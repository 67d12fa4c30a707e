/*
 * Response wrapper for getAcyStoreInfo carrying one StoresInfoBean in data, which stays null until
 * set.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

public class StoresInfoHttpResult extends BaseBean {

    private StoresInfoBean data;

    public StoresInfoBean getData() {
        return data;
    }

    public void setData(StoresInfoBean data) {
        this.data = data;
    }
}
