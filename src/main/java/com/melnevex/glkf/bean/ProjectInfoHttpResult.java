/*
 * Response wrapping a single ProjectInfo object after BaseBean's result fields.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

public class ProjectInfoHttpResult extends BaseBean {

    private ProjectInfo data;

    public ProjectInfo getData() {
        return data;
    }
}
