/*
 * Builds a new Retrofit instance on every call, so each caller gets its own client. The base URL
 * must end in a slash, or Retrofit rejects it.
 */
package com.melnevex.glkf.http;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtils {

    /** Gson 解析, RxJava 回调 */
    public static Retrofit newInstance(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
