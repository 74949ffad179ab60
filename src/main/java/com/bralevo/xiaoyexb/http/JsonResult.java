package com.bralevo.xiaoyexb.http;

import com.bralevo.xiaoyexb.bean.BaseBean;

/**
 * 接口返回类型，Gson 通过父类解析 data 的泛型
 */
public class JsonResult<T> extends BaseBean<T> {
}
