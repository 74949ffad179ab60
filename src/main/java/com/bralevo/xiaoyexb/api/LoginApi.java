package com.bralevo.xiaoyexb.api;

import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.LoginBean;
import com.bralevo.xiaoyexb.bean.WjpwdSmsBean;
import com.bralevo.xiaoyexb.http.JsonResult;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 请求登录接口定义
 */
public interface LoginApi {

    //获取短信验证码
    @FormUrlEncoded
    @POST("api/common/msg.json")
    Observable<JsonResult<BaseBean>> postSendMsg(@FieldMap Map<String, String> map);

    //获取短信验证码
    @FormUrlEncoded
    @POST("account/msg.json")
    Observable<JsonResult<WjpwdSmsBean>> postSendMsgWjpwd(@FieldMap Map<String, String> map);

    //密码登录
    @FormUrlEncoded
    @POST("api/v1/login")
    Observable<JsonResult<LoginBean>> postPwdLogin(@FieldMap Map<String, String> map);

    //验证码登录
    @FormUrlEncoded
    @POST("api//v2/login")
    Observable<JsonResult<LoginBean>> postCodeLogin(@FieldMap Map<String, String> map);



    //用户注册
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<JsonResult<BaseBean>> postRegister(@FieldMap Map<String, String> map);



    //忘记密码
    @FormUrlEncoded
    @POST("api/resetPassword.json")
    Observable<JsonResult<BaseBean>> postForget(@FieldMap Map<String, String> map);

    //更换手机号
    @FormUrlEncoded
    @POST("api/updatePhone.json")
    Observable<JsonResult<BaseBean>> postUpdatePhone(@FieldMap Map<String, String> map);



}
