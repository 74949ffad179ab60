package com.bralevo.xiaoyexb.api;

/**
 * @ClassName: ServerInterface
 * @Description: 服务器地址管理类 在此类添加地址
 */
public class ServerInterface {


    /**
     * Status codes are matched by value. Each value in this group is distinct, so a reply code
     * equals at most one of them.
     */
    public static final int SUCCESS = 8008;
    public static final int REQUEST_ERROR = 4004;
    /**
     * The only negative code here, so it can never be confused with the four-digit codes around
     * it.
     */
    public static final int ERROR_CODE = -1;
    public static final int INTERFACE_REQUEST_ERROR = 5001;
    /**
     * Kept apart from REQUEST_ERROR and INTERFACE_REQUEST_ERROR, so an expired login can be
     * handled separately from a generic failed request.
     */
    public static final int LOGIN_INVALID = 9009; //登录失效


    /**
     * Android permission request code. It has the same value, 100, as
     * CoreKeys.CHECK_CAMERA_PERMISSION and CoreKeys.WRITE_EXTERNAL_STORAGE, so a permission result
     * that carries 100 cannot be told apart by its code alone.
     */
    public  static final  int SD_CARD_READ_PERMISSION=100;

    //主地址
    public static final String BASE_URL = "https://api.schoolapp.example/app/";
    //登录 注册  
    public static final String POST_PWD_LOGIN = "api/v1/login";
    public static final String POST_CODE_LOGIN = "api//v2/login";
    public static final String POST_REGISTER = "api/user/register";

    //发送短信验证码
    public static final String POST_SEND_SMG = "api/common/msg.json";

    //重置密码
    public static final String POST_FORGET = "api/resetPassword.json";

    //添加关系绑定

    public static final String POST_GUANXI_BD = "account/userBind.json";

    /**
     * 获取关系
     */
    public static final String GET_SCHOOL_BIND_INFO = "account/getBind.json";

    //关系绑定 v2 json

    public static final String POST_GUANXI_BD_TWO = "account/userBindV2.json";

    //更新 关系绑定 email
    public static final String POST_GUANXI_BD_EMAIL = "account/bindEmail.json";

    //更新 关系绑定 phone
    public static final String POST_GUANXI_BD_PHONE = "account/bindPhone.json";


    /**
     * 文件上传(通用)
     */
    public static final String POST_UPLOAD_IMG = "api/common/upload";

    //获取个人信息
    public static final String POST_USER_INFO = "api/profile.json";

    /**
     * 更改头像
     */
    public static final String POST_UPDATE_USER_IMG = "api/updateAvator.json";

    /**
     * 修改昵称
     */
    public static final String POST_UPDATE_USER_NAME = "api/updateNickname.json";

    /**
     * 意见反馈
     */
    public static final String POST_SUBMIT_FEEDBACK = "api/personal/submitOpinion";

    /**
     * 意见列表
     */
    public static final String GET_FK_LIST = "api/personal/opinionList";
    /**
     * 消息通知查询
     */
    public static final String GET_QUERY_NOTICE = "api/personal/queryNotice";

    /**
     * 关于我们
     */
    public static final String POST_ABOUT_US = "api/personal/aboutUs";

    /**
     * 帮助列表
     */
    public static final String POST_HELP_LIST = "api/personal/getHelpList";

    /**
     * 修改手机号
     */
    public static final String POST_UPDATE_PHONE = "api/updatePhone.json";

    /**
     * 查询关系绑定
     */
    public static final String GET_QUERY_BD = "account/getBindInfo.json";

    /**
     * 查询关系绑定 v2
     */
    public static final String GET_QUERY_BD_TWO = "account/getBindInfoV2.json";


    /**
     * 找回登录密码
     */
    public static final String POST_ZHAOHUI_PWD = "account/updatePwd.json";

    /**
     * 实名认证
     */
    public static final String POST_SHIMING_RZ = "api/authentication/add.json";

