/*
 * City list response built on BaseBean's result fields. Each MunicipalBean carries a city id, a
 * name shown by CityAdapter, and its own list of RegionBean id and name pairs.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

import java.util.List;

/** 城市列表, 每个城市带它的区域 */
public class CityHttpResult extends BaseBean {

    private List<MunicipalBean> list;

    public List<MunicipalBean> getList() {
        return list;
    }

    public static class MunicipalBean {
        private String id;
        private String name;
        /**
         * Stays null when a response leaves it out, as with any Gson-filled field.
         */
        private List<RegionBean> list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<RegionBean> getList() {
            return list;
        }

        public static class RegionBean {
            private String id;
            private String name;

            public RegionBean(String id, String name) {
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
}
