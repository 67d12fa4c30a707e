/*
 * Response wrapper adding a list of HzzjBean rows, as getProjectStoreData returns, to the
 * inherited result and message fields.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

import java.util.List;

public class DetailsHttpBean2 extends BaseBean {

    private List<HzzjBean> list;

    public List<HzzjBean> getList() {
        return list;
    }

    public void setList(List<HzzjBean> list) {
        this.list = list;
    }
}
