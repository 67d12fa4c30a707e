/*
 * Shared constants: module path prefixes that APIService joins to endpoint names, plus a base
 * address, a version string and a user-info store name.
 */
package com.melnevex.glkf.base;

/**全局 字段 */
public class GlobalField {

    /** 项目模块名称 */
    public final static String PROJECT = "projectMap/";

    /** 门店模块名称 */
    public final static String STORE = "agencyStoreMap/";

    public static final String BASE_URL = "http://m.report.example/";

    public static final String VERSION = "1.0.0";

    public static final String USERINFO_SP_NAME = "userinfo";

    /**
     * Ends with loginName= so a login name can be appended directly.
     */
    public static final String WEB_LOGIN = "http://m.erp.example/f/api/charts?loginName=";

}
