/*
 * Response envelope inherited by the result beans: result code, message, total count as text, and
 * data version.
 */
package com.melnevex.glkf.base;

public class BaseBean {

    /** 结果 */
    public int result;

    /** 消息 */
    public String message;

    /** 总共条数 */
    public String allCount;

    /** 数据版本号 */
    public String version;

}
