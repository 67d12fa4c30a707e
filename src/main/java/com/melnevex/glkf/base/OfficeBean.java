/*
 * Office list response: the shared result fields from BaseBean plus a list of id and name pairs,
 * read by OfficeItemAdapter through ListBean.getName.
 */
package com.melnevex.glkf.base;

import java.util.List;

/** 办事处列表 */
public class OfficeBean extends BaseBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;

        public ListBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
