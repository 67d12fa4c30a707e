/*
 * Response wrapper shared by getAcyStoreByLatLng and getAcyStoreList, adding a StoresBean list to
 * the inherited fields.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

import java.util.List;

public class StoresHttpResult extends BaseBean {

    private List<StoresBean> list;

    public List<StoresBean> getList() {
        return list;
    }

    public void setList(List<StoresBean> list) {
        this.list = list;
    }
}
