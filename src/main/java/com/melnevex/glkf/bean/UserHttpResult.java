/*
 * Login response. LoginActivity fills the static userAccount only on success, and ProjectModel
 * reads it at call time, so project requests made before login send null.
 */
package com.melnevex.glkf.bean;

import com.melnevex.glkf.base.BaseBean;

/** 登录结果 */
public class UserHttpResult extends BaseBean {

    /** 当前登录的账号, 每个接口都带上它 */
    public static String userAccount;

    /** 加密后的账号, 数据报表网页用它登录 */
    private String encryptionUserAccount;

    public String getEncryptionUserAccount() {
        return encryptionUserAccount;
    }
}
