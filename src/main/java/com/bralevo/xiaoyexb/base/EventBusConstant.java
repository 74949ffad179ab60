/*
 * Event codes carried by MessageEvent; MainActivity switches to tab 1 when it receives
 * REQUEST_GOTO_XUNBAO.
 */
package com.bralevo.xiaoyexb.base;

public class EventBusConstant {

    /**
     *  请求用户数据
     */
    public static final int REQUEST_USER_INFO=1;

    /**
     *  跳转到寻宝页
     */
    public static final int REQUEST_GOTO_XUNBAO=2;
}
