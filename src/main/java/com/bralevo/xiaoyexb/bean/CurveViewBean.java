package com.bralevo.xiaoyexb.bean;

/**
 * 曲线数据（暂无字段）
 */
public class CurveViewBean {
}
