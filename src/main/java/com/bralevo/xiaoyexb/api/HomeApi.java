/*
 * Declares the HTTP endpoints for account binding, the parent, teacher and management roles, leave
 * requests, activities and profile edits as a Retrofit service interface. Retrofit builds the
 * implementation at runtime. Each method's annotation gives the HTTP verb and a relative path. Its
 * parameters become query strings, form fields or a multipart part. The JSON reply is parsed into
 * a JsonResult wrapping the named bean. Every method returns an RxJava 1 Observable, so a request
 * is sent only when the Observable is subscribed, and each new subscription sends it again.
 */
package com.bralevo.xiaoyexb.api;

import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.bralevo.xiaoyexb.bean.BanJiListBean;
import com.bralevo.xiaoyexb.bean.BanJiQuxianBean;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.ClockInBean;
import com.bralevo.xiaoyexb.bean.CreateActivityBean;
import com.bralevo.xiaoyexb.bean.HaiZiListBean;
import com.bralevo.xiaoyexb.bean.HelpListBean;
import com.bralevo.xiaoyexb.bean.HomeBannerBean;
import com.bralevo.xiaoyexb.bean.HomeSchoolInfoBean;
import com.bralevo.xiaoyexb.bean.InfoConfirmBean;
import com.bralevo.xiaoyexb.bean.JiaZhangHomeBean;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.LaoshiHomeBean;
import com.bralevo.xiaoyexb.bean.LaoshiQingjiaListBean;
import com.bralevo.xiaoyexb.bean.ManageHomeBean;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.bean.MyActListBean;
import com.bralevo.xiaoyexb.bean.MyCreateActListBean;
import com.bralevo.xiaoyexb.bean.MyFjActListBean;
import com.bralevo.xiaoyexb.bean.NianJiCqlBean;
import com.bralevo.xiaoyexb.bean.NianJiPingjcjBean;
import com.bralevo.xiaoyexb.bean.NianJiQuxianBean;
import com.bralevo.xiaoyexb.bean.NoticeBean;
import com.bralevo.xiaoyexb.bean.OneBjChengjiBean;
import com.bralevo.xiaoyexb.bean.OneBjHuizongBean;
import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;
import com.bralevo.xiaoyexb.bean.OneChengjiBean;
import com.bralevo.xiaoyexb.bean.OneHuizongBean;
import com.bralevo.xiaoyexb.bean.QingjiaListBean;
import com.bralevo.xiaoyexb.bean.SchoolInfoBean;
import com.bralevo.xiaoyexb.bean.UploadImageBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
import com.bralevo.xiaoyexb.http.JsonResult;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeApi {

    //获取首页轮播图
    @GET("public/index.json")
    Observable<JsonResult<HomeBannerBean>> getHomeInfo();

    //获取综合信息
    //获取首页综合信息
    @GET("account/getInfo.json")
    Observable<JsonResult<HomeSchoolInfoBean>> getHomeScInfo();



    //学校信息
    @GET("account/getBind.json")
    Observable<JsonResult<SchoolInfoBean>> querySchoolInfo();


    //账号绑定信息
    @FormUrlEncoded
    @POST("account/getBindInfo.json")
    Observable<JsonResult<InfoConfirmBean>> queryBdInfo(@Field("userName") String userName, @Field("passWord") String passWord, @Field("type") String type);

    //家长查询 账号绑定信息
    @GET("account/getBindInfoV2.json")
    Observable<JsonResult<InfoConfirmBean>> queryJzBdInfo(@Query("chNum") String chNum, @Query("type") String type, @Query("stuNo") String stuNo);


    //多账号选择账号绑定信息
    @GET("account/getBindInfoV2.json")
    Observable<JsonResult<InfoConfirmBean>> queryBdInfoTwo(@Query("chNum") String chNum, @Query("inviteCode") String inviteCode, @Query("type") String type);



    //绑定
    @FormUrlEncoded
    @POST("account/userBind.json")
    Observable<JsonResult<BaseBean>> postGuanxiBd(@FieldMap Map<String, String> map);
    //多账号绑定
    @FormUrlEncoded
    @POST("account/userBindV2.json")
    Observable<JsonResult<BaseBean>> postGuanxiBdTwo(@FieldMap Map<String, String> map);



    //解除关系绑定
    @FormUrlEncoded
    @POST("account/unBind.json")
    Observable<JsonResult<BaseBean>> jiechuBd(@FieldMap Map<String, String> map);



    //获取绑定关系列表
    @GET("account/getBindByType.json")
    Observable<JsonResult<HaiZiListBean>> getHaiZiList(@Query("type") String type);



    //家长首页

    //首页家长信息
    @GET("parent/getInfo.json")
    Observable<JsonResult<JiaZhangHomeBean>> getJiazhangInfo(@Query("accessToken") String accessToken);

    //查询学期
    @GET("parent/getSemesters.json")
    Observable<JsonResult<XueqiDataBean>> getXueqi(@Query("gId") String accessToken);

    //查询家长所有年级曲线
    @GET("parent/getGradeInfo.json")
    Observable<JsonResult<JiaZhangHomeBean>> getOneXsQuxian(@Query("stuId") String stuId, @Query("startTime") String startTime, @Query("endTime") String endTime);



    //查询学生当天成绩
    @GET("parent/getDayInfo.json")
    Observable<JsonResult<OneChengjiBean>> getOneXsChengji(@Query("stuId") String stuId, @Query("startTime") String startTime);

    //查询学生当天汇总
    @GET("parent/getSumInfo.json")
    Observable<JsonResult<OneHuizongBean>> getOneXsHuizong(@Query("stuId") String stuId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("type") String type, @Query("id") String id);



    //家长请假
    //提交请假
    @FormUrlEncoded
    @POST("parent/leave.json")
    Observable<JsonResult<BaseBean>> postQjSubmit(@FieldMap Map<String, String> map);

    //获取请假信息
    @GET("parent/getLeave.json")
    Observable<JsonResult<QingjiaListBean>> getQingjiaList(@Query("pageNum") String pageNum, @Query("accessToken") String accessToken);

    //撤销请假
    @FormUrlEncoded
    @POST("parent/revoke.json")
    Observable<JsonResult<BaseBean>> postCannelQj(@FieldMap Map<String, String> map);



    //发送评价/反馈
    @FormUrlEncoded
    @POST("api/personal/submitOpinion")
    Observable<JsonResult<BaseBean>> postSubmitFeedBack(@FieldMap Map<String, String> map);


    //查询通知
    @GET("api/personal/queryNotice")
    Observable<JsonResult<NoticeBean>> queryNotice(@Query("type") String type);

    //按学校查询通知
    @GET("api/personal/queryNotice")
    Observable<JsonResult<NoticeBean>> queryNotice(@Query("type") String type, @Query("sid") String sid);



    //老师身份

    //生成签到信息
    @FormUrlEncoded
    @POST("coupon/addCoupon.json")
    Observable<JsonResult<ClockInBean>> postClockIn(@FieldMap Map<String, String> map);

    //老师查询班级信息
    @GET("teacher/getInfo.json")
    Observable<JsonResult<LaoshiHomeBean>> getLaoshiInfo(@Query("accessToken") String accessToken);


    //老师查询多班级信息
    @GET("teacher/getClassList.json")
    Observable<JsonResult<BanJiListBean>> getLaoShiBanJiList(@Query("gid") String gid, @Query("accessToken") String accessToken);



    //老师统计图
    //查询班级曲线
    @GET("teacher/getClassCurve.json")
    Observable<JsonResult<BanJiQuxianBean>> getOneBjQuxian(@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("cid") String cid, @Query("type") String type, @Query("id") String id);

    //查询班级成绩
    @GET("teacher/getDayInfo.json")
    Observable<JsonResult<OneBjChengjiBean>> getOneBjChengji(@Query("accessToken") String accessToken, @Query("startTime") String startTime);

    //班级排名
    @GET("teacher/getClassRank.json")
    Observable<JsonResult<OneBjPaimingBean>> getOneBjPaiming(@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("sex") String sex);

    //汇总
    @GET("teacher/getSumInfo.json")
    Observable<JsonResult<OneBjHuizongBean>> getOneBjHuizong(@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("cid") String cid, @Query("type") String type, @Query("id") String id);


    //年级曲线
    @GET("teacher/getGradeCurve.json")
    Observable<JsonResult<NianJiQuxianBean>> getOneNjQuxian(@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //年级出勤率查询
    @GET("teacher/getClassAvaList.json")
    Observable<JsonResult<NianJiCqlBean>> getOneNjcql(@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //年级评均成绩
    @GET("teacher/getClassAvgList.json")
    Observable<JsonResult<NianJiPingjcjBean>> getOneNjpjcj(@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("type") String type, @Query("id") String id);

    //老师原来请假信息
    //获取请假信息
    @GET("teacher/getLeave.json")
    Observable<JsonResult<LaoshiQingjiaListBean>> getLaoshiQingjiaList(@Query("pageNum") String pageNum, @Query("accessToken") String accessToken);



    //老师请假



    //提交请假
    @FormUrlEncoded
    @POST("teacher/leave.json")
    Observable<JsonResult<BaseBean>> postLaoshiQjSubmit(@FieldMap Map<String, String> map);



    //获取请假信息
    @GET("manage/getLeave.json")
    Observable<JsonResult<LaoshiQingjiaListBean>> getXiaoGuanQingjiaList(@Query("pageNum") String pageNum, @Query("accessToken") String accessToken, @Query("gid") String gid, @Query("cid") String cid);

    //撤销请假
    @FormUrlEncoded
    @POST("teacher/revoke.json")
    Observable<JsonResult<BaseBean>> postLaoshiCannelQj(@FieldMap Map<String, String> map);



    //教师查询学生信息
    @GET("teacher/getStudent.json")
    Observable<JsonResult<XueShengListBean>> getXueshengList(@Query("pageNum") String pageNum, @Query("accessToken") String accessToken, @Query("stuName") String stuName);

    //管理考查学生信息
    @GET("manage/getStudent.json")
    Observable<JsonResult<XueShengListBean>> getXueshengXgList(@Query("pageNum") String pageNum, @Query("accessToken") String accessToken, @Query("stuName") String stuName, @Query("cid") String cid);



    //管理身份



    //查询所有年级信息
    @GET("manage/getGradeList.json")
    Observable<JsonResult<ManageHomeBean>> getManageInfo(@Query("accessToken") String accessToken);



    //管理端分班查询
    @GET("manage/getClassList.json")
    Observable<JsonResult<BanJiListBean>> getBanJiList(@Query("gid") String gid, @Query("accessToken") String accessToken);


    //管理考查年级曲线
    @GET("manage/getGradeCurve.json")
    Observable<JsonResult<NianJiQuxianBean>> getOneManageQuxian(@Query("gid") String gid,@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime);



    //年级出勤率查询
    @GET("manage/getClassAvaList.json")
    Observable<JsonResult<NianJiCqlBean>> getOneManagecql(@Query("gid") String gid,@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime);

    //年级平均成绩
    @GET("manage/getClassAvgList.json")
    Observable<JsonResult<NianJiPingjcjBean>> getOneManagepjcj(@Query("gid") String gid,@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("endTime") String endTime,@Query("type") String type, @Query("id") String id);


    //查询班级成绩
    @GET("manage/getDayInfo.json")
    Observable<JsonResult<OneBjChengjiBean>> getOneNjChengji(@Query("accessToken") String accessToken, @Query("startTime") String startTime,@Query("gid") String gid);


    //班级排名
    @GET("manage/getClassRank.json")
    Observable<JsonResult<OneBjPaimingBean>> getOneManageBjPaiming(@Query("accessToken") String accessToken,@Query("cid") String cid, @Query("startTime") String startTime, @Query("sex") String sex);


    //年级排名
    @GET("manage/getGradeRank.json")
    Observable<JsonResult<OneBjPaimingBean>> getOneNjPaiming(@Query("accessToken") String accessToken, @Query("startTime") String startTime, @Query("sex") String sex,@Query("gid") String gid, @Query("pageNum") String pageNum);


    //班级查询汇总
    @GET("manage/getSumInfo.json")
    Observable<JsonResult<OneBjHuizongBean>> getOneXGBjHuizong(@Query("gid") String gid,@Query("cid") String cid,@Query("accessToken") String accessToken,@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("type") String type, @Query("id") String id);



    //年级年级汇总
    @GET("manage/getGradeSumInfo.json")
    Observable<JsonResult<OneBjHuizongBean>> getOneNjHuizong(@Query("accessToken") String accessToken,@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("gid") String gid);



    //查询班级曲线
    @GET("manage/getClassCurve.json")
    Observable<JsonResult<BanJiQuxianBean>> getOneXGBjQuxian(@Query("cid") String cid,@Query("accessToken") String accessToken,@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("type") String type, @Query("id") String id);



    //身份考查
    //服务过期判断接口
    @GET("parent/authorize.json")
    Observable<JsonResult<JiaZhangSqBean>> isAuthorization(@Query("stuId") String stuId);


    /**
     * Teacher counterpart of isAuthorization. It sends a GET to teacher/authorize.json with the
     * argument as teacherId and parses the reply into LaoShiSqBean instead of JiaZhangSqBean. The
     * parent, teacher and management checks use separate paths and bean types, so the caller must
     * pick the one that matches the signed-in role and read that role's bean.
     */
    @GET("teacher/authorize.json")
    Observable<JsonResult<LaoShiSqBean>> isLaoshiAuthorization(@Query("teacherId") String teacherId);


    @GET("manage/authorize.json")
    Observable<JsonResult<ManageSqBean>> isManageAuthorization(@Query("manageId") String stuId);



    //报名活动
    @FormUrlEncoded
    @POST("signup/addSignup.json")
    Observable<JsonResult<BaseBean>> postBaoMing(@FieldMap Map<String, String> map);


    //活动详情
    @FormUrlEncoded
    @POST("activity/addActivityDetails.json")
    Observable<JsonResult<ActivityDetailsBean>> postActivityDetails(@FieldMap Map<String, String> map);


    //创建活动
    @FormUrlEncoded
    @POST("activity/addActivity.json")
    Observable<JsonResult<CreateActivityBean>> postCreateActivity(@FieldMap Map<String, String> map);


    //活动付款
    @FormUrlEncoded
    @POST("activity/activityPayment.json")
    Observable<JsonResult<CreateActivityBean>> postPayActivity(@FieldMap Map<String, String> map);


    //我创建的活动列表
    @FormUrlEncoded
    @POST("activity/myActivityList.json")
    Observable<JsonResult<MyCreateActListBean>> postCreateAct(@FieldMap Map<String, String> map);


    //我报名的活动列表
    @FormUrlEncoded
    @POST("activity/mySignActivityList.json")
    Observable<JsonResult<MyActListBean>> postSignUpAct(@FieldMap Map<String, String> map);


    //附近的活动列表
    @FormUrlEncoded
    @POST("activity/nearbyAddActivityList.json")
    Observable<JsonResult<MyFjActListBean>> postFjAct(@FieldMap Map<String, String> map);



    //头像上传
    @FormUrlEncoded
    @POST("api/updateAvator.json")
    Observable<JsonResult<BaseBean>> updateUserImg(@FieldMap Map<String,String> map);

    //更改昵称
    @FormUrlEncoded
    @POST("api/updateNickname.json")
    Observable<JsonResult<BaseBean>> updateUserName(@FieldMap Map<String,String> map);




    //上传图片
    @Multipart
    @POST("api/cos/uploadPicture")
    Observable<JsonResult<UploadImageBean>>uploadImg(@Part MultipartBody.Part file);



    //绑定手机号
    @FormUrlEncoded
    @POST("account/bindPhone.json")
    Observable<JsonResult<BaseBean>> postGuanxiBdPhone(@FieldMap Map<String, String> map);


    //绑定邮箱
    @FormUrlEncoded
    @POST("account/bindEmail.json")
    Observable<JsonResult<BaseBean>> postGuanxiBdEmail(@FieldMap Map<String, String> map);


    //实名认证
    @FormUrlEncoded
    @POST("api/authentication/add.json")
    Observable<JsonResult<BaseBean>> postShimingRz(@FieldMap Map<String, String> map);


    //助手信息
    @GET("api/personal/getHelpList")
    Observable<JsonResult<HelpListBean>>getHelpList();


    //导出排名
    @FormUrlEncoded
    @POST("teacher/exportClassRank.json")
    Observable<JsonResult<BaseBean>> postExport(@FieldMap Map<String, String> map);


    //导出年级排名
    @FormUrlEncoded
    @POST("manage/exportGradeRank.json")
    Observable<JsonResult<BaseBean>> postXiaoguanExport(@FieldMap Map<String, String> map);



    //导出排名
    @FormUrlEncoded
    @POST("manage/exportClassRank.json")
    Observable<JsonResult<BaseBean>> postXiaoguanbJExport(@FieldMap Map<String, String> map);




    //提交请假
    @FormUrlEncoded
    @POST("manage/leave.json")
    Observable<JsonResult<BaseBean>> postXiaoGuanQjSubmit(@FieldMap Map<String, String> map);



    //找回密码
    @FormUrlEncoded
    @POST("account/updatePwd.json")
    Observable<JsonResult<BaseBean>> postZhaohuiPwd(@FieldMap Map<String, String> map);


    //撤销请假
    @FormUrlEncoded
    @POST("manage/revoke.json")
    Observable<JsonResult<BaseBean>> postXgCannelQj(@FieldMap Map<String, String> map);

}
