/*
 * Response wrapper for getProjectReport adding a list of ProjectChartBean rows to the inherited
 * result and message fields.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

import java.util.List;

public class ProjectChartHttpResult extends BaseBean {
    
    private List<ProjectChartBean> list;

    public List<ProjectChartBean> getList() {
        return list;
    }

    public void setList(List<ProjectChartBean> list) {
        this.list = list;
    }
}
