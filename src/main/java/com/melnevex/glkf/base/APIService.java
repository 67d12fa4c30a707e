package com.melnevex.glkf.base;

import com.melnevex.glkf.bean.CityHttpResult;
import com.melnevex.glkf.bean.DetailsHttpBean;
import com.melnevex.glkf.bean.DetailsHttpBean2;
import com.melnevex.glkf.bean.ProjectChartHttpResult;
import com.melnevex.glkf.bean.ProjectHttpResult;
import com.melnevex.glkf.bean.ProjectInfoHttpResult;
import com.melnevex.glkf.bean.StoresChartHttpResult;
import com.melnevex.glkf.bean.StoresHttpResult;
import com.melnevex.glkf.bean.StoresInfoHttpResult;
import com.melnevex.glkf.bean.UserHttpResult;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/** 统一接口类 */
public interface APIService {

    /** 登录：账号和密码放在 POST 表单里，不进网址 */
    @FormUrlEncoded
    @POST(GlobalField.PROJECT + "login")
    Observable<UserHttpResult> login(@Field("userAccount") String userAccount,
                                     @Field("password") String password);

    /** 根据门店获取添加的项目 */
    @GET(GlobalField.STORE + "getProjectListByStoreId")
    Observable<DetailsHttpBean> getProjectListByStoreId(@Query("userAccount") String userAccount,
                                                        @Query("storeId") String storeId);

    /** 获取添加该项目的门店信息 */
    @GET(GlobalField.STORE + "getProjectStoreData")
    Observable<DetailsHttpBean2> getProjectStoreData(@Query("userAccount") String userAccount,
                                                     @Query("projectId") String projectId);

    /** 根据地图经纬度范围获取门店 */
    @GET(GlobalField.STORE + "getAcyStoreByLatLng")
    Observable<StoresHttpResult> getAcyStoreByLatLng(@Query("userAccount") String userAccount,
                                                     @Query("leftLat") String leftLat,
                                                     @Query("leftLng") String leftLng,
                                                     @Query("rightLat") String rightLat,
                                                     @Query("rightLng") String rightLng,
                                                     @Query("cityId") String cityId);

    /** 门店信息 */
    @GET(GlobalField.STORE + "getAcyStoreInfo")
    Observable<StoresInfoHttpResult> getAcyStoreInfo(@Query("userAccount") String userAccount,
                                                     @Query("storeId") String storeId);

    /** 通过条件过滤门店 */
    @GET(GlobalField.STORE + "getAcyStoreList")
    Observable<StoresHttpResult> getAcyStoreList(
            @Query("userAccount") String userAccount, @Query("areaId") String areaId,
            @Query("cityId") String cityId, @Query("text") String text,
            @Query("frameworkAgreement") String frameworkAgreement, @Query("brandStrategy") String brandStrategy,
            @Query("screenInstall") String screenInstall, @Query("projectJoin") String projectJoin,
            @Query("buinessScope") String buinessScope);

    /** 获取报表 */
    @GET(GlobalField.STORE + "getAcyStoreReportByProjectId")
    Observable<StoresChartHttpResult> getAcyStoreReport(
            @Query("userAccount") String userAccount, @Query("storeId") String storeId,
            @Query("reportType") String reportType);

    /** 根据项目名称 获取项目列表 */
    @GET(GlobalField.PROJECT + "getProjectListByName")
    Observable<ProjectHttpResult> getProjectListByName(@Query("userAccount") String userAccount,
                                                       @Query("projectName") String projectName);

    /** 根据项目ID获取项目信息 */
    @GET(GlobalField.PROJECT + "getProjectInfo")
    Observable<ProjectInfoHttpResult> getProjectInfo(@Query("userAccount") String userAccount,
                                                     @Query("projectId") String projectId,
                                                     @Query("projectType") String projectType);

    /** 根据地图查询周围项目 */
    @GET(GlobalField.PROJECT + "getProjectByLatLng")
    Observable<ProjectHttpResult> getProjectByLatLng(
            @Query("userAccount") String userAccount, @Query("leftLat") String leftLat,
            @Query("leftLng") String leftLng, @Query("rightLat") String rightLat,
            @Query("rightLng") String rightLng, @Query("cityId") String cityId,
            @Query("officeId") String officeId, @Query("projectType") String projectType);

    /** 根据分区获取项目 */
    @GET(GlobalField.PROJECT+ "getProjectByArea")
    Observable<ProjectHttpResult> getProjectByArea(@Query("userAccount") String userAccount,
                                                   @Query("areaId") String areaId, @Query("cityId") String cityId,
                                                   @Query("officeId") String officeId, @Query("projectType") String projectType);

    /** 获取办事处列表 */
    @GET(GlobalField.PROJECT + "getOfficeList")
    Observable<OfficeBean> getOffice(@Query("userAccount") String userAccount);

    /** 获取城市列表 */
    @GET(GlobalField.PROJECT + "getCityList")
    Observable<CityHttpResult> getCityList(@Query("userAccount") String userAccount);

    /** 获取项目报表 */
    @GET(GlobalField.PROJECT + "getProjectReport")
    Observable<ProjectChartHttpResult> getProjectReport(@Query("userAccount") String userAccount,
                                                        @Query("projectId") String projectId,
                                                        @Query("reportType") String reportType,
                                                        @Query("projectType") String projectType);

}