    /**
     * 返回主页展示信息
     */
    public static final String POST_HOME = "public/index.json";

    /**
     * 腾讯云上传图像
     */
    public static final String POST_TX_UPLOAD_IMG="api/cos/uploadPicture";

    /**
     * 添加活动
     */
    public static final String POST_CREATE_ACTIVITY = "activity/addActivity.json";
    /**
     * 查询自己的活动列表、活动被报名列表
     */
    public static final String POST_CREATE_ACT_LIST = "activity/myActivityList.json";
    /**
     * 查询我报名的活动列表
     */
    public static final String POST_SIGN_UP_ACT_LIST = "activity/mySignActivityList.json";

    /**
     * 报名活动
     */
    public static final String POST_BAO_MING = "signup/addSignup.json";
    /**
     * 活动支付
     */
    public static final String POST_ACT_PAY = "activity/activityPayment.json";
    /**
     * 活动作品提交
     */
    public static final String POST_ACTIVITY_DETAILS = "activity/addActivityDetails.json";

    /**
     * 发现 - 附近活动列表
     */
    public static final String POST_FJ_ACT_LIST = "activity/nearbyAddActivityList.json";


    /**
     * 关系绑定
     */
    public static final String GET_HAIZI_LIST="account/getBindByType.json";
    /**
     * 家长家校信息
     */
    public static final String GET_HOME_SCHOOL_INFO="account/getInfo.json";

    /**
     * 解除关系绑定
     */
    public static final String GET_JIAZHANG_JIECHUBD="account/unBind.json";
    /**
     * 教职工信息
     */
    public static final String GET_LAOSHI_INFO ="teacher/getInfo.json";
    /**
     * 获取学生成绩 学期
     */
    public static final String GET_XUEQI="parent/getSemesters.json";
    /**
     * 设置某一个学生的成绩授权列表
     */
    public static final String GET_JIAZHANG_SHOUQUAN="parent/authorize.json";
    /**
     * 班级列表
     */
    public static final String GET_BANJI="manage/getClassList.json";
    /**
     * 班级的学生列表
     */
    public static final String GET_XUESHENG="teacher/getStudent.json";
    /**
     * 单次考试总成绩
     */
    public static final String GET_ONEXUESHENG_HUIZONG="parent/getSumInfo.json";

    /**
     * 单次考试科目成绩
     */
    public static final String GET_ONEXUESHENG_CHENGJI="parent/getDayInfo.json";

    /**
     * 设置某一个学生的成绩曲线列表
     */
    public static final String GET_ONEXUESHENG_CHENGJIQUXIAN="parent/getGradeInfo.json";
    /**
     * 单次考试班级排名
     */
    public static final String GET_MANAGE_ONEBANJI_PAIMING="manage/getClassRank.json";
    /**
     * 年级列表
     */
    public static final String GET_MANAGE_INFO="manage/getGradeList.json";

    /**
     * 单次考试年级排名
     */
    public static final String GET_ONENIANJI_PAIMING="manage/getGradeRank.json";

    /**
     * 获取某一次考试的年级出勤率
     */
    public static final String GET_MANAGE_CHUQINGLV="manage/getClassAvaList.json";


    /**
     * 获取某一次考试的班级平均成绩
     */
    public static final String GET_MANAGE_PINGJUNCJ="manage/getClassAvgList.json";
    /**
     * 单次考试总成绩
     */
    public static final String GET_ONEBANJI_HUIZONG="teacher/getSumInfo.json";
    /**
     * 单次考试曲线
     */
    public static final String GET_ONEBANJI_QUXIAN="teacher/getClassCurve.json";
    /**
     * 设置某一个班级的班级成绩排名列表
     */
    public static final String GET_ONEBANJI_PAIMING="teacher/getClassRank.json";

