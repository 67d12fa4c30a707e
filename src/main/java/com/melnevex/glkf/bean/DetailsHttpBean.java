/*
 * Response carrying BaseBean's result fields and a list of DetailsBean entries.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

import java.util.List;

public class DetailsHttpBean extends BaseBean {

    private List<DetailsBean> list;

    public List<DetailsBean> getList() {
        return list;
    }
}
