/*
 * Response wrapper for getAcyStoreReport adding a list of StoresChartBean rows to the inherited
 * result and message fields.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

import java.util.List;

public class StoresChartHttpResult extends BaseBean {
    private List<StoresChartBean> list;

    public List<StoresChartBean> getList() {
        return list;
    }

    public void setList(List<StoresChartBean> list) {
        this.list = list;
    }
}