    /**
     * 单次考试科目成绩
     */
    public static final String GET_ONEBANJI_CHENGJI="teacher/getDayInfo.json";
    /**
     * 获取某一次考试的班级出勤率
     */
    public static final String GET_NIANJI_CHUQINGLV="teacher/getClassAvaList.json";
    /**
     * 获取某一次考试的年级平均成绩
     */
    public static final String GET_NIANJI_PINGJUNCJ="teacher/getClassAvgList.json";
    /**
     * 设置某一个年级的班级成绩曲线列表
     */
    public static final String GET_ONEANAGE_QUXIAN="manage/getGradeCurve.json";
    /**
     * 设置某一个年级的年级成绩曲线列表
     */
    public static final String GET_ONENIANJI_QUXIAN="teacher/getGradeCurve.json";
    /**
     * 单次考试总成绩
     */
    public static final String GET_ONEXIAOGUANBANJI_HUIZONG="manage/getSumInfo.json";
    /**
     * 单次考试科目成绩
     */
    public static final String GET_ONENIANJI_CHENGJI="manage/getDayInfo.json";
    /**
     * 单次考试年级总成绩
     */
    public static final String GET_ONENIANJI_HUIZONG="manage/getGradeSumInfo.json";
    /**
     * 单次考试曲线
     */
    public static final String GET_ONEXIAOGUANBANJI_QUXIAN="manage/getClassCurve.json";
    /**
     * 设置其中一个老师的成绩授权列表
     */
    public static final String GET_MANAGE_SHOUQUAN="manage/authorize.json";
    /**
     * 学生列表
     */
    public static final String GET_XIAOGUAN_XUESHENG="manage/getStudent.json";
    /**
     * 导出考试年级数据表
     */
    public static final String GET_XIAOGUAN_EXPORTCLASS="manage/exportGradeRank.json";
    /**
     * 导出考试班级数据表
     */
    public static final String GET_XIAOGUAN_BJ_EXPORTCLASS="manage/exportClassRank.json";
    /**
     * 导出考试数据表
     */
    public static final String GET_EXPORTCLASS="teacher/exportClassRank.json";

    /* 打卡*/
    public static final String POST_USER_CLOCK_IN="coupon/addCoupon.json";


    /**
     * 家长提交请假
     */
    public static final String POST_SUBMIT_QINGJIA="parent/leave.json";

    /**
     * 老师提交请假
     */
    public static final String POST_SUBMIT_LAOSHI_QINGJIA="teacher/leave.json";

    /**
     * 校管提交请假
     */
    public static final String POST_SUBMIT_XIAOGUAN_QINGJIA="manage/leave.json";

    /**
     * 家长请假列表
     */
    public static final String GET_QINGJIA_LIST="parent/getLeave.json";

    /**
     * 校管请假列表
     */
    public static final String GET_XIAOGUAN_QINGJIA_LIST="manage/getLeave.json";

    /**
     * 老师请假列表
     */
    public static final String GET_LAOSHI_QINGJIA_LIST="teacher/getLeave.json";

    /**
     * 家长撤销请假
     */
    public static final String POST_CANNEL_QINGJIA="parent/revoke.json";

    /**
     * 老师撤销请假
     */
    public static final String POST_LAOSHI_CANNEL_QINGJIA="teacher/revoke.json";

    /**
     * 校管撤销请假
     */
    public static final String POST_XG_CANNEL_QINGJIA="manage/revoke.json";

    /**
     * 家长信息
     */
    public static final String GET_JIAZHANG_INFO="parent/getInfo.json";


    /**
     * 老师班级列表
     */
    public static final String GET_LAOSHI_BANJI="teacher/getClassList.json";

    /**
     * 老师授权
     */
    public static final String GET_LAOSHI_SHOUQUAN="teacher/authorize.json";

    /**
     * 忘记密码 发送短信
     */
    public static final String POST_SEND_SMG_WJPWD="account/msg.json";

}
