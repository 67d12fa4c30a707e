/*
 * Project list response: BaseBean's result fields plus the ProjectBean list that the presenter
 * checks for emptiness.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

import java.util.List;

public class ProjectHttpResult extends BaseBean {

    private List<ProjectBean> list;

    public List<ProjectBean> getList() {
        return list;
    }
}
