package com.melnevex.glkf.base;

/**
 * 网络请求结果回调
 * @param <T> 接口返回实体类
 */
public interface OnHttpCallBack<T> {
    void onSuccessful(T result);
    void onFailed(String errorMsg);

}
