/*
 * Declares, as a Retrofit service, the requests for the about page, the user profile and the paged
 * feedback list. Each returns an RxJava Observable of JsonResult that sends its request when
 * subscribed.
 */
package com.bralevo.xiaoyexb.api;

import com.bralevo.xiaoyexb.bean.AboutUsBean;
import com.bralevo.xiaoyexb.bean.FkListBean;
import com.bralevo.xiaoyexb.bean.UserInfoBean;
import com.bralevo.xiaoyexb.http.JsonResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The two POSTs send the caller's map as form fields, while getFkList pages through results using
 * the pageNum query string.
 */
public interface MeApi {

    //关于我们
    @FormUrlEncoded
    @POST("api/personal/aboutUs")
    Observable<JsonResult<AboutUsBean>>postAboutUs(@FieldMap Map<String, String> map);


    //用户信息
    @FormUrlEncoded
    @POST("api/profile.json")
    Observable<JsonResult<UserInfoBean>>postUserInfo(@FieldMap Map<String, String> map);



    //获取反馈列表
    @GET("api/personal/opinionList")
    Observable<JsonResult<FkListBean>>getFkList(@Query("pageNum") String pageNum);

}
